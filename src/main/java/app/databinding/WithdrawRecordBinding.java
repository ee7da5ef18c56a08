/*
 * Binds a view model's click, refresh, load-more and retry listeners and its two observable fields
 * to a back image, a refresh layout and a page status view. setModel sets bit 2, each field's
 * change sets its own bit through onFieldChange, and invalidateAll sets bit 3. executeBindings
 * takes a snapshot of the bits under the lock, rereads only the parts they cover and pushes them
 * through the extension helpers. The empty-state text, unlike the status and paging parts, is
 * applied only on a bit 3 pass.
 */
package app.databinding;

import app.extensions.ViewExtKt;
import app.extensions.SmartRefreshExtKt;
import app.extensions.PageStatusExtKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WithdrawRecordBinding extends WithdrawRecordBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Fills slots 4 to 6 of the bindings array; slots 0 to 3 are the root, back image, refresh
        // layout and page status read in the constructor.
        sViewsWithIds.put(app.basic.event.AppBindingIds.ResourceIds.statusBarHolder, 4);
        sViewsWithIds.put(app.basic.event.AppBindingIds.ResourceIds.iconImage, 5);
        sViewsWithIds.put(app.basic.event.AppBindingIds.ResourceIds.recyclerView, 6);
    }

    // bit 0: page status field, bit 1: paging data field, bit 2: model, bit 3: initial bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.basic.view.page.PageStatusLayout pageStatus;

    public WithdrawRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: four tagged views plus the three id entries above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 1. Only the eventNone id sets bit 1 and returns true; other ids return
     * false and request nothing.
     */
    public final boolean onChangeDataField(androidx.databinding.ObservableField<com.basic.mixin.PagingData> DataField, int fieldId) {
        switch (fieldId) {
            case app.basic.event.AppBindingIds.EventCodes.eventNone : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 0 and sets bit 0, so a status change alone redoes only the 0xd block.
     */
    public final boolean onChangeStatusField(androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> StatusField, int fieldId) {
        switch (fieldId) {
            case app.basic.event.AppBindingIds.EventCodes.eventNone : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 2, which is in every mask except 0x8, so a new model refreshes listeners and both
     * fields but not the empty text.
     */
    public void setModel(@Nullable com.app.user.wallet.withdraw.record.WithdrawRecordViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(app.basic.event.AppBindingIds.EventCodes.eventLoad);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with bit 3 alone. Bit 3 is the only bit the empty-text step
            // checks, so that text is set only on a pass after invalidateAll.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the updateRegistration slots: 0 is page status and 1 is paging
        // data, which here also equal the bit each handler sets.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusField((androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus>) object, fieldId);
            case 1 :
                return onChangeDataField((androidx.databinding.ObservableField<com.basic.mixin.PagingData>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only eventLoad is accepted. A value of another type fails the cast with
        // ClassCastException, and null clears the model.
        if (app.basic.event.AppBindingIds.EventCodes.eventLoad == variableId) {
            setModel((com.app.user.wallet.withdraw.record.WithdrawRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock lets a change reported mid-pass set
            // a fresh bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.basic.mixin.PagingData dataField = null;
        androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> field1 = null;
        com.app.user.wallet.withdraw.record.WithdrawRecordViewModel model = viewModel;
        androidx.databinding.ObservableField<com.basic.mixin.PagingData> field2 = null;
        app.spans.SingleClickListener modelClickListener = null;
        com.basic.view.page.PageStatusLayout.PageStatus statusField = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener modelRefreshListener = null;
        com.basic.view.page.PageStatusLayout.ReloadListener modelRetryListener = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener modelLoadMoreListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc covers bits 2 and 3, so the four listeners are read only for a new model or the
            // first pass.
            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    modelClickListener = model.getClickListener();
                    modelRefreshListener = model.getRefreshListener();
                    modelLoadMoreListener = model.getLoadMoreListener();
                    modelRetryListener = model.getRetryListener();
                }
            }
            // 0xd covers bits 0, 2 and 3. Example: a status change sets 0x1; 0x1 & 0xd is 1, while
            // 0x1 & 0xc and 0x1 & 0xe are 0, so only the status is reread and applied.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        field1 = model.getPageStatus();
                    }
                    // Registering on each pass makes slot 0 follow the field of the current model.
                    updateRegistration(0, field1);

                if (field1 != null) {
                    statusField = field1.get();
                }
            }
            // 0xe covers bits 1, 2 and 3: the paging data block, observed in slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        field2 = model.getPagingData();
                    }
                    updateRegistration(1, field2);

                if (field2 != null) {
                    dataField = field2.get();
                }
            }
        }
        // Skipped for field-only changes, so listeners already set on the views stay in place.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewExtKt.setOnClickAction(this.backImage, modelClickListener);
            PageStatusExtKt.setStatusListener(this.pageStatus, modelRetryListener);
            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, modelLoadMoreListener);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, modelRefreshListener);
        }
        // Runs only when bit 3 is set, which only invalidateAll does; the text is a fixed literal,
        // not read from the model.
        if ((dirtyFlags & 0x8L) != 0) {

            PageStatusExtKt.setEmptyText(this.pageStatus, "您还没有提现记录哦");
        }
        if ((dirtyFlags & 0xdL) != 0) {

            PageStatusExtKt.setStatus(this.pageStatus, statusField);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            SmartRefreshExtKt.applyPagingData(this.refreshLayout, dataField);
        }
    }

    public WithdrawRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Count 2 reserves the two observation slots. Slots passed to the superclass, in order:
        // back image 1, icon 5, refresh layout 2, recycler view 6, status bar holder 4.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (com.basic.view.recycler_view.SuperRecyclerView) bindings[6]
                , (com.basic.view.StatusBarHolderView) bindings[4]
        );
        // backImage and refreshLayout are superclass fields assigned by the super call, so their
        // tags are cleared here along with those of the views this class holds.
        this.backImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageStatus = (com.basic.view.page.PageStatusLayout) bindings[3];
        this.pageStatus.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind with only bit 3 set, which also applies the empty text.
        invalidateAll();
    }

}
