/*
 * Keeps the room-list views in step with an EvvaNixVM. The view model's listeners are rebound when
 * the view model itself changes, and three of its observable fields are watched so that a change
 * to one reapplies only its own view. Changes arrive through setViewModel or onFieldChange, each
 * OR-ing a bit into mDirtyFlags. executeBindings then takes and clears those bits before deciding
 * which views to touch.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.BR;
import app.extensions.PageStatusExtKt;
import app.extensions.SmartRefreshExtKt;
import com.app.room.list.EvvaNixVM;
import com.basic.mixin.PagingData;
import com.basic.view.page.PageStatusLayout;
import com.blind.date.pan.xin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the room-list tab: the pull-to-refresh and load-more listeners and the paging state of
 * the view model to the refresh layout, its create-room visibility and click to the button, its
 * page status and retry to the status layout around the list.
 */
public class RoomListFragmentBindingImpl extends RoomListFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.createRoomButton, 3);
    }

    /**
     * Slot 4 of the mapped array, which sViewsWithIds does not list. It receives the page status
     * and the retry listener.
     */
    private final PageStatusLayout mboundView4;
    /**
     * Bits 0 to 2 flag the create-room visibility, paging and page-status fields. Bit 3 (0x8)
     * flags a new view model and bit 4 (0x10) a full invalidation.
     */
    private long mDirtyFlags = -1;

    public RoomListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RoomListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the observables registered in executeBindings under ids 0, 1 and 2.
        super(bindingComponent, root, 3, (SmartRefreshLayout) bindings[1], (RecyclerView) bindings[2],
                (ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.mboundView4 = (PageStatusLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((EvvaNixVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EvvaNixVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The local id becomes the bit, so a paging change (id 1) adds 0x2. Returning true
            // tells the base class a rebind is needed.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvvaNixVM vm = viewModel;
        // With no view model all three fields are null. Registering null below drops any earlier
        // watch on the old view model's fields.
        ObservableField<Integer> visible = vm == null ? null : vm.getCreateRoomVisible();
        ObservableField<PagingData> paging = vm == null ? null : vm.getPagingData();
        ObservableField<PageStatusLayout.PageStatus> status = vm == null ? null : vm.getPageStatusField();
        updateRegistration(0, visible);
        updateRegistration(1, paging);
        updateRegistration(2, status);
        // 0x18 combines the view-model and invalidate bits, so listeners are replaced only when
        // the view model object changes or everything is invalidated. With no view model they are
        // set to null.
        if ((dirtyFlags & 0x18L) != 0) {
            SmartRefreshExtKt.setRefreshListener(refreshLayout, vm == null ? null : vm.getRefreshListener());
            SmartRefreshExtKt.setLoadMoreListener(refreshLayout, vm == null ? null : vm.getLoadMoreListener());
            createRoomButton.setOnClickListener(vm == null ? null : vm.getOnClickShowCreate());
            PageStatusExtKt.setStatusListener(mboundView4, vm == null ? null : vm.getRetryClickListener());
        }
        // A change to the visibility field alone sets 0x1 and reaches only this branch. A null
        // value leaves the button's visibility as it was, and any non-null value must be a View
        // visibility constant.
        if ((dirtyFlags & 0x19L) != 0 && visible != null && visible.get() != null) {
            createRoomButton.setVisibility(visible.get());
        }
        // Example: a paging update sets 0x2. 0x2 & 0x1A is nonzero, while 0x2 & 0x18 and 0x2 &
        // 0x19 are 0, so only the refresh layout's paging state is reapplied.
        if ((dirtyFlags & 0x1AL) != 0 && paging != null) {
            SmartRefreshExtKt.applyPagingData(refreshLayout, paging.get());
        }
        // Unlike the visibility case, a null status value is still passed on to setStatus.
        if ((dirtyFlags & 0x1CL) != 0 && status != null) {
            PageStatusExtKt.setStatus(mboundView4, status.get());
        }
    }
}
