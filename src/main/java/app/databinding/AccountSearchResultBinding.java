/*
 * Binds a view model's paging data, page status and three listeners to a refresh layout and a page
 * status view. setModel or setVariable stores the model and sets bit 2. onFieldChange sets bit 0
 * or bit 1 when one of the model's two observable fields reports a change. executeBindings then
 * rereads only the parts those bits cover and pushes them through the extension helpers.
 * mDirtyFlags is the shared state, guarded by synchronizing on the binding, and the constructor's
 * invalidateAll call schedules the first full pass.
 */
package app.databinding;

import app.extensions.SmartRefreshExtKt;
import app.extensions.PageStatusExtKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AccountSearchResultBinding extends UserAccountSearchResultBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the recycler view in slot 3 of the bindings array that mapBindings fills; slots 0
        // to 2 are the tagged views the three-argument constructor reads as rootLayout,
        // refreshLayout and pageStatus.
        sViewsWithIds.put(app.basic.event.AppBindingIds.ResourceIds.recyclerView, 3);
    }

    // bit 0: paging data field, bit 1: page status field, bit 2: model, bit 3: initial bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.basic.view.page.PageStatusLayout pageStatus;

    public AccountSearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: three tagged views plus the one id entry above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0. Only the eventNone id sets bit 0 and
     * returns true, which requests a rebind; any other id returns false and leaves the flags
     * alone.
     */
    public final boolean onChangeDataField(androidx.databinding.ObservableField<com.basic.mixin.PagingData> DataField, int fieldId) {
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
     * The page status counterpart of onChangeDataField, for local field 1; it sets bit 1 so that
     * only the status part is redone.
     */
    public final boolean onChangeStatusField(androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> StatusField, int fieldId) {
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
     * Any call, even with the same model or null, sets bit 2, which every mask in executeBindings
     * includes, so the next pass rereads both fields and all three listeners.
     */
    public void setModel(@Nullable com.app.user.account.ui.search.UserAccountSearchResultFVM Model) {
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        // Listeners on the eventLoad property are told before the rebind is queued.
        notifyPropertyChanged(app.basic.event.AppBindingIds.EventCodes.eventLoad);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces the initial -1, so after construction only bit
            // 3 is pending; like bit 2 it is in every mask, giving one full pass.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slots passed to updateRegistration in executeBindings: 0
        // for paging data, 1 for page status.
        switch (localFieldId) {
            case 0 :
                return onChangeDataField((androidx.databinding.ObservableField<com.basic.mixin.PagingData>) object, fieldId);
            case 1 :
                return onChangeStatusField((androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the eventLoad id is accepted. A value of another type fails the cast with
        // ClassCastException, while null passes the cast and clears the model.
        if (app.basic.event.AppBindingIds.EventCodes.eventLoad == variableId) {
            setModel((com.app.user.account.ui.search.UserAccountSearchResultFVM) variable);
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
            // Copying and clearing under the lock means a change reported during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.basic.mixin.PagingData> field0 = null;
        com.basic.mixin.PagingData dataField = null;
        com.app.user.account.ui.search.UserAccountSearchResultFVM model = viewModel;
        com.basic.view.page.PageStatusLayout.ReloadListener modelRetryListener = null;
        androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> statusField = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener modelRefreshListener = null;
        com.basic.view.page.PageStatusLayout.PageStatus statusField1 = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener modelLoadMoreListener = null;

        // 0xf is the union of all four bits, so with no bits set nothing is read and every view
        // step below is skipped too.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers bits 0, 2 and 3: paging data changed, model changed or first pass. For
            // example, a page status change alone leaves 0x2, and 0x2 & 0xd is 0, so paging data
            // is neither reread nor reapplied.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        field0 = model.getPagingData();
                    }
                    // Registering on every pass keeps slot 0 following whichever field the current
                    // model returns.
                    updateRegistration(0, field0);

                if (field0 != null) {
                    dataField = field0.get();
                }
            }
            // 0xc covers bits 2 and 3, so listeners are taken only from a new model or on the
            // first pass, never when just a field's value changes.
            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    modelRetryListener = model.getRetryListener();
                    modelRefreshListener = model.getRefreshListener();
                    modelLoadMoreListener = model.getLoadMoreListener();
                }
            }
            // 0xe covers bits 1, 2 and 3: the page status counterpart of the 0xd block, observed
            // in slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        statusField = model.getPageStatusField();
                    }
                    updateRegistration(1, statusField);

                if (statusField != null) {
                    statusField1 = statusField.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, modelLoadMoreListener);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, modelRefreshListener);
            PageStatusExtKt.setStatusListener(this.pageStatus, modelRetryListener);
        }
        // Uses the same mask as the read block, so dataField is null here only when the model, its
        // field or the field's value is null.
        if ((dirtyFlags & 0xdL) != 0) {

            SmartRefreshExtKt.applyPagingData(this.refreshLayout, dataField);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            PageStatusExtKt.setStatus(this.pageStatus, statusField1);
        }
    }

    public AccountSearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 2 reserves the two observation slots used by updateRegistration;
        // bindings[3] is the recycler view found through sViewsWithIds and kept by the superclass.
        super(bindingComponent, root, 2
                , (com.basic.view.recycler_view.SuperRecyclerView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that marked each bound view, as is done for every tagged view
        // here.
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.pageStatus = (com.basic.view.page.PageStatusLayout) bindings[2];
        this.pageStatus.setTag(null);
        setRootTag(root);
        // Schedules the first bind with only bit 3 set.
        invalidateAll();
    }

}
