/*
 * Connects a TalmeTraViewModel to a SmartRefreshLayout root, a PageStatusLayout and a
 * SuperRecyclerView. Two ObservableField slots are tracked, slot 0 for paging data and slot 1 for
 * page status. Each is re-registered during executeBindings, so its whole-field notifications
 * arrive through onFieldChange. executeBindings copies and clears the flags, then refreshes only
 * the groups whose inputs changed. The three listeners are refreshed when the view model is new.
 * The page status is refreshed when its field or the view model changed, and the paging data
 * likewise. The recycler view is only passed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import app.extensions.PageStatusExtKt;
import app.extensions.SmartRefreshExtKt;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.app.user.account.ui.talmetra.TalmeTraViewModel;
import com.basic.mixin.PagingData;
import com.basic.view.page.PageStatusLayout;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds paging data, page status and listeners from TalmeTraViewModel. Bits: 0x1 is the pagingData
 * field, 0x2 the pageStatus field, 0x4 the view model being set, and 0x8 invalidateAll.
 */
public class TalmeTraBinding2 extends TalmeTraBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the recycler view is found by id, at slot 2. Slot 0 is the SmartRefreshLayout root
        // and slot 1 the tagged PageStatusLayout.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    // views
    @NonNull
    public final PageStatusLayout pageStatusLayout;

    public TalmeTraBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TalmeTraBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1 for the pagingData and pageStatus fields.
        super(bindingComponent, root, 2
                , (SmartRefreshLayout) bindings[0]
                , (SuperRecyclerView) bindings[2]
        );
        this.pageStatusLayout = (PageStatusLayout) bindings[1];
        this.pageStatusLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These case numbers must match the slot numbers passed to updateRegistration in
        // executeBindings, or changes would mark the wrong bit.
        switch (localFieldId) {
            case 0:
                return onChangePagingData((ObservableField) object, fieldId);
            case 1:
                return onChangePageStatus((ObservableField) object, fieldId);
        }
        return false;
    }

    public final boolean onChangePagingData(ObservableField<PagingData> pagingData, int fieldId) {
        // Only the whole-field notification sent by ObservableField.set() marks the paging bit.
        // Other ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePageStatus(ObservableField<PageStatusLayout.PageStatus> pageStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TalmeTraViewModel viewModel) {
        // A new view model dirties all three groups at once, because each of the masks 0xd, 0xc
        // and 0xe includes bit 0x4.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TalmeTraViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        OnRefreshListener refreshListener = null;
        OnLoadMoreListener loadMoreListener = null;

        ObservableField<PagingData> pagingData = null;

        PagingData pagingDataGet = null;
        PageStatusLayout.ReloadListener reloadListener = null;
        ObservableField<PageStatusLayout.PageStatus> pageStatus = null;

        PageStatusLayout.PageStatus pageStatusGet = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalmeTraViewModel viewModel = mViewModel;

        // 0xf is the union of all four bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the paging field, the view model and invalidateAll. A pageStatus-only
            // change (0x2) gives 0x2 & 0xd = 0 and skips this read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pagingData
                    pagingData = viewModel.getPagingData();
                }
                // Passing null here removes the listener from any previously registered pagingData
                // field.
                updateRegistration(0, pagingData);

                if (pagingData != null) {
                    // read pagingData.get()
                    pagingDataGet = pagingData.get();
                }
            }
            // 0xc covers only the view model and invalidateAll, because the listeners come from
            // the view model itself and not from either observable field.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getReloadListener()
                    reloadListener = viewModel.getReloadListener();
                    // read viewModel.getListTabState()
                    refreshListener = viewModel.getListTabState();
                    // read viewModel.getListTabItemState()
                    loadMoreListener = viewModel.getListTabItemState();
                }
            }
            // 0xe covers pageStatus, the view model and invalidateAll. A paging-only change (0x1)
            // gives 0x1 & 0xe = 0, so the status layout is not touched.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageStatus
                    pageStatus = viewModel.getPageStatusField();
                }
                updateRegistration(1, pageStatus);

                if (pageStatus != null) {
                    // read pageStatus.get()
                    pageStatusGet = pageStatus.get();
                }
            }
        }
        // For example, after only pageStatus fires the flags are 0x2. This block and the paging
        // block are skipped, and only setStatus below runs.
        if ((dirtyFlags & 0xcL) != 0) {
            PageStatusExtKt.setStatusListener(this.pageStatusLayout, reloadListener);
            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, loadMoreListener);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            PageStatusExtKt.setStatus(this.pageStatusLayout, pageStatusGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // If the view model or the field is null, applyPagingData receives null.
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, pagingDataGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    /* flag mapping
        flag 0 (0x1L): pagingData
        flag 1 (0x2L): pageStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
