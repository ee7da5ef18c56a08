/*
 * Binds a TurntableRecordVM to the record dialog: the title text, plus the paging state and the
 * refresh and load-more listeners on the refresh layout. executeBindings chooses what to update
 * from the dirty bits: 0x1 means the title changed, 0x2 the paging changed, 0x4 a new model and
 * 0x8 a full invalidation. The two observable fields are registered under ids 0 and 1, so their
 * changes come back through onFieldChange.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.basic.view.SuperImageView;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;
import com.noober.background.view.BLView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout room_gift_turntable_record_dialog: its views by id; the view model's title, its
 * refresh and load-more listeners and its paging state on the refresh layout.
 */
public class TurntableRecordBindingImpl extends TurntableRecordBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recordList, 3);
        sViewsWithIds.put(R.id.rootLayout, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.recordPanel, 6);
        sViewsWithIds.put(R.id.recordFooter, 7);
    }

    private long mDirtyFlags = -1;

    public TurntableRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TurntableRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the title and paging registrations.
        super(bindingComponent, root, 2,
                (SuperImageView) bindings[1],
                (SmartRefreshLayout) bindings[2],
                (SuperRecyclerView) bindings[3],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[5],
                (BLView) bindings[6],
                (BLView) bindings[7]);
        ((FrameLayout) bindings[0]).setTag(null);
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
        if (app.BR.viewModel == variableId) {
            this.recordVm = (com.app.room.turntable.record.TurntableRecordVM) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            super.requestRebind();
            return true;
        }
        return false;
    }

    /** Local id 0 is the title, 1 the paging data. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all notifications mark a field dirty; any other property id returns false and
        // leaves the flags unchanged.
        if (fieldId != app.BR._all) {
            return false;
        }
        synchronized (this) {
            // Any local id other than 0 sets the paging bit; for example, id 1 sets 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means changes that arrive during
            // binding set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.room.turntable.record.TurntableRecordVM model = this.recordVm;
        // 0xd is 0x1 | 0x4 | 0x8, so the title is rebound when it changed, when the model changed
        // or when everything was invalidated. A paging-only change (0x2) skips it.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.ObservableField<String> title = model != null ? model.getTitle() : null;
            updateRegistration(0, title);
            this.titleText.setText(title != null ? title.get() : null);
        }
        // 0xe is 0x2 | 0x4 | 0x8, so a title-only change (0x1) leaves the paging state untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.ObservableField<com.basic.mixin.PagingData> paging = model != null ? model.getPagingData() : null;
            updateRegistration(1, paging);
            // applyPagingData receives null when either the model or its paging field is null.
            app.extensions.SmartRefreshExtKt.applyPagingData(this.refreshLayout, paging != null ? paging.get() : null);
        }
        // Listeners follow only the model bit and the invalidation bit.
        if ((dirtyFlags & 0xcL) != 0) {
            app.extensions.SmartRefreshExtKt.setRefreshListener(this.refreshLayout, model != null ? model.getRefreshListener() : null);
            app.extensions.SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, model != null ? model.getLoadMoreListener() : null);
        }
    }
}
