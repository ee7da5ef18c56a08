/*
 * Keeps a paged list screen in step with PrivacyVideoVM: it watches two observable fields of the
 * model and pushes their values into the status layout and the refresh layout, and hands the
 * model's refresh, load-more and retry listeners to those same views. Every change sets a bit in
 * mDirtyFlags under the object's lock, and requestRebind leads to executeBindings, which takes the
 * flags and clears them in one step. Each flag mask then decides which views are touched, so one
 * field's change leaves the other field's view alone.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.BR;
import app.extensions.PageStatusExtKt;
import app.extensions.SmartRefreshExtKt;
import com.app.room.video_call.list.PrivacyVideoVM;
import com.basic.mixin.PagingData;
import com.basic.view.page.PageStatusLayout;
import com.blind.date.pan.xin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds layout video_call_luck_privacy_activity: its views by id; the view model's refresh, load-more
 * and retry listeners, its paging state on the refresh layout and its page status on the status layout.
 */
public class VideoCallLuckPrivacyActivityBindingImpl extends VideoCallLuckPrivacyActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The map puts closeButton in slot 1 and recyclerView in slot 2 of the bindings array;
        // slots 0, 3 and 4 are not in it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final PageStatusLayout mboundView3;
    private final SmartRefreshLayout mboundView4;
    /**
     * The -1 start value never lasts, since the constructor's invalidateAll writes 0x8 over it.
     */
    private long mDirtyFlags = -1;

    public VideoCallLuckPrivacyActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, slots 0 to 4, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoCallLuckPrivacyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched fields: local id 0 is the page status, id 1 the paging data.
        super(bindingComponent, root, 2,
                (TextView) bindings[1],
                (RecyclerView) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (PageStatusLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SmartRefreshLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the bit that forces every block, because each mask in executeBindings (0xd,
            // 0xe, 0xc) includes it.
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
            setViewModel((PrivacyVideoVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PrivacyVideoVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 marks a new model, which is in all three masks, so both fields are read again
            // and the listeners are set again from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** Local id 0 is the page status, 1 the paging data. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only notifications that carry BR._all mark anything dirty; any other property id is
        // ignored and false is returned.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 is the status field and 0x2 the paging field. For example, a change to the
            // paging data sets 0x2, and 0x2 & 0xd is 0, so only the paging blocks run on the next
            // pass.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a change that comes in while the
            // views are being bound sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacyVideoVM model = viewModel;
        ObservableField<PageStatusLayout.PageStatus> status = null;
        PageStatusLayout.PageStatus statusValue = null;
        ObservableField<PagingData> paging = null;
        PagingData pagingValue = null;
        // 0xd is status (0x1) or model (0x4) or all (0x8). With a null model the field stays null,
        // the registration for id 0 is given null and the status passed on is null.
        if ((dirtyFlags & 0xdL) != 0) {
            if (model != null) {
                status = model.getPageStatusField();
            }
            // Registering again under id 0 moves the listener to the current model's field, so
            // that later status changes reach onFieldChange.
            updateRegistration(0, status);
            statusValue = status != null ? status.get() : null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (model != null) {
                paging = model.getPagingData();
            }
            updateRegistration(1, paging);
            pagingValue = paging != null ? paging.get() : null;
        }
        // Listeners follow only the model bit and the invalidation bit.
        if ((dirtyFlags & 0xcL) != 0) {
            SmartRefreshExtKt.setRefreshListener(this.mboundView4, model != null ? model.getRefreshListener() : null);
            SmartRefreshExtKt.setLoadMoreListener(this.mboundView4, model != null ? model.getLoadMoreListener() : null);
            PageStatusExtKt.setStatusListener(this.mboundView3, model != null ? model.getRetryClickListener() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            SmartRefreshExtKt.applyPagingData(this.mboundView4, pagingValue);
        }
        // The status is applied last, after the listeners and the paging data have been set.
        if ((dirtyFlags & 0xdL) != 0) {
            PageStatusExtKt.setStatus(this.mboundView3, statusValue);
        }
    }
}
