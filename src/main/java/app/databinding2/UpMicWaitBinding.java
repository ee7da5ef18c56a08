/*
 * Binds a refreshable, paged list layout to an UpMicWaitVM that arrives through setViewModel under
 * variable id 22. The model's page-status and paging-data ObservableFields are observed in local
 * slots 0 and 1, and each change sets a bit in mDirtyFlags. executeBindings snapshots and clears
 * the bits, pulls listeners and field values from the model, and pushes them into the
 * PageStatusLayout and the SmartRefreshLayout. Bit 0x4 marks a new model and 0x8 a full
 * invalidation, and the fixed empty-page image and text are written only under 0x8.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.extensions.PageStatusExtKt;
import app.extensions.SmartRefreshExtKt;

import com.app.room.two.dialog.UpMicWaitVM;
import com.basic.mixin.PagingData;
import com.basic.view.page.PageStatusLayout;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UpMicWaitBinding extends UpMicWaitBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // View ids give slots 3 and 4, and mapBindings is asked for five slots. The constructor
        // reads slots 0 to 2 as the root, the refresh layout and the PageStatusLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.upMicWaitRv, 4);
    }

    // views
    public final ConstraintLayout rootLayout;
    public final PageStatusLayout pageStatusLayout;

    /**
     * The value -1 keeps every bit set until the constructor's invalidateAll call leaves only 0x8.
     */
    public long mDirtyFlags = -1L;

    public UpMicWaitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public UpMicWaitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (SmartRefreshLayout) bindings[1]
                , (TextView) bindings[3]
                , (SuperRecyclerView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageStatusLayout = (PageStatusLayout) bindings[2];
        this.pageStatusLayout.setTag(null);
        this.refreshLayout.setTag(null);

        setRootTag(root);
        // Bit 0x8 is part of all four masks, so the first pass applies the fixed empty-page
        // content along with every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Any id other than 22 returns false, telling the caller that the variable was not handled
        // here.
        if (22 == variableId) {
            setViewModel((UpMicWaitVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(UpMicWaitVM viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // 0x4 falls in masks 0xc, 0xd and 0xe but not in 0x8, so a new model rewires the
            // listeners and both fields. The empty-page image and text stay as they were set at
            // invalidation.
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(22);

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePageStatus((ObservableField<PageStatusLayout.PageStatus>) object, fieldId);
            case 1:
                return onChangePagingData((ObservableField<PagingData>) object, fieldId);
        }

        return false;
    }

    public final boolean onChangePageStatus(ObservableField<PageStatusLayout.PageStatus> observableField, int fieldId) {
        // Only field id 0, which ObservableField uses for a change of its own value, sets a bit.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 falls only in mask 0xd, so a status change updates the page status
                // alone.
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangePagingData(ObservableField<PagingData> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 falls only in mask 0xe: 0x2 & 0xc is 0 and 0x2 & 0xe is 0x2, so only
                // applyPagingData runs.
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        OnRefreshListener refreshListener = null;
        OnLoadMoreListener loadMoreListener = null;
        PageStatusLayout.PageStatus pageStatusFieldInnerPageStatus = null;

        PagingData pagingDataPagingData = null;
        ObservableField<PageStatusLayout.PageStatus> pageStatusField;
        PageStatusLayout.ReloadListener retryListener = null;
        ObservableField<PagingData> pagingData = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and then zeroed under the lock, so changes that land during the
            // pass set new bits for a later pass instead of being wiped.
            mDirtyFlags = 0L;
        }
        UpMicWaitVM viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0L) {

                // The three listeners come from plain getters, not observables, so they are
                // re-read only for a new model (0x4) or a full invalidation (0x8).
                if (((dirtyFlags & 0xcL) != 0L) && (viewModel != null)) {
                    refreshListener = viewModel.getRefreshListener();
                    loadMoreListener = viewModel.getLoadMoreListener();
                    retryListener = viewModel.getRetryListener();
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    pageStatusField = null;
                        if (viewModel != null) {
                            pageStatusField = viewModel.getPageStatusField();
                        }
                    // Registering even a null field drops any listener a previous model left in
                    // slot 0.
                    updateRegistration(0, pageStatusField);

                    if (pageStatusField != null) {
                        pageStatusFieldInnerPageStatus = pageStatusField.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    pagingData = null;
                        if (viewModel != null) {
                            pagingData = viewModel.getPagingData();
                        }
                    updateRegistration(1, pagingData);

                    if (pagingData != null) {
                        pagingDataPagingData = pagingData.get();
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0L) {

                this.pageStatusLayout.setEmptyPageImage(R.drawable.ic_room_two_no_data);
                // This content is constant, so it sits under 0x8 alone and is not repeated when
                // only the model or its fields change.
                PageStatusExtKt.setEmptyText(this.pageStatusLayout, "暂时无人申请连麦～");
        }
        if ((dirtyFlags & 0xcL) != 0L) {

                // When there is no model, all three listeners are passed as null.
                PageStatusExtKt.setStatusListener(this.pageStatusLayout, retryListener);
                SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, loadMoreListener);
                SmartRefreshExtKt.setRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0L) {

                // A null field or a null value passes a null status through to the extension.
                PageStatusExtKt.setStatus(this.pageStatusLayout, pageStatusFieldInnerPageStatus);
        }
        if ((dirtyFlags & 0xeL) != 0L) {

                SmartRefreshExtKt.applyPagingData(this.refreshLayout, pagingDataPagingData);
        }
    }
}
