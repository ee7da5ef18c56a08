/*
 * Binds a paged list layout with a page status view to RankDialogVM. Bit 0x1 marks a page status
 * change, 0x2 a paging data change, 0x4 a new view model and 0x8 a full invalidation. Observable
 * callbacks and setVm only set bits under the lock and request a rebind. executeBindings takes and
 * clears the bits, re-reads only the parts whose mask matches, and pushes them to pageStatusLayout
 * and refreshLayout.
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.app.room.two.dialog.RankDialogVM;
import com.basic.mixin.PagingData;
import com.basic.view.page.PageStatusLayout;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RankDialogBinding extends BaseRankDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the title and list are found by id. Slot 0 is the root, and slots 1 and 2, the refresh
     * layout and page status layout, are found by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.rankRv, 4);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final PageStatusLayout pageStatusLayout;

    /**
     * The constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1L;

    public RankDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RankDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the page status field and 1 for the paging data field.
        super(bindingComponent, root, 2
            , (SuperRecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.pageStatusLayout = (PageStatusLayout) bindings[2];
        this.pageStatusLayout.setTag((Object) null);
        // refreshLayout is stored by the base class from bindings[1], so its tag can only be
        // cleared after super returns.
        this.refreshLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone applies the fixed empty-page image and text, so they are set only on
            // full invalidation.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setVm(RankDialogVM Vm) {
        this.viewModel = Vm;
        synchronized (this) {
            // Bit 0x4 re-reads all three handlers and both observable fields.
            this.dirtyFlags |= 0x4L;
        }
        // variable id 22 is the view model
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These local field ids match the updateRegistration calls in executeBindings.
                return onChangePageStatus((ObservableField<PageStatusLayout.PageStatus>) object, fieldId);
            case 1 :
                return onChangePagingData((ObservableField<PagingData>) object, fieldId);
            default:
                return false;
        }
    }
    public final boolean onChangePageStatus(ObservableField<PageStatusLayout.PageStatus> ObservablePageStatusField, int fieldId) {
        // Only whole-value changes, reported as field id 0, mark the status dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
            return true;
        }


        return false;
    }

    public final boolean onChangePagingData(ObservableField<PagingData> ObservablePagingData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
            return true;
        }


        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;

        // Any other id returns false and leaves the view model as it is.
        if (22 == variableId) {
            setVm((RankDialogVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long resolverHighDirtyFlags;
        // Snapshots and clears the flags in one locked step, so a change flagged during this pass
        // causes another pass instead of being lost.
        synchronized (this) {
            resolverHighDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        RankDialogVM vm = this.viewModel;
        ObservableField<PageStatusLayout.PageStatus> vmPageStatusField = null;
        OnRefreshListener vmRefreshAction = null;
        PageStatusLayout.ReloadListener vmRetryClickListener = null;
        PageStatusLayout.PageStatus vmPageStatusFieldGet = null;
        ObservableField<PagingData> vmPagingData = null;
        PagingData vmPagingDataGet = null;
        OnLoadMoreListener vmLoadMoreAction = null;

        // 0xf matches any bit. Each nested mask then selects what to re-read.
        if ((resolverHighDirtyFlags & 0xfL) != 0) {
            // 0xc covers a new view model or a full invalidation, the only cases in which the
            // handlers are re-read.
            if ((resolverHighDirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm.refreshAction
                    vmRefreshAction = vm.getRefreshAction();
                    // read vm.loadMoreAction
                    vmLoadMoreAction = vm.getLoadMoreAction();
                    // read vm.retryClickListener
                    vmRetryClickListener = vm.getRetryClickListener();
                }
            }

            // 0xd adds the status bit. For example, flags 0x1 give 0x1 & 0xd = 1, so only the
            // status is re-read while the handlers and paging data keep their bound values.
            if ((resolverHighDirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.pageStatusField
                        vmPageStatusField = vm.getPageStatusField();
                    }
                    // Moves slot 0's listener to the current status field. A null view model
                    // passes null here.
                    updateRegistration(0, (androidx.databinding.Observable) vmPageStatusField);


                    if (vmPageStatusField != null) {
                        // read vm.pageStatusField.get()
                        vmPageStatusFieldGet = vmPageStatusField.get();
                    }
            }
            // 0xe adds the paging bit. With flags 0x2, 0x2 & 0xd = 0 skips the status and 0x2 &
            // 0xe = 2 re-reads the paging data.
            if ((resolverHighDirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.pagingData
                        vmPagingData = vm.getPagingData();
                    }
                    updateRegistration(1, (androidx.databinding.Observable) vmPagingData);


                    if (vmPagingData != null) {
                        // read vm.pagingData.get()
                        vmPagingDataGet = vmPagingData.get();
                    }
            }
        }
        // These empty-state resources depend on no variable.
        if ((resolverHighDirtyFlags & 0x8L) != 0) {
            this.pageStatusLayout.setEmptyPageImage(R.drawable.ic_room_two_no_data);
            PageStatusExtKt.setEmptyText(this.pageStatusLayout, "\u6682\u65e0\u7528\u6237\uff5e");
        }
        // Uses the same mask as the read, so listeners are installed only when they were re-read.
        // A null view model installs null listeners.
        if ((resolverHighDirtyFlags & 0xcL) != 0) {
            PageStatusExtKt.setStatusListener(this.pageStatusLayout, vmRetryClickListener);
            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, vmLoadMoreAction);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, vmRefreshAction);
        }
        if ((resolverHighDirtyFlags & 0xdL) != 0) {
            // Passes null when the view model or its status field is null.
            PageStatusExtKt.setStatus(this.pageStatusLayout, vmPageStatusFieldGet);
        }
        if ((resolverHighDirtyFlags & 0xeL) != 0) {
            // Passes null when the view model or its paging field is null.
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, vmPagingDataGet);
        }
    }
}
