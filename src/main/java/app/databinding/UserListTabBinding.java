/*
 * Binds a UserListTabFVM to a refreshable list screen: three plain listeners go to the refresh
 * layout and page status view, the observed pagingData field drives the refresh layout and the
 * observed pageStatusField drives the page status view. setViewModel and onFieldChange only set
 * bits in mDirtyFlags under synchronized(this) and ask for a pass, and executeBindings takes and
 * clears those bits, then redoes just the reads and writes whose masks match.
 */
package app.databinding;

import android.view.View;

import app.extensions.PageStatusExtKt;
import app.extensions.SmartRefreshExtKt;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import res.BindingIds;
import app.databinding.ViewIds;

public class UserListTabBinding extends UserListTabBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 come from view ids and receive nothing here; slots 0 to 2 are located
        // through their binding tags.
        sViewsWithIds.put(ViewIds.statusBarHolder, 3);
        sViewsWithIds.put(ViewIds.headerText, 4);
        sViewsWithIds.put(ViewIds.recyclerView, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final com.basic.view.page.PageStatusLayout pageStatus;

    public UserListTabBinding(androidx.databinding.DataBindingComponent
     bindingComponent, View root) {
        // 6 is the bindings array size, slots 0 to 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent,
         root, 6, sIncludes, sViewsWithIds));
    }
    public UserListTabBinding(androidx.databinding.DataBindingComponent bindingComponent,
     View root, Object[] bindings) {
        // 2 observer slots: slot 0 for pagingData and slot 1 for pageStatusField, the numbers
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[5]
            , (com.basic.view.StatusBarHolderView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slots 0 to 2 are kept here; their binding tags are cleared once mapBindings has used
        // them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.pageStatus = (com.basic.view.page.PageStatusLayout) bindings[2];
        this.pageStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x8, which matches the 0xc, 0xd and 0xe masks, so the
                // next pass re-reads everything. Example: pending 0x2 becomes 0x8, and 0x8 & 0xd
                // is nonzero, so pagingData is reapplied too.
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
        if (BindingIds.model == variableId) {
            // A null view model is accepted; the next pass then sets all three listeners, the
            // paging data and the status to null.
            setViewModel((com.app.user.account.ui.tab_user_list.UserListTabFVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.app.user.account.ui.tab_user_list.UserListTabFVM ViewModel) {
        // Stored before the lock, so a pass that takes the 0x4 bit sees this view model; 0x4 is in
        // the 0xc, 0xd and 0xe masks, so both fields are re-registered on the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is pagingData, 1
        // is pageStatusField.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPagingData((androidx.databinding.ObservableField<com.basic.mixin.PagingData>) object, fieldId);
            case 1 :
                return onChangeViewModelPageStatus((androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPagingData(androidx.databinding.ObservableField<com.basic.mixin.PagingData> ViewModelPagingData, int fieldId) {
        // Only whole-value changes (BindingIds._all) count. Bit 0x1 matches only 0xd, so the next
        // pass reapplies the paging data and leaves the listeners and status alone.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPageStatus(androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> ViewModelPageStatus, int fieldId) {
        // Bit 0x2 matches only 0xe, so only the page status is read and set again.
        if (fieldId == BindingIds._all) {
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
        // Copying and zeroing in one locked step keeps a change that arrives mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.basic.mixin.PagingData viewModelPagingDataGet = null;
        com.app.user.account.ui.tab_user_list.UserListTabFVM viewModel = this.viewModel;
        com.basic.view.page.PageStatusLayout.ReloadListener viewModelRetryListener = null;
        com.basic.view.page.PageStatusLayout.PageStatus viewModelPageStatusGet = null;
        androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> viewModelPageStatus = null;
        androidx.databinding.ObservableField<com.basic.mixin.PagingData> viewModelPagingData1 = null;
        OnRefreshListener viewModelRefreshListener = null;
        OnLoadMoreListener viewModelLoadMoreListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pagingData
                    viewModelPagingData1 = viewModel.getPagingData();
                }
                // Runs even for null, which drops the observer on the previous view model's
                // pagingData.
                updateRegistration(0, viewModelPagingData1);

                if (viewModelPagingData1 != null) {
                    // read viewModel.pagingData.get()
                    viewModelPagingDataGet = viewModelPagingData1.get();
                }
            }
            // These getters are not observed: a new listener on the same view model is only picked
            // up after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.retryListener
                    viewModelRetryListener = viewModel.getRetryListener();
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.getRefreshListener();
                    // read viewModel.loadMoreListener
                    viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageStatusField
                    viewModelPageStatus = viewModel.getPageStatusField();
                }
                // Slot 1 must match onFieldChange's case for pageStatusField; null drops the old
                // observer.
                updateRegistration(1, viewModelPageStatus);

                if (viewModelPageStatus != null) {
                    // read viewModel.pageStatusField.get()
                    viewModelPageStatusGet = viewModelPageStatus.get();
                }
            }
        }
        // Runs before the paging and status writes, so on a full pass the refresh layout has its
        // listeners before paging data is applied.
        if ((dirtyFlags & 0xcL) != 0) {

            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, viewModelRefreshListener);
            PageStatusExtKt.setStatusListener(this.pageStatus, viewModelRetryListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets null when the view model, its pagingData field or that field's value is null.
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, viewModelPagingDataGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Gets null when the view model, its pageStatusField or the field's value is null.
            PageStatusExtKt.setStatus(this.pageStatus, viewModelPageStatusGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pagingData
        flag 1 (0x2L): viewModel.pageStatusField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
