/*
 * Binds a paged list layout to IMFriendListVM. The constructor resolves the views. setVm and
 * observable callbacks set bits in dirtyFlags and request a rebind, and executeBindings later
 * reads those bits to push the paging data and the refresh and load-more handlers into
 * refreshLayout. Bit 0x1 marks a paging data change, 0x2 a new view model and 0x4 a full
 * invalidation. Every read or write of the flags is under the instance lock, so flag updates and
 * the swap-and-clear in executeBindings do not interleave.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.extensions.SmartRefreshExtKt;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.app.im.ui.friendlist.IMFriendListVM;
import com.basic.mixin.PagingData;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FriendListBinding extends FriendListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the list and the empty text are found by id. Slot 0 is the root, and slot 1, the
     * refresh layout, is found by its tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_im_friend_list, 2);
        sViewsWithIds.put(R.id.fragment_im_friend_list_tv_empty, 3);
    }
    // views
    public final FrameLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public FriendListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FriendListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the view model's paging data field.
        super(bindingComponent, root, 1
            , (SuperRecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Clears the tag that mapBindings used to locate this view after the base class has stored
        // it.
        this.refreshLayout.setTag((Object) null);
        setRootTag(root);
        // Schedules the first executeBindings with the full-invalidation bit.
        invalidateAll();
    }


    public void setVm(IMFriendListVM Vm) {
        this.mViewModel = Vm;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings re-read both handlers and the paging data.
            this.dirtyFlags |= 0x2L;
        }
        // variable id 22 is the view model
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Rebinds all the variables and any expressions that depend on the variables.
     * If binding occurs while the previous changes are being processed they will
     * be processed after the current changes. To ensure that bindings are set before
     * the next frame, use {@link #executePendingBindings} which forces any pending changes
     * to be processed immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;

        // Any other id returns false and leaves the view model unchanged.
        if (22 == variableId) {
            setVm((IMFriendListVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 matches the updateRegistration call in executeBindings.
                return onChangePagingData((ObservableField<PagingData>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangePagingData(ObservableField<PagingData> ObservablePagingData, int fieldId) {
        // ObservableField reports field id 0 when its value is set as a whole. Other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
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
    public void executeBindings() {
        long resolverHighDirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step, so a change flagged while the
            // rest of this method runs triggers another pass instead of being lost.
            resolverHighDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        IMFriendListVM vm = this.mViewModel;
        ObservableField<PagingData> vmPagingData = null;
        PagingData vmPagingDataGet = null;
        OnRefreshListener vmRefreshHandler = null;
        OnLoadMoreListener vmLoadMoreHandler = null;

        // 0x7 covers all three bits, so the paging data is re-read on any change.
        if ((resolverHighDirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.pagingData
                    vmPagingData = vm.getPagingData();
                }
                // Points slot 0 at the current field, so after a view model swap only the new
                // model's field reaches onFieldChange. A null view model passes null here.
                updateRegistration(0, (androidx.databinding.Observable) vmPagingData);


                if (vmPagingData != null) {
                    // read vm.pagingData.get()
                    vmPagingDataGet = vmPagingData.get();
                }
            // Handlers are re-read only for a new view model or a full invalidation. For example,
            // flags 0x1 give 0x1 & 0x6 = 0 and skip them.
            if ((resolverHighDirtyFlags & 0x6L) != 0) {
                    // read vm.refreshHandler
                    vmRefreshHandler = ((vm) != null) ? vm.getRefreshHandler() : null;
                    // read vm.loadMoreHandler
                    vmLoadMoreHandler = ((vm) != null) ? vm.getLoadMoreHandler() : null;
            }
        }
        // Uses the same mask as the read above, so listeners are reinstalled only when they were
        // re-read. With no view model, both are set to null.
        if ((resolverHighDirtyFlags & 0x6L) != 0) {
            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, vmLoadMoreHandler);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, vmRefreshHandler);
        }
        // Runs whenever any bit is set, passing null when the view model or its field is null.
        if ((resolverHighDirtyFlags & 0x7L) != 0) {
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, vmPagingDataGet);
        }
    }
}
