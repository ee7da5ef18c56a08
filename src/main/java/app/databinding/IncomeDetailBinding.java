/*
 * Binds an income detail page to an IncomeDetailAVM. setViewModel stores the model and sets bit
 * 0x4. updateRegistration then watches the model's page-status and paging-data fields, so a change
 * to either field reaches onFieldChange with slot 0 or 1. Each path sets its own bit in
 * mDirtyFlags, and executeBindings redoes only the view updates whose mask meets a set bit. For
 * example, a status-only change rebinds just the status layout and leaves the listeners and paging
 * data alone. The empty-state text is written only on a full invalidation.
 */
package app.databinding;

import pager.PageTitleLayoutKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.app.user.wallet.income.detail.IncomeDetailAVM;
import com.basic.mixin.PagingData;
import com.basic.view.PageTitleLayout;
import com.basic.view.page.PageStatusLayout;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IncomeDetailBinding extends PageBindingBase {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 4 and 5; slots 0 to 3 are the root and the tagged title,
        // refresh and status views.
        sViewsWithIds.put(AppBindingIds.ResourceIds.refreshLayout, 4);
        sViewsWithIds.put(AppBindingIds.ResourceIds.list_content, 5);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final PageStatusLayout statusLayout;

    public IncomeDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public IncomeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observable fields registered in
        // executeBindings at slots 0 and 1.
        super(bindingComponent, root, 2
            , (ImageView) bindings[4]
            , (PageTitleLayout) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            , (SuperRecyclerView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLayout = (PageStatusLayout) bindings[3];
        this.statusLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is invalidate-all; each mask in executeBindings includes it, so the first
            // pass runs every branch.
            mDirtyFlags = 8L;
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
        if (AppBindingIds.EventCodes.eventLoad == variableId) {
            setViewModel((IncomeDetailAVM) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(IncomeDetailAVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 marks the model itself as changed. It sits in masks 0xc, 0xd and 0xe, so
            // listeners, status and paging data are all reread from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AppBindingIds.EventCodes.eventLoad);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateRegistration: 0 for page status, 1 for paging
        // data.
        switch (localFieldId) {
            case 0 :
                return onChangeListStatus((ObservableField<PageStatusLayout.PageStatus>) object, fieldId);
            case 1 :
                return onChangeListData((ObservableField<PagingData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeListStatus(ObservableField<PageStatusLayout.PageStatus> ListStatus, int fieldId) {
        // Only the eventNone id marks the field dirty and returns true; any other id returns false
        // and schedules nothing.
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListData(ObservableField<PagingData> ListData, int fieldId) {
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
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
            mDirtyFlags = 0;
        }
        PageStatusLayout.PageStatus listStatusGet = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener viewModelRefreshListener = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener viewModelLoadMoreListener = null;
        app.spans.SingleClickListener viewModelBackClickAction = null;
        PagingData listDataGet = null;
        ObservableField<PageStatusLayout.PageStatus> listStatus = null;
        ObservableField<PagingData> listData = null;
        PageStatusLayout.ReloadListener viewModelStatusListener = null;
        IncomeDetailAVM viewModel = this.viewModel;

        // Mask 0xf is any bit at all, so a set flag always enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xc is the model bit plus invalidate-all. Listeners can only change with
                // the model, so field changes skip this read.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read the view model's click action and listeners
                        viewModelBackClickAction = viewModel.getBackClickListener();
                        viewModelRefreshListener = viewModel.getRefreshListener();
                        viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                        viewModelStatusListener = viewModel.getRetryListener();
                    }
                }
                // Mask 0xd adds the status bit. With flags 0x1 this branch runs (0x1 & 0xd = 0x1)
                // but the 0xc and 0xe branches do not.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read vm.listStatus
                        listStatus = viewModel.getPageStatusField();
                    }
                    // Registering a null field drops the watch held in slot 0, so a model without
                    // a status field stops sending updates.
                    updateRegistration(0, listStatus);


                    if (listStatus != null) {
                        // read vm.listStatus.get()
                        listStatusGet = listStatus.get();
                    }
                }
                // Mask 0xe adds the paging-data bit and mirrors the status branch, using
                // registration slot 1.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read vm.listData
                        listData = viewModel.getPagingData();
                    }
                    updateRegistration(1, listData);


                    if (listData != null) {
                        // read vm.listData.get()
                        listDataGet = listData.get();
                    }
                }
        }
        // Only the invalidate-all bit sets the fixed empty-state message, because the message does
        // not depend on the model.
        if ((dirtyFlags & 0x8L) != 0) {

                app.extensions.PageStatusExtKt.setEmptyText(this.statusLayout, "暂时没有收入记录");
        }
        // A null model passes null listeners here, so the views drop their earlier handlers.
        if ((dirtyFlags & 0xcL) != 0) {

                app.extensions.PageStatusExtKt.setStatusListener(this.statusLayout, viewModelStatusListener);
                PageTitleLayoutKt.setOnBackClick(this.titleLayout, viewModelBackClickAction);
                app.extensions.SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
                app.extensions.SmartRefreshExtKt.setRefreshListener(this.refreshLayout, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                app.extensions.PageStatusExtKt.setStatus(this.statusLayout, listStatusGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                app.extensions.SmartRefreshExtKt.applyPagingData(this.refreshLayout, listDataGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.listStatus
        flag 1 (0x2L): vm.listData
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
