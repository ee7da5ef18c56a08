/*
 * Binds a BlockListVM to a block list screen with a back image, a page status layout and a refresh
 * layout. Calling setVm, calling invalidateAll or changing either of the two observed fields sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings takes the flags and clears them
 * under the lock, then rereads and reapplies only the values whose masks match those bits.
 * Listeners and empty text are read only when the view model is set or on a full pass. Page status
 * and paging data are observed through registration slots 0 and 1, which onFieldChange maps back
 * to flags.
 */
package app.databinding;

import app.extensions.ViewExtKt;
import app.extensions.SmartRefreshExtKt;
import app.extensions.PageStatusExtKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.spans.SingleClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.app.user.account.ui.personal_info.blocklist.BlockListVM;
import com.basic.mixin.PagingData;
import com.basic.view.StatusBarHolderView;
import com.basic.view.page.PageStatusLayout;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**处理屏蔽列表相关的数据绑定*/
public class BlockListBinding extends BlockListBinding2{

    /**
     * Null means the layout has no included layouts to map.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views listed here are located by id rather than by binding tag, and are stored in the slot
     * given as the value.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are the last two of the six slots in the bindings array built by
        // mapBindings.
        viewsWithIds.put(AppResourceIds.ViewIds.statusBarHolder,            4);
        viewsWithIds.put(AppResourceIds.ViewIds.blockListRecyclerView,      5);
    }

    public final ConstraintLayout mboundView0;
    public final PageStatusLayout pageStatusView;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x8
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    public BlockListBinding(DataBindingComponent bindingComponent,
                            View root) {

        // The size of 6 covers tagged slots 0 to 3 plus the two id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public BlockListBinding(DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {

        // The count of 2 is the number of observable fields this binding can register, which are
        // pageStatus in slot 0 and pagingData in slot 1.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            , (SuperRecyclerView) bindings[5]
            , (StatusBarHolderView) bindings[4]
        );

        // Each bound view's tag is cleared after it is collected from the bindings array.
        this.backImage.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        pageStatusView = (PageStatusLayout) bindings[3];
        this.pageStatusView.setTag(null);
        this.refreshLayout.setTag(null);



        setRootTag(root);

        // Without this call, nothing would be bound until a variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll(){

        synchronized(this) {
            // This assigns rather than ORs. 0x8 lies in every mask checked in executeBindings, so
            // every branch runs on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings(){

        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable){

        boolean variableSet = true;
            // Only the vm variable id is accepted. Any other id leaves the binding unchanged and
            // returns false. A value that is not a BlockListVM fails the cast.
            if (AppResourceIds.BindingVariables.vm == variableId) {

                setVm((BlockListVM) variable);
            }
        else {
            variableSet = false;
            }
        return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the slot passed to updateRegistration: 0 for pageStatus and 1 for
        // pagingData. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPageStatus((ObservableField<PageStatusLayout.PageStatus>) object, fieldId);
            case 1 :
                return onChangeVmPagingData((ObservableField<PagingData>) object, fieldId);
        }

        return false;
    }
    public final boolean onChangeVmPageStatus(ObservableField<PageStatusLayout.PageStatus> VmPageStatus, int fieldId) {

        // Only the catch-all field id marks the binding dirty. Any other id returns false, and no
        // rebind follows.
        if (fieldId == AppResourceIds.BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }

        return false;
    }
    public final boolean onChangeVmPagingData(ObservableField<PagingData> VmPagingData, int fieldId) {

        if (fieldId == AppResourceIds.BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }

        return false;
    }

    /**
     * Flag 2 (0x4) lies in every mask, so all listeners, text and both observed fields are reread
     * from the new viewModel.
     */
    public void setVm(BlockListVM Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AppResourceIds.BindingVariables.vm);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {

        // The flags are copied and reset in one locked step. A change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            PageStatusLayout.PageStatus vmPageStatusValue = null;
            String vmEmptyText = null;
            PagingData vmPagingDataValue = null;
            ObservableField<PagingData> vmPagingData = null;
            OnLoadMoreListener vmLoadMoreListener = null;
            OnRefreshListener vmRefreshListener = null;
            SingleClickListener vmOnBackClick = null;
            ObservableField<PageStatusLayout.PageStatus> vmPageStatus = null;
            PageStatusLayout.ReloadListener vmRetryListener = null;
            BlockListVM Vm = viewModel;

        // 0xf covers all four flags, so an empty flag set skips every read.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xc means viewModel or invalidateAll. These values are not observable, so a pageStatus
            // or pagingData change alone does not reread them.
            if ((dirtyFlags & 0xcL) != 0) {
                if (Vm != null) {
                    // read viewModel.onBackClick
                    vmOnBackClick = Vm.getClickListener();
                    // read viewModel.emptyText
                    vmEmptyText = Vm.getEmptyText();
                    // read viewModel.refreshListener
                    vmRefreshListener = Vm.getRefreshListener();
                    // read viewModel.loadMoreListener
                    vmLoadMoreListener = Vm.getLoadMoreListener();
                    // read viewModel.retryListener
                    vmRetryListener = Vm.getRetryListener();
                }
            }

            // Mask 0xd means pageStatus, viewModel or invalidateAll. A pagingData-only change (0x2) skips
            // this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (Vm != null) {
                    // read viewModel.pageStatus
                    vmPageStatus = Vm.getPageStatusField();
                }
                // When viewModel is null, null is registered and the old pageStatus is no longer
                // observed.
                updateRegistration(0, vmPageStatus);


                if (vmPageStatus != null) {
                    // read viewModel.pageStatus.get()
                    vmPageStatusValue = vmPageStatus.get();
                }
            }
            // Mask 0xe means pagingData, viewModel or invalidateAll. A pageStatus-only change (0x1) skips
            // this block.
            if ((dirtyFlags & 0xeL) != 0) {
                if (Vm != null) {
                    // read viewModel.pagingData
                    vmPagingData = Vm.getPagingData();
                }
                // Slot 1 is the pagingData registration. Registering a different field here
                // replaces the one watched before.
                updateRegistration(1, vmPagingData);


                if (vmPagingData != null) {
                    // read viewModel.pagingData.get()
                    vmPagingDataValue = vmPagingData.get();
                }
            }
        }
        // With dirtyFlags 0x2, a paging data change only, 0x2 & 0xc is 0, so the listeners stay as
        // they are. 0x2 & 0xd is 0, so the status is left alone. Only 0x2 & 0xe is nonzero, so
        // applyPagingData alone runs.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewExtKt.setOnClickAction(this.backImage, vmOnBackClick);
            PageStatusExtKt.setEmptyText(this.pageStatusView, vmEmptyText);
            PageStatusExtKt.setStatusListener(this.pageStatusView, vmRetryListener);
            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, vmLoadMoreListener);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, vmRefreshListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The status is null when viewModel or its pageStatus is null.
            PageStatusExtKt.setStatus(this.pageStatusView, vmPageStatusValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The paging data is null when viewModel or its pagingData is null.
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, vmPagingDataValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pageStatus
        flag 1 (0x2L): viewModel.pagingData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
