/*
 * Keeps the views of this page in sync with EvvaNixFinishAVM. setVm and the two ObservableField
 * callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the flags and re-reads only the vm values whose bits are set. It also re-registers the two
 * observable fields in slots 0 and 1, then pushes the values into the views through the extension
 * helpers. A null vm leaves every value null, and those nulls are still applied.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.extensions.PageStatusExtKt;
import app.extensions.SmartRefreshExtKt;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.app.room.recommend_list.EvvaNixFinishAVM;
import com.blind.date.pan.xin.R;

/**
 * Binds EvvaNixFinishAVM onto the page. Paging data drives the refresh layout, the page status
 * drives the PageStatusLayout, and the retry, refresh and load-more listeners come from the same
 * vm.
 */
public class EvvaNixFinishBinding2 extends EvvaNixFinishBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final android.widget.FrameLayout mboundView0;
    public final com.basic.view.page.PageStatusLayout mboundView2;

    public EvvaNixFinishBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the FrameLayout root, 1 the refresh layout and 2 the status layout, all
        // found by their binding tags. Slots 3 and 4 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public EvvaNixFinishBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves observable slots 0 and 1, which executeBindings fills through
        // updateRegistration.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (com.basic.view.recycler_view.SuperRecyclerView) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.basic.view.page.PageStatusLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.rvList, 4);
    }

    // 0x1 paging data, 0x2 page status, 0x4 vm, 0x8 full rebind
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but every mask tested in executeBindings includes 0x8, so a full
            // rebind refreshes all three view groups.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 22 is accepted, the same id setVm reports through notifyPropertyChanged. Any
        // other id returns false.
        if (22 == variableId) {
            setVm((EvvaNixFinishAVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the vm without comparing it to the old one. Bit 0x4 is part of masks 0xd, 0xc and
     * 0xe, so a new vm re-reads paging data, listeners and page status.
     */
    public void setVm(EvvaNixFinishAVM Vm) {
        this.viewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells
        // ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onPagingData((ObservableField<com.basic.mixin.PagingData>) object
                        , fieldId);
            case 1:
                return onPageStatusField((ObservableField<com.basic.view.page.PageStatusLayout.PageStatus>) object
                        , fieldId);
        }
        return false;
    }

    public final boolean onPagingData(ObservableField<com.basic.mixin.PagingData> VmPagingData
            , int fieldId) {
        // ObservableField.set notifies with field id 0, so only whole-value changes mark 0x1.
        // Other ids are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onPageStatusField(ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> VmPageStatusField
            , int fieldId) {
        // Same rule as onPagingData, but a change marks bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRefreshListener vmRefreshListener = null;
        com.basic.view.page.PageStatusLayout.PageStatus vmPageStatusFieldGet = null;
        OnLoadMoreListener vmLoadMoreListener = null;
        ObservableField<com.basic.mixin.PagingData> vmPagingData = null;
        com.basic.mixin.PagingData vmPagingDataGet = null;
        ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> vmPageStatusField = null;
        com.basic.view.page.PageStatusLayout.ReloadListener vmRetryListener = null;
        // The field is read once, so every value in this pass comes from the same vm instance.
        EvvaNixFinishAVM vm = viewModel;

        // 0xf covers every flag bit, so all reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a paging data change sets only 0x1. Then 0x1 & 0xd is nonzero and this
            // branch runs, while 0x1 & 0xc and 0x1 & 0xe are zero and both skip.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vmPagingData
                    vmPagingData = vm.getPagingData();
                }
                // Runs even when the field is null, so slot 0 always tracks the current vm's
                // field. Registering a different object moves the listener off the old one.
                updateRegistration(0, vmPagingData);


                if (vmPagingData != null) {
                    // read vmPagingData.get()
                    vmPagingDataGet = vmPagingData.get();
                }
            }
            // The listeners are not observable, so only a new vm (0x4) or a full rebind (0x8)
            // re-reads them.
            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vmRetryListener
                    vmRetryListener = vm.getRetryListener();
                    // read vmRefreshListener
                    vmRefreshListener = vm.getRefreshListener();
                    // read vmLoadMoreListener
                    vmLoadMoreListener = vm.getLoadMoreListener();
                }
            }
            // Example: a page status change sets 0x2, and 0x2 & 0xe is nonzero, so only this read
            // runs.
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vmPageStatusField
                    vmPageStatusField = vm.getPageStatusField();
                }
                // Slot 1 matches case 1 in onFieldChange, so a later set on this field routes to
                // onPageStatusField.
                updateRegistration(1, vmPageStatusField);


                if (vmPageStatusField != null) {
                    // read vmPageStatusField.get()
                    vmPageStatusFieldGet = vmPageStatusField.get();
                }
            }
        }
        // When vm is null, all three listeners are null and are still passed to the helpers.
        if ((dirtyFlags & 0xcL) != 0) {
            PageStatusExtKt.setStatusListener(this.mboundView2, vmRetryListener);
            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, vmLoadMoreListener);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, vmRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when either the vm or its field is null.
            PageStatusExtKt.setStatus(this.mboundView2, vmPageStatusFieldGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the same mask as the paging data read, so it always gets the value just
            // read.
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, vmPagingDataGet);
        }
    }
}
