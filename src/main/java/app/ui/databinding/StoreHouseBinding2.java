/*
 * Binds a StoreHouseVM to a store-house screen of title bar, page status layout, refresh layout
 * and click targets. setVm and invalidateAll set the shared bits, which re-read every viewModel
 * property and re-register its two observable fields; a change in either field comes back through
 * onFieldChange as its own bit. executeBindings copies and clears the flags under the lock, then
 * applies only the groups whose masks meet the copied bits, so a status change alone calls
 * setStatus and nothing else.
 */
package app.ui.databinding;

import app.extensions.ViewExtKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.extensions.PageStatusExtKt;
import app.extensions.SmartRefreshExtKt;
import app.BR;
import app.spans.DebouncedClickListener;
import app.spans.SingleClickListener;
import com.app.room.turntable.storehouse.StoreHouseVM;
import com.basic.mixin.PagingData;
import com.basic.view.PageTitleLayout;
import com.basic.view.page.PageStatusLayout;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.noober.background.view.BLConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import pager.PageTitleLayoutKt;

/**
 * Binds a StoreHouseVM to the store-house layout. Dirty bits: 0x1 viewModel page status changed, 0x2 viewModel
 * paging data changed, 0x4 viewModel replaced, 0x8 everything invalidated.
 */
public class StoreHouseBinding2 extends StoreHouseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits stay set only until the constructor's invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final BLConstraintLayout rootLayout;
    /**
     * Slot 5, declared here rather than in the base; it receives the convert-gold click.
     */
    public final TextView titleView;

    public StoreHouseBinding2(DataBindingComponent bindingComponent, View root) {
        // The 7 slots, 0–6, match the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public StoreHouseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 watches viewModel.pageStatus and id 1 watches viewModel.pagingData, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (PageStatusLayout) bindings[3]
                , (PageTitleLayout) bindings[1]
                , (SmartRefreshLayout) bindings[2]
                , (SuperRecyclerView) bindings[6]
                , (TextView) bindings[4]
                );
        this.rootLayout = (BLConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 0–5 are the views whose tags are cleared here; only slot 6 comes from the id map.
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.statusLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask used by executeBindings (0xf, 0xc, 0xd, 0xe), so a full
                // pass follows.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is handled; any other id returns false.
        if (BR.vm == variableId) {
            setVm((StoreHouseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(StoreHouseVM Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // The view is not touched here; the viewModel is read on the next executeBindings pass that
            // requestRebind schedules.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration; any other slot returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStatus((ObservableField<PageStatusLayout.PageStatus>) object, fieldId);
            case 1 :
                return onChangeVmPagingData((ObservableField<PagingData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmStatus(ObservableField<PageStatusLayout.PageStatus> Vm, int fieldId) {
        // ObservableField.set notifies with BR._all; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmPagingData(ObservableField<PagingData> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a change that arrives during this pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        String vmTitle = null;
        PagingData vmPagingDataGet = null;
        OnRefreshListener vmRetryAction = null;
        DebouncedClickListener vmConvertGoldClick = null;
        ObservableField<PagingData> vmPagingData = null;
        SingleClickListener vmClickListener = null;
        PageStatusLayout.ReloadListener vmRetryClickListener = null;
        DebouncedClickListener vmReceiveBackpackClick = null;
        ObservableField<PageStatusLayout.PageStatus> vmPageStatus = null;
        PageStatusLayout.PageStatus vmStatusLayoutStatus = null;
        StoreHouseVM viewModel = this.viewModel;

        // 0xf is the union of all four bits, so the read section runs on any change.
        if ((dirtyFlags & 0xfL) != 0) {

                // These viewModel properties are not observed. They are re-read only when the viewModel is
                // replaced or everything is invalidated (mask 0xc).
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.clickListener
                    vmClickListener = viewModel.getClickListener();
                    // read viewModel.retryAction
                    vmRetryAction = viewModel.getRetryAction();
                    // read viewModel.convertGoldClick
                    vmConvertGoldClick = viewModel.getConvertGoldClick();
                    // read viewModel.retryClickListener
                    vmRetryClickListener = viewModel.getPageStatusReloadListener();
                    // read viewModel.title
                    vmTitle = viewModel.getTitle();
                    // read viewModel.receiveBackpackClick
                    vmReceiveBackpackClick = viewModel.getReceiveBackpackClick();
                }

                // Status bit 0x1 plus the shared bits 0xc; for example, flags 0x2 (paging only)
                // gives 0x2 & 0xd = 0, so status is skipped, while 0x2 & 0xe = 2 re-reads paging.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPageStatus()
                        vmPageStatus = viewModel.getPageStatusField();
                    }
                    // Runs even with a null viewModel. Passing null drops the listener on the old field,
                    // so a discarded viewModel stops triggering rebinds.
                    updateRegistration(0, vmPageStatus);

                    if (vmPageStatus != null) {
                        // read viewModel.getPageStatus().get()
                        vmStatusLayoutStatus = vmPageStatus.get();
                    }
                }

                // Paging bit 0x2 plus the shared bits.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPagingData()
                        vmPagingData = viewModel.getPagingData();
                    }
                    // Slot 1 works like slot 0 above, including with a null viewModel.
                    updateRegistration(1, vmPagingData);

                    if (vmPagingData != null) {
                        // read viewModel.getPagingData().get()
                        vmPagingDataGet = vmPagingData.get();
                    }
                }
        }
        // With a null viewModel, every listener and the empty text are set to null.
        if ((dirtyFlags & 0xcL) != 0) {
            // The convert-gold click goes on titleView; the receive-backpack click goes on
            // emptyText further down.
            ViewExtKt.setOnClick(this.titleView, vmConvertGoldClick);
            PageStatusExtKt.setStatusListener(this.statusLayout, vmRetryClickListener);
            // The viewModel's title is used as the status layout's empty text.
            PageStatusExtKt.setEmptyText(this.statusLayout, vmTitle);
            PageTitleLayoutKt.setOnBackClick(this.titleLayout, vmClickListener);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, vmRetryAction);
            ViewExtKt.setOnClick(this.emptyText, vmReceiveBackpackClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            PageStatusExtKt.setStatus(this.statusLayout, vmStatusLayoutStatus);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives null when the paging field or its value is null.
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, vmPagingDataGet);
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 6 is found by id; the other slots are the tagged views.
        sViewsWithIds.put(app.R.id.recyclerView, 6);
    }
}
