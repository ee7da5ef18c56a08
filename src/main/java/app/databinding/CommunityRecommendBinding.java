/*
 * Binds the community-recommend screen's views to a CommunityRecommendVM. Setting the model, or a
 * change in any of three observable fields it exposes, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then snapshots and clears those bits and reapplies only the view
 * properties whose bits are set. Bit 1 tracks the VIP visibility field, 2 the page status field, 4
 * the paging data field, 8 the model itself and 16 a full invalidation, so each mask in
 * executeBindings is one field's bit plus 8 and 16.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.user.blind_date.community.recommand.CommunityRecommendVM;
import com.basic.mixin.PagingData;
import com.basic.view.StatusBarHolderView;
import com.basic.view.page.PageStatusLayout;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.basic.event.AppBindingIds;
import app.extensions.PageStatusExtKt;
import app.extensions.SmartRefreshExtKt;
import app.extensions.ViewExtKt;

public class CommunityRecommendBinding extends CommunityRecommendBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array built by mapBindings. The views with ids fill slots 5
     * to 7, while slots 0 to 4 are found through binding tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final PageStatusLayout pageStatusLayout;
    public final ImageView imageView;
    /**
     * Pending-change bits that executeBindings reads and clears; every read and write of them
     * happens inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppBindingIds.ResourceIds.communityStatusBar, 5);
        sViewsWithIds.put(AppBindingIds.ResourceIds.communityTitleText, 6);
        sViewsWithIds.put(AppBindingIds.ResourceIds.communityRecyclerView, 7);
    }

    public CommunityRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the root at 0, the tagged views 1 to 4 and the id-mapped views 5 to 7.
        // The slot count must grow if the map gains an entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CommunityRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] networkContentView) {
        // The 3 is the number of observable fields this binding can register, matching the local
        // ids 0, 1 and 2 used by onFieldChange. Views are passed by position, so the order must
        // match the base constructor's parameters.
        super(bindingComponent, root, 3
                , (ImageView) networkContentView[1]
                , (SmartRefreshLayout) networkContentView[2]
                , (SuperRecyclerView) networkContentView[7]
                , (StatusBarHolderView) networkContentView[5]
                , (TextView) networkContentView[6]);
        // The -1 is replaced right away by invalidateAll, which sets only the full-invalidation
        // bit.
        this.mDirtyFlags = -1L;
        // Removes the binding tag that mapBindings used to find this view.
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) networkContentView[0];
        this.rootLayout.setTag(null);
        this.pageStatusLayout = (PageStatusLayout) networkContentView[3];
        this.pageStatusLayout.setTag(null);
        this.imageView = (ImageView) networkContentView[4];
        this.imageView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with bit 16, so every branch runs once even before a
        // model is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 16 alone passes every mask in executeBindings, so
            // earlier bits add nothing.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isBinded = true;
        // Only the eventLoad id is accepted, and its value is cast to CommunityRecommendVM, so
        // another type under that id throws ClassCastException. Any other id returns false and
        // leaves the binding unchanged.
        if (AppBindingIds.EventCodes.eventLoad == variableId) {
            this.setViewModel((CommunityRecommendVM) variable);
            isBinded = true;
        } else {
            isBinded = false;
        }
        return isBinded;
    }

    public void setViewModel(CommunityRecommendVM uiModel) {
        this.viewModel = uiModel;
        synchronized (this) {
            // Bit 8 alone makes every branch of executeBindings run, because each mask includes
            // it; this is how the listeners, title and all three fields are re-read from the new
            // model.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(AppBindingIds.EventCodes.eventLoad);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange slot 0 when the registered VIP visibility field reports a
     * change. Only a change reported with eventNone marks bit 1; other ids return false, so no
     * rebind is requested.
     */
    public final boolean onChangeCount(ObservableField<Integer> count, int fieldId) {
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as onChangeCount, marking bit 2 for the page status field registered at slot 1.
     */
    public final boolean onChangePageStatus(ObservableField<PageStatusLayout.PageStatus> pageStatus, int fieldId) {
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as onChangeCount, marking bit 4 for the paging data field registered at slot 2.
     */
    public final boolean onChangePagingData(ObservableField<PagingData> pagingData, int fieldId) {
        if (fieldId == AppBindingIds.EventCodes.eventNone) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isChanged = false;
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // visibility, 1 is page status and 2 is paging data. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                isChanged = onChangeCount((ObservableField<Integer>) object, fieldId);
                break;
            case 1:
                isChanged = onChangePageStatus((ObservableField<PageStatusLayout.PageStatus>) object, fieldId);
                break;
            case 2:
                isChanged = onChangePagingData((ObservableField<PagingData>) object, fieldId);
                break;
        }
        return isChanged;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        ObservableField<Integer> visibilityField = null;
        ObservableField<PageStatusLayout.PageStatus> statusField = null;
        ObservableField<PagingData> pagingField = null;
        PageStatusLayout.PageStatus status = null;
        PagingData pagingData = null;
        // Taking and clearing the bits together means a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        com.scwang.smart.refresh.layout.listener.OnRefreshListener listenerRefresh = null;
        CommunityRecommendVM dataModel = this.viewModel;
        PageStatusLayout.ReloadListener listenerStatusChanged = null;
        app.spans.SingleClickListener listenerVipClick = null;
        app.spans.SingleClickListener listenerClose = null;
        CharSequence title = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener listenerLoadMore = null;
        int valueVisibility = 0;
        if ((0x1fL & dirtyFlags) != 0L) {
            // Listeners and the title are read only when the model bit or the full-invalidation
            // bit is pending. No field is registered for the title, so a later change to it shows
            // only after the next setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0L) {
                if (dataModel != null) {
                    listenerClose = dataModel.getCloseClickListener();
                    listenerRefresh = dataModel.getRefreshListener();
                    listenerLoadMore = dataModel.getLoadMoreListener();
                    listenerStatusChanged = dataModel.getPageStatusCallback();
                    listenerVipClick = dataModel.getVipClickListener();
                    title = dataModel.getTitleText().get();
                }
            }
            // Example: with only bit 2 set (page status changed), this block is skipped and
            // imageView keeps its visibility. With bit 8 set, it re-registers slot 0 to the new
            // model's field.
            if ((dirtyFlags & 0x19L) != 0L) {
                if (dataModel != null) {
                    visibilityField = dataModel.getVipVisibility();
                }
                // Registering slot 0 routes this field's change callbacks to onChangeCount; with a
                // null model the slot is registered with null.
                this.updateRegistration(0, visibilityField);
                Integer visibilityGetter = visibilityField != null ? visibilityField.get() : (Integer) null;
                // safeUnbox turns a null value into 0, which is View.VISIBLE, so a missing model
                // or empty field shows imageView.
                valueVisibility = ViewDataBinding.safeUnbox(visibilityGetter);
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (dataModel != null) {
                    statusField = dataModel.getPageStatusField();
                }
                // Slot 1 holds the page status field; status stays null when the model or the
                // field is null.
                this.updateRegistration(1, statusField);
                if (statusField != null) {
                    status = statusField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                if (dataModel != null) {
                    pagingField = dataModel.getPagingData();
                }
                // Slot 2 holds the paging data field; pagingData stays null when the model or the
                // field is null.
                this.updateRegistration(2, pagingField);
                if (pagingField != null) {
                    pagingData = pagingField.get();
                }
            }
        }
        // A null model passes null listeners and a null title to the views here.
        if ((0x18L & dirtyFlags) != 0L) {
            ViewExtKt.setOnClickAction(this.image, listenerClose);
            PageStatusExtKt.setStatusListener(this.pageStatusLayout, listenerStatusChanged);
            ViewExtKt.setOnClickAction(this.imageView, listenerVipClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, listenerLoadMore);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, listenerRefresh);
        }
        // Runs even when status is null, so the page status layout receives null after the model
        // is cleared.
        if ((dirtyFlags & 0x1aL) != 0) {
            PageStatusExtKt.setStatus(this.pageStatusLayout, status);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            this.imageView.setVisibility(valueVisibility);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, pagingData);
        }
    }
}
