/*
 * Binds an IntimacyListVM to a refresh container and a page-status layout. setVm and the four
 * observable-change handlers each set a bit in dirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, re-reads only the values whose bits are set, re-registers the
 * observables it reads, and pushes the values to the views through extension setters. The bits are
 * 0x1 tip text, 0x2 page status, 0x4 tip icon, 0x8 paging data, 0x10 view model and 0x20 full
 * invalidate.
 */
package app.databinding;

import app.extensions.SmartRefreshExtKt;
import app.extensions.PageStatusExtKt;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.user.relation.ui.intimacy.list.IntimacyListVM;

public class IntimacyListBinding extends IntimacyListBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The recycler is found by id and lands in slot 3. Slots 1 and 2 (refresh and page-status
        // layouts) are located by mapBindings without an id entry, and slot 0 is the root.
        viewsWithIds.put(AppBindingIds.ResourceIds.resourceId111, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.basic.view.page.PageStatusLayout pageStatusLayout;

    public IntimacyListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: root, refresh layout, page-status layout and recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public IntimacyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one for each ObservableField that executeBindings
        // registers under indices 0 to 3.
        super(bindingComponent, root, 4
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // The refresh layout is read through the base-class field, which the super call has just
        // set from slot 1.
        this.refreshLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageStatusLayout = (com.basic.view.page.PageStatusLayout) bindings[2];
        this.pageStatusLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so this forces each value and
                // listener to be re-read and applied. It also overwrites the all-ones initial
                // value of dirtyFlags during construction.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only eventLoad is this binding's variable; any other id returns false so the caller
        // knows it was not handled.
        if (AppBindingIds.EventCodes.eventLoad == variableId) {
            setVm((IntimacyListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable IntimacyListVM Vm) {
        // A null view model is accepted. The next pass then registers null in every slot and
        // passes null to each setter.
        this.viewModel = Vm;
        synchronized(this) {
            // Every read mask includes 0x10, just as it includes the invalidate bit, so a new view
            // model refreshes all values and listeners.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(AppBindingIds.EventCodes.eventLoad);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the
        // tip-text field, 1 page status, 2 the tip icon resource and 3 the paging data.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePageStatus((androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus>) object, fieldId);
            case 2 :
                return onChangeTotal((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeData((androidx.databinding.ObservableField<com.basic.mixin.PagingData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<String> ObservableField, int fieldId) {
        // Only a change to the whole value (eventNone) marks the slot dirty. Returning true tells
        // the base class a rebind is needed; returning false leaves the change ignored.
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePageStatus(androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> ObservableField, int fieldId) {
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTotal(androidx.databinding.ObservableField<Integer> ObservableField, int fieldId) {
        // Slot 2 holds the tip-icon field, so its bit 0x4 drives setEmptyImageRes in
        // executeBindings.
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(androidx.databinding.ObservableField<com.basic.mixin.PagingData> ObservableField, int fieldId) {
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes that arrive while views are
        // being set raise fresh bits for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmTipTextGet = null;
        // The view model is read once into a local so every step of this pass uses the same
        // object.
        com.app.user.relation.ui.intimacy.list.IntimacyListVM vm = viewModel;
        app.spans.DebouncedClickListener emptyButtonClick = null;
        com.basic.view.page.PageStatusLayout.ReloadListener pageStatusLayoutVmRetryClick = null;
        com.basic.view.page.PageStatusLayout.PageStatus vmPageStatusFieldGet = null;
        com.basic.mixin.PagingData dataGet =null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener refreshListener = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener loadMoreListener = null;
        java.lang.String vmEmptyBtnTextGet = null;
        java.lang.Integer vmTipIconResGet = null;

        // 0x3f is the union of all six bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: only the tip text changed, so dirtyFlags is 0x1. 0x1 & 0x31 is nonzero, so
            // this block runs, while 0x1 & 0x32, 0x34 and 0x38 are all zero, so page status, icon
            // and paging data are left alone.
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmTipText = null;
                    if (vm != null) {
                        // read vm.tipText
                        vmTipText = vm.getTipText();
                    }
                    // Registering on every read makes slot 0 follow whatever field the view model
                    // returns now; a null field drops the earlier listener.
                    updateRegistration(0, vmTipText);


                    if (vmTipText != null) {
                        // read vm.tipText.get()
                        vmTipTextGet = vmTipText.get();
                    }
            }
            // The listeners and the button text come from plain getters, not observables, so they
            // refresh only on a new view model or a full invalidate. With a null view model they
            // stay null.
            if ((dirtyFlags & 0x30L) != 0 && vm != null) {
                    // read vm.emptyButtonClick
                    emptyButtonClick = vm.getEmptyBtnClickListener();
                    // read vm.refreshListener
                    refreshListener = vm.getRefreshListener();
                    // read vm.loadMoreListener
                    loadMoreListener = vm.getLoadMoreListener();
                    // read vm.emptyBtnText
                    vmEmptyBtnTextGet = vm.getEmptyBtnText();
                    // read vm.retryClick
                    pageStatusLayoutVmRetryClick = vm.getRetryClickListener();
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> vmPageStatusField = null;
                    if (vm != null) {
                        // read vm.pageStatusField
                        vmPageStatusField = vm.getPageStatusField();
                    }
                    updateRegistration(1, vmPageStatusField);


                    if (vmPageStatusField != null) {
                        // read vm.pageStatusField.get()
                        vmPageStatusFieldGet = vmPageStatusField.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmTipIconRes = null;
                    if (vm != null) {
                        // read vm.tipIconRes
                        vmTipIconRes = vm.getTipIconRes();
                    }
                    updateRegistration(2, vmTipIconRes);


                    if (vmTipIconRes != null) {
                        // read vm.tipIconRes.get()
                        vmTipIconResGet = vmTipIconRes.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.databinding.ObservableField<com.basic.mixin.PagingData> data = null;
                    if (vm != null) {
                        // read vm.data
                        data = vm.getPagingData();
                    }
                    updateRegistration(3, data);


                    if (data != null) {
                        // read vm.data.get()
                        dataGet = data.get();
                    }
            }
        }
        // These five setters share the 0x30 mask, so a null view model passes null to all of them
        // in the same pass.
        if ((dirtyFlags & 0x30L) != 0) {
            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, loadMoreListener);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, refreshListener);
            PageStatusExtKt.setStatusListener(this.pageStatusLayout, pageStatusLayoutVmRetryClick);
            PageStatusExtKt.setEmptyButtonText(this.pageStatusLayout, vmEmptyBtnTextGet);
            PageStatusExtKt.setEmptyButtonListener(this.pageStatusLayout, emptyButtonClick);
        }
        // Paging data goes to the refresh layout; nothing in this method touches the recycler.
        if ((dirtyFlags & 0x38L) != 0) {
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, dataGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            PageStatusExtKt.setEmptyImageRes(this.pageStatusLayout, vmTipIconResGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            PageStatusExtKt.setEmptyText(this.pageStatusLayout, vmTipTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The page status is applied last, after the empty-state text, image and button values
            // have been set in this pass.
            PageStatusExtKt.setStatus(this.pageStatusLayout, vmPageStatusFieldGet);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
