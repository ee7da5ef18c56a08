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
import app.extensions.SmartRefreshExtKt;
import com.app.room.list.EvvaNixVM;
import com.basic.mixin.PagingData;
import com.blind.date.pan.xin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the room-list tab: the pull-to-refresh and load-more listeners and the paging state of
 * the view model to the refresh layout, its create-room visibility and click to the button.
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

    private long mDirtyFlags = -1;

    public RoomListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RoomListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (SmartRefreshLayout) bindings[1], (RecyclerView) bindings[2],
                (ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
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
        ObservableField<Integer> visible = vm == null ? null : vm.getCreateRoomVisible();
        ObservableField<PagingData> paging = vm == null ? null : vm.getPagingData();
        updateRegistration(0, visible);
        updateRegistration(1, paging);
        if ((dirtyFlags & 0xCL) != 0) {
            SmartRefreshExtKt.setRefreshListener(refreshLayout, vm == null ? null : vm.getRefreshListener());
            SmartRefreshExtKt.setLoadMoreListener(refreshLayout, vm == null ? null : vm.getLoadMoreListener());
            createRoomButton.setOnClickListener(vm == null ? null : vm.getOnClickShowCreate());
        }
        if ((dirtyFlags & 0xDL) != 0 && visible != null && visible.get() != null) {
            createRoomButton.setVisibility(visible.get());
        }
        if ((dirtyFlags & 0xEL) != 0 && paging != null) {
            SmartRefreshExtKt.applyPagingData(refreshLayout, paging.get());
        }
    }
}
