/*
 * Binds an order record view model to a refresh layout and a page status layout: refresh,
 * load-more and retry listeners, the current page status, paging data and a constant empty-state
 * text. The model and its two observable fields, page status and paging data, each own a dirty
 * bit, and bit 3 marks a full invalidation. setModel sets its bit and requests a rebind, and the
 * observable callbacks set theirs so a rebind follows. executeBindings clears the bits under the
 * lock and runs only the matching update groups.
 */
package app.databinding;

import app.extensions.SmartRefreshExtKt;
import app.extensions.PageStatusExtKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.user.BR;

public class OrderRecordBinding extends com.app.user.databinding.LayoutMediumInfoBinding {

    public static final IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.app.user.R.id.icon_view, 3);
        // Slots 3 and 4 come from view ids, while slots 0 to 2 are the root, the refresh layout
        // and the page status layout, found by layout tags.
        sViewsWithIds.put(com.app.user.R.id.recyclerView, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final com.basic.view.page.PageStatusLayout pageStatusLayout;


    public OrderRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OrderRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives slot 0 to the page status field and slot 1 to the
        // paging data field.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageStatusLayout = (com.basic.view.page.PageStatusLayout) bindings[2];
        this.pageStatusLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 is included in every mask below, so the next pass refreshes all views,
                // including the empty text.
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
        if (BR.model == variableId) {
            setModel((com.app.user.complaint.dialog.OrderRecordViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.app.user.complaint.dialog.OrderRecordViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            // Flag 2 is in masks 0xc, 0xd and 0xe but not 0x8, so a new model rebinds the
            // listeners, status and paging data but leaves the empty text alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageStatus((androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus>) object, fieldId);
            case 1 :
                return onChangePagingData((androidx.databinding.ObservableField<com.basic.mixin.PagingData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePageStatus(androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> PageStatus, int fieldId) {
        // Only a whole-object change on the field counts, and other field ids return false and
        // trigger nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePagingData(androidx.databinding.ObservableField<com.basic.mixin.PagingData> PagingData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, new paging data sets 0x2, and 0x2 & 0xe is nonzero while 0x2 &
                    // 0xc, 0x2 & 0xd and 0x2 & 0x8 are zero, so only applyPagingData runs.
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
            // Clearing under the lock means a callback during this pass sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.scwang.smart.refresh.layout.listener.OnRefreshListener viewModelRefreshListener = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener viewModelLoadMoreListener = null;
        com.basic.view.page.PageStatusLayout.PageStatus viewModelGetPageStatus = null;
        com.app.user.complaint.dialog.OrderRecordViewModel viewModel = this.viewModel;
        com.basic.view.page.PageStatusLayout.ReloadListener viewModelRetryListener = null;
        androidx.databinding.ObservableField<com.basic.mixin.PagingData> viewModelPagingData = null;
        com.basic.mixin.PagingData viewModelPagingDataGet = null;
        androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> viewModelPageStatus = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is flags 2 and 3, so a new model or a full invalidation rereads the three
            // listeners.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.RefreshListener
                    viewModelRefreshListener = viewModel.getRefreshListener();
                    // read viewModel.LoadMoreListener
                    viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                    // read viewModel.RetryListener
                    viewModelRetryListener = viewModel.getRetryListener();
                }
            }
            // 0xd is flags 0, 2 and 3: a page status field change, a new model, or a full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.PageStatus
                    viewModelPageStatus = viewModel.getPageStatusField();
                }
                // Registering null when the model or field is absent drops the listener an earlier
                // model left on slot 0.
                updateRegistration(0, viewModelPageStatus);

                if (viewModelPageStatus != null) {
                    // read viewModel.PageStatus.get()
                    viewModelGetPageStatus = viewModelPageStatus.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read com.basic.mixin.PagingData
                    viewModelPagingData = viewModel.getPagingData();
                }
                // As with slot 0, the registration follows the current model, so paging data from
                // an old model no longer triggers rebinds.
                updateRegistration(1, viewModelPagingData);

                if (viewModelPagingData != null) {
                    // read com.basic.mixin.PagingData.get()
                    viewModelPagingDataGet = viewModelPagingData.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model all three listeners arrive here as null.
            PageStatusExtKt.setStatusListener(this.pageStatusLayout, viewModelRetryListener);
            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null field or a null value passes a null status through to setStatus.
            PageStatusExtKt.setStatus(this.pageStatusLayout, viewModelGetPageStatus);
        }
        // Only flag 3 reaches this branch, so the constant empty text is applied on the first pass
        // and after each invalidateAll, never on a model or field change.
        if ((dirtyFlags & 0x8L) != 0) {

            PageStatusExtKt.setEmptyText(this.pageStatusLayout, "您还没有消费订单记录哦");
        }
        if ((dirtyFlags & 0xeL) != 0) {

            SmartRefreshExtKt.applyPagingData(this.refreshLayout, viewModelPagingDataGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.PageStatus
        flag 1 (0x2L): com.basic.mixin.PagingData
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
