/*
 * Binds an EvvaNixRecordViewModel to a refresh layout and a page status layout. Four observable
 * fields of the view model are registered in slots 0–3 with updateRegistration; a change to one of
 * them reaches onFieldChange, which sets that slot's dirty bit, while setVm and invalidateAll set
 * the two bits shared by every group. executeBindings copies and clears the flags, then re-reads
 * and re-applies only the groups whose mask meets a set bit. The refresh, load-more and
 * page-status listeners are plain getters, so they are refreshed only when the view model is
 * replaced or everything is invalidated.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.PageStatusExtKt;
import app.extensions.SmartRefreshExtKt;
import app.BR;
import com.app.room.blind_date_record.EvvaNixRecordViewModel;
import com.basic.mixin.PagingData;
import com.basic.view.StatusBarHolderView;
import com.basic.view.page.PageStatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import header.HeaderBinding;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Binds a EvvaNixRecordViewModel. Dirty bits: 0x1 vm.name, 0x2 vm.pageStatus, 0x4 vm.count, 0x8
 * vm.pagingData changed; 0x10 vm replaced; 0x20 everything invalidated.
 */
public class EvvaNixRecordBinding2 extends EvvaNixRecordBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits stay set only until the constructor's invalidateAll replaces them with 0x20;
     * guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout contentLayout;
    public final PageStatusLayout statusLayout;

    public EvvaNixRecordBinding2(DataBindingComponent bindingComponent, View root) {
        // The 6 slots, indices 0–5, match the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public EvvaNixRecordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches registration slots 0–3 and the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[1]
                , bindings[3] != null ? HeaderBinding.bind((View) bindings[3]) : null
                , (StatusBarHolderView) bindings[4]
        );
        // Slots 0–2 are the views whose tags are cleared here; slots 3–5 are found by id through
        // the map in the static block.
        this.refreshLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.statusLayout = (PageStatusLayout) bindings[2];
        this.statusLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask used by executeBindings (0x3f, 0x31, 0x30, 0x32, 0x34,
                // 0x38), so a full pass follows.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is handled; any other id returns false and leaves the view model unchanged.
        if (BR.vm == variableId) {
            setVm((EvvaNixRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(EvvaNixRecordViewModel Vm) {
        // Bit 0x10 is also in every group mask, so a new view model re-reads every field and moves
        // every registration to the new object's fields.
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot sets no bit and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmStatus((ObservableField<PageStatusLayout.PageStatus>) object, fieldId);
            case 2 :
                return onChangeVmCount((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeVmPagingData((ObservableField<PagingData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmName(ObservableField<String> Vm, int fieldId) {
        // ObservableField.set notifies with BR._all; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmStatus(ObservableField<PageStatusLayout.PageStatus> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCount(ObservableField<Integer> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmPagingData(ObservableField<PagingData> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps a change that arrives during this pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmNameGet = null;
        PagingData vmPagingDataGet = null;
        OnLoadMoreListener vmLoadMoreListener = null;
        OnRefreshListener vmRefreshListener = null;
        PageStatusLayout.ReloadListener viewModelGetPageStatusListener = null;
        Integer vmCountGet = null;
        ObservableField<String> vmName = null;
        ObservableField<Integer> vmCount = null;
        ObservableField<PagingData> vmPagingData = null;
        ObservableField<PageStatusLayout.PageStatus> vmPageStatus = null;
        EvvaNixRecordViewModel vm = this.viewModel;
        PageStatusLayout.PageStatus vmStatusLayoutStatus = null;

        // 0x3f is the union of all six bits, so the read section runs on any change.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Name bit 0x1 plus the shared bits 0x30; for example, flags 0x4 (count only) gives
            // 0x4 & 0x31 = 0, so the name is not re-read.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getEmptyText();
                    }
                    // Called even when vm is null; registering null drops the watch on the
                    // previous field, so a replaced view model stops triggering rebinds.
                    updateRegistration(0, vmName);


                    if (vmName != null) {
                        // read vm.name.get()
                        vmNameGet = vmName.get();
                    }
            }
            // Mask 0x30 holds only the shared bits, because these listeners are not observable.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (vm != null) {
                        // read vm.refreshListener
                        vmRefreshListener = vm.getRefreshListener();
                        // read vm.loadMoreListener
                        vmLoadMoreListener = vm.getLoadMoreListener();
                        // read vm.pageStatusListener
                        viewModelGetPageStatusListener = vm.getPageStatusListener();
                    }
            }
            // Status bit 0x2 plus the shared bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.getPageStatus()
                        vmPageStatus = vm.getPageStatus();
                    }
                    // With a null field, the status stays null and setStatus receives null.
                    updateRegistration(1, vmPageStatus);


                    if (vmPageStatus != null) {
                        // read vm.getPageStatus().get()
                        vmStatusLayoutStatus = vmPageStatus.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.count
                        vmCount = vm.getRatingValue();
                    }
                    updateRegistration(2, vmCount);


                    if (vmCount != null) {
                        // read vm.count.get()
                        vmCountGet = vmCount.get();
                    }
            }
            // Paging bit 0x8 plus the shared bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.getPagingData()
                        vmPagingData = vm.getPagingData();
                    }
                    updateRegistration(3, vmPagingData);


                    if (vmPagingData != null) {
                        // read vm.getPagingData().get()
                        vmPagingDataGet = vmPagingData.get();
                    }
            }
        }
        // With a null view model, all three listeners are set to null.
        if ((dirtyFlags & 0x30L) != 0) {
            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, vmLoadMoreListener);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, vmRefreshListener);
            PageStatusExtKt.setStatusListener(this.statusLayout, viewModelGetPageStatusListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Receives null when the view model, its paging field or the field's value is null.
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, vmPagingDataGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            PageStatusExtKt.setEmptyText(this.statusLayout, vmNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null Integer is passed straight through when the count field or its value is null.
            PageStatusExtKt.setEmptyImageRes(this.statusLayout, vmCountGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Applied last in the pass, after the empty text and image of the same status layout.
            PageStatusExtKt.setStatus(this.statusLayout, vmStatusLayoutStatus);
        }
    }
    static {
        // Only slots 3–5 are listed; slots 0–2 are the tagged views set up in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.header, 3);
        sViewsWithIds.put(app.R.id.statusBar, 4);
        sViewsWithIds.put(app.R.id.recordList, 5);
    }
}
