/*
 * Binds a PersonalDynamicListVM to a paged list screen with a back button, pull-to-refresh, a
 * page-status layout and an empty-state text. Four dirty bits track what changed: the page-status
 * field, the paging-data field, the view model itself, and a full invalidation. setVm and the two
 * field-change callbacks set bits and request a rebind. executeBindings then snapshots and clears
 * the bits, reads only the inputs those bits affect, re-registers observers on the two
 * ObservableFields, and writes the results to the views through extension helpers.
 */
package app.databinding;

import app.extensions.ViewExtKt;
import app.extensions.SmartRefreshExtKt;
import app.extensions.PageStatusExtKt;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.BindingIds;
import app.databinding.ViewIds;

public class PersonalDynamicListBinding extends PersonalDynamicBinding{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 5 to 7 are found by id; slots 1 to 4 and the root at 0 carry binding
        // expressions and are located by their layout tags.
        sViewsWithIds.put(ViewIds.textTitle, 5);
        sViewsWithIds.put(ViewIds.recyclerView, 6);
        sViewsWithIds.put(ViewIds.viewBottom, 7);
    }
    // see the flag mapping at the end of the class
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final com.basic.view.page.PageStatusLayout pageStatusLayout;

    public PersonalDynamicListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PersonalDynamicListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local-field count of 2 reserves the observer slots 0 and 1 used later by
        // updateRegistration for page status and paging data.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Views that carry expressions have their layout tags cleared once mapBindings has located
        // them.
        this.imageBack.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.pageStatusLayout = (com.basic.view.page.PageStatusLayout) bindings[4];
        this.pageStatusLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.textEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet it is part of every mask in executeBindings (0xc, 0xd,
                // 0xe and 0xf), so a full invalidation rereads every input.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is handled; any other id returns false to tell the caller this layout has
        // no such variable.
        if (BindingIds.vm == variableId) {
            setVm((com.app.user.dynamic.ui.list.PersonalDynamicListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x4 and requests a rebind; the views change only at the next
     * executeBindings, which rereads listeners and both fields from the new model.
     */
    public void setVm(@Nullable com.app.user.dynamic.ui.list.PersonalDynamicListVM Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.user.dynamic.ui.list.PersonalDynamicListVM vm = this.mViewModel;
        java.lang.String textEmptyJavaLangStringTextEmpty = null;
        androidx.databinding.ObservableField<com.basic.mixin.PagingData> vmPagingData = null;
        androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> vmPageStatus = null;
        com.basic.mixin.PagingData pagingData = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener vmRefreshListener = null;
        app.spans.SingleClickListener vmEmptyClickListener = null;
        app.spans.SingleClickListener vmBackClickListener = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener vmLoadMoreListener = null;
        com.basic.view.page.PageStatusLayout.PageStatus vmPageStatusGet = null;
        com.basic.view.page.PageStatusLayout.ReloadListener vmReloadListener = null;
        // 0xf covers all four tracked bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // Listeners depend only on the model object, so they are read on a model change (0x4)
            // or a full invalidation (0x8) and stay null when vm is null.
            if (((dirtyFlags & 0xcL) != 0)) {
                if (vm != null) {
                        // read vm listeners
                        vmRefreshListener = vm.getRefreshListener();
                        vmLoadMoreListener = vm.getLoadMoreListener();
                        vmEmptyClickListener = vm.getEmptyClickListener();
                        vmBackClickListener = vm.getBackClickListener();
                        vmReloadListener = vm.getReloadListener();
                }
            }
            // The empty text is a constant, so it is needed only after a full invalidation.
            if (((dirtyFlags & 0x8L) != 0)) {

                        textEmptyJavaLangStringTextEmpty = "您还没有发布过动态哦";
            }
            // Page status depends on bits 0x1, 0x4 and 0x8. For example, a field notification sets
            // 0x1: 0x1 & 0xd is nonzero, so status is reread, while 0x1 & 0xe and 0x1 & 0xc are
            // zero, so paging data and listeners are left alone.
            if (((dirtyFlags & 0xdL) != 0)) {

                if (vm != null) {
                        // read vm.getPageStatus()
                        vmPageStatus = vm.getPageStatus();
                }
                    // Runs even when the field is null, so the observer moves off a previous
                    // model's field; slot 0 matches case 0 in onFieldChange.
                    updateRegistration(0, vmPageStatus);


                if (vmPageStatus != null) {
                        // read vm.getPageStatus().get()
                        vmPageStatusGet = vmPageStatus.get();
                }
            }
            if (((dirtyFlags & 0xeL) != 0)) {

                if (vm != null) {
                        // read vm.getPagingData()
                        vmPagingData = vm.getPagingData();
                }
                    // Slot 1 matches case 1 in onFieldChange; a null field drops any earlier
                    // registration.
                    updateRegistration(1, vmPagingData);


                if (vmPagingData != null) {
                        // read vm.getPagingData().get()
                        pagingData = vmPagingData.get();
                }
            }
        }
        // Writes use the same masks as the reads, so a view is updated only when its input was
        // recomputed in this pass, and null listeners are passed when vm is null.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewExtKt.setOnClickAction(this.imageBack, vmBackClickListener);
            PageStatusExtKt.setStatusListener(this.pageStatusLayout, vmReloadListener);
            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, vmLoadMoreListener);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, vmRefreshListener);
            ViewExtKt.setOnClickAction(this.textEmpty, vmEmptyClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            PageStatusExtKt.setEmptyText(this.pageStatusLayout, textEmptyJavaLangStringTextEmpty);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            PageStatusExtKt.setStatus(this.pageStatusLayout, vmPageStatusGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs when 0x2, 0x4 or 0x8 is set; a page-status change alone (0x1) does not reapply
            // paging data.
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, pagingData);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePageStatus((androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus>) object, fieldId);
            case 1 :
                return onChangePagingData((androidx.databinding.ObservableField<com.basic.mixin.PagingData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePageStatus(androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> pageStatusField, int fieldId) {
        // ObservableField reports a set() with the _all id, so that is the only notice acted on;
        // returning true tells the base class to schedule a rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePagingData(androidx.databinding.ObservableField<com.basic.mixin.PagingData> pagingDataField, int fieldId) {
        // Sets bit 0x2, which the 0xe mask in executeBindings picks up to reread and reapply
        // paging data.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): vm.pageStatus
        flag 1 (0x2L): vm.pagingData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
