/*
 * Binding for a room list screen that connects a RoomTwoListVM to a back icon, a refresh layout, a
 * page status layout and a recycler view. Setting the view model, or a change in either of its two
 * observed fields, sets bits in mDirtyFlags and leads to a rebind. executeBindings then takes and
 * clears the bits and re-reads only what they require: bit 2 (the view model) and bit 3 (full
 * invalidation) refresh everything, while bits 0 and 1 refresh just the page status or the paging
 * data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.room.two.list.RoomTwoListVM;
import com.basic.mixin.PagingData;
import com.basic.view.page.PageStatusLayout;
import com.blind.date.pan.xin.R;

/**
 * 房间-列表
 *
 */
public class RoomTwoListBinding2 extends databinding.ActivityRoomTwoListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the status bar holder and the list are found by id; slots 1 to 3 are filled from
        // the views' binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.statusBarHolderView, 4);
        sViewsWithIds.put(R.id.rvList, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final PageStatusLayout pageStatusLayout;

    public RoomTwoListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the highest mapped index of 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RoomTwoListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observable slots 0 and 1, which executeBindings uses for
        // the page status field and the paging data field.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[5]
            , (com.basic.view.StatusBarHolderView) bindings[4]
            );
        // Tags are cleared on the views that were found by tag, after their references have been
        // captured.
        this.backIcon.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.pageStatusLayout = (PageStatusLayout) bindings[3];
        this.pageStatusLayout.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate bit so the first pass reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is inside every mask executeBindings tests (0xc, 0xd, 0xe), so a
                // full invalidation rebinds the listeners, the page status and the paging data.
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
        // Only variable id 22 is accepted and routed to setVm; any other id returns false so the
        // caller knows it was not handled.
        if (22 == variableId) {
            setVm((RoomTwoListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 2 (0x4) so every section reruns, notifies id 22 and
     * schedules a rebind. A null view model is allowed: the next pass passes null listeners and
     * values to the views and unwatches both field slots.
     */
    public void setVm(@Nullable RoomTwoListVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the page status field, 1
        // for the paging data field. Returning true marks that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPageStatus((ObservableField<PageStatusLayout.PageStatus>) object, fieldId);
            case 1 :
                return onChangeVmPagingData((ObservableField<PagingData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmPageStatus(ObservableField<PageStatusLayout.PageStatus> Vm, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is replaced; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 alone reruns only the page status section, because 0x1 meets mask 0xd
                    // but not 0xc or 0xe.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmPagingData(ObservableField<PagingData> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 alone reruns only the paging data section, since 0x2 meets 0xe but not
                    // 0xc or 0xd.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.spans.SingleClickListener
                vmGetClickListener = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener
                vmRefreshListener = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
                vmLoadMoreListener = null;
        PageStatusLayout.ReloadListener
                vmPageStatusListener = null;
        PageStatusLayout.PageStatus
                vmPageStatusFieldGet = null;
        com.basic.mixin.PagingData
                vmPagingDataGet = null;
        ObservableField<PageStatusLayout.PageStatus>
                vmPageStatusField = null;
        ObservableField<PagingData>
                vmPagingData = null;
        // Reading the field once keeps the whole pass on the same view model even if setVm runs
        // meanwhile.
        RoomTwoListVM vm = this.vm;
        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xc is bits 2 and 3: the four listeners depend only on the view model
                // itself, so a change inside an observed field does not re-read them.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (vm != null) {
                            // read vm.getClickListener()
                            vmGetClickListener = vm.getClickListener();
                            // read vm.getRefreshListener()
                            vmRefreshListener = vm.getRefreshListener();
                            // read vm.getLoadMoreListener()
                            vmLoadMoreListener = vm.getLoadMoreListener();
                            // read vm.getReloadListener()
                            vmPageStatusListener = vm.getReloadListener();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {



                        if (vm != null) {
                            // read vm.getPageStatusField()
                            vmPageStatusField = vm.getPageStatusField();
                        }
                        // Re-registers slot 0 on the current field and drops any earlier one, so
                        // later changes to this field reach onFieldChange with localFieldId 0; a
                        // null field leaves the slot unwatched.
                        updateRegistration(0, vmPageStatusField);


                        if (vmPageStatusField != null) {
                            // read vm.getPageStatusField().get()
                            vmPageStatusFieldGet = vmPageStatusField.get();
                        }
                }
                // Example: a new paging value sets 0x2; 0x2 & 0xe is 2, so this section and
                // applyPagingData run, while 0x2 & 0xc and 0x2 & 0xd are 0 and the listener and
                // status updates are skipped.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (vm != null) {
                            // read vm.getPagingData()
                            vmPagingData = vm.getPagingData();
                        }
                        // Same as slot 0 but for the paging data field, which reports through slot
                        // 1.
                        updateRegistration(1, vmPagingData);


                        if (vmPagingData != null) {
                            // read vm.getPagingData().get()
                            vmPagingDataGet = vmPagingData.get();
                        }
                }
        }
        // Listener setters run only when the view model changed or everything was invalidated;
        // with a null view model each setter gets null.
        if ((dirtyFlags & 0xcL) != 0) {

            app.extensions.ViewExtKt.setOnClickAction(this.backIcon, vmGetClickListener);
            app.extensions.PageStatusExtKt.setStatusListener(this.pageStatusLayout, vmPageStatusListener);
            app.extensions.SmartRefreshExtKt.setLoadMoreListener(this.smartRefreshLayout, vmLoadMoreListener);
            app.extensions.SmartRefreshExtKt.setRefreshListener(this.smartRefreshLayout, vmRefreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The status value stays null when the view model or its field is null, and that null
            // is passed on to the layout.
            app.extensions.PageStatusExtKt.setStatus(this.pageStatusLayout, vmPageStatusFieldGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            app.extensions.SmartRefreshExtKt.applyPagingData(this.smartRefreshLayout, vmPagingDataGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.pageStatus
        flag 1 (0x2L): vm.pagingData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
