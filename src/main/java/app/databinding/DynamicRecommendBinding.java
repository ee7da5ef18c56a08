/*
 * Turns changes in two view models into view updates through one long bit set, mDirtyFlags.
 * Setters and observable callbacks only set bits and request a rebind. executeBindings later takes
 * and clears the bits under the object's lock, rereads only the values whose masks match, moves
 * its listeners onto the observable fields it read, and then pushes those values into the views.
 * Five observable fields use slots 0 to 4, and each slot number passed to updateRegistration must
 * match its case in onFieldChange. The constructor ends with invalidateAll, so the first pass
 * applies every binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.basic.event.AppBindingIds;
import app.databinding.ViewIds;
import app.extensions.PageStatusExtKt;
import app.extensions.SmartRefreshExtKt;
import app.extensions.SuperRecyclerViewExtKt;
import app.extensions.ViewExtKt;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.spans.SingleClickListener;

import com.app.user.dynamic.ui.recommend.DynamicFVM;
import com.app.user.dynamic.ui.recommend.DynamicListFVM;
import com.basic.mixin.PagingData;
import com.basic.view.page.PageStatusLayout;

/**
 * Binds the dynamic screen to two view models. mDynamicVm drives the switch-mode texts, list
 * visibility and scrolling. mDynamicListVm drives paging, refresh and page status. 0x20 and 0x40
 * mark each model as replaced, and 0x80 marks everything stale.
 */
public class DynamicRecommendBinding extends DynamicFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found by id rather than by binding tag to their slots 7 to 11 in the
     * bindings array; slots 0 to 6 are found through their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.title_text, 7);
        sViewsWithIds.put(ViewIds.publish_button, 8);
        sViewsWithIds.put(ViewIds.status_bar_placeholder, 9);
        sViewsWithIds.put(ViewIds.empty_text, 10);
        sViewsWithIds.put(ViewIds.subtitle_text, 11);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.basic.view.page.PageStatusLayout pageStatusLayout;

    public DynamicRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, one slot for each view indexed 0 to 11 in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DynamicRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots and matches the five cases of onFieldChange. The
        // bindings array is ordered by slot, not by parameter order, so each cast picks the slot
        // of the view that the parent expects in that position.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (com.basic.view.StatusBarHolderView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[10]
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tag removes the marker that mapBindings used to find the view, so the
        // view's tag is free again; the same is done for each tagged view below.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageStatusLayout = (com.basic.view.page.PageStatusLayout) bindings[6];
        this.pageStatusLayout.setTag(null);
        this.refreshLayout2.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.subtitleText.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x80, so the first pass applies
        // every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough because every mask in executeBindings contains 0x80, so any
        // other bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Slots 0, 1 and 4 are fields of
        // mDynamicVm, and slots 2 and 3 are fields of mDynamicListVm. An unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVisibleCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangePagingData((androidx.databinding.ObservableField<com.basic.mixin.PagingData>) object, fieldId);
            case 3 :
                return onChangePageStatus((androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus>) object, fieldId);
            case 4 :
                return onChangeHasMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only for the whole-field event eventNone; any other field id
     * returns false, so no rebind is requested. The four handlers below follow the same pattern
     * with bits 0x2, 0x4, 0x8 and 0x10.
     */
    public final boolean onChangeCount(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == AppBindingIds.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisibleCount(androidx.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        if (fieldId == AppBindingIds.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePagingData(androidx.databinding.ObservableField<com.basic.mixin.PagingData> object, int fieldId) {
        if (fieldId == AppBindingIds.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePageStatus(androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> object, int fieldId) {
        if (fieldId == AppBindingIds.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHasMore(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == AppBindingIds.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The model is stored before bit 0x20 is set under the lock, so a pass that sees the bit also
     * reads the new model. That pass then rereads the paging data, the page status and all three
     * listeners.
     */
    public void setListFvm(com.app.user.dynamic.ui.recommend.DynamicListFVM dynamicListFvm) {
        this.mDynamicListVm = dynamicListFvm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(AppBindingIds.eventStart);
        super.requestRebind();
    }
    /**
     * Follows the same sequence as setListFvm, using bit 0x40 and the eventLoad id.
     */
    public void setFvm(com.app.user.dynamic.ui.recommend.DynamicFVM fvm) {
        this.mDynamicVm = fvm;
        synchronized(this) {
            // A new mDynamicVm dirties every view it feeds, because 0x40 is in each of those masks.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(AppBindingIds.eventLoad);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (AppBindingIds.eventStart == variableId) {
            setListFvm((com.app.user.dynamic.ui.recommend.DynamicListFVM) variable);
        }
        else if (AppBindingIds.eventLoad == variableId) {
            setFvm((com.app.user.dynamic.ui.recommend.DynamicFVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read once into a local, so a setter called mid-pass affects only the next
        // pass. A local keeps its default of null or 0 when its model is null; when its read
        // branch is skipped, the matching apply branch below is skipped too.
        DynamicListFVM dynamicListFvm = mDynamicListVm;
        DynamicFVM dynamicFvm = mDynamicVm;
        PageStatusLayout.ReloadListener dynamicListFvmOnPageReloadListener = null;
        PageStatusLayout.PageStatus dynamicListFvmPageStatusGet = null;
        OnLoadMoreListener dynamicListFvmOnLoadMore = null;
        OnRefreshListener dynamicListFvmOnRefresh = null;
        PagingData dynamicListFvmPagingDataGet = null;
        java.lang.Boolean dynamicFvmIsLoadingGet = null;
        int dynamicFvmSwitchModeVisibility = 0;
        int dynamicFvmListVisibility = 0;
        SingleClickListener vmClickGoRelease = null;
        SingleClickListener vmClickSwitchMode = null;

        // 0xac combines the list model's bits 0x4, 0x8, 0x20 and 0x80. For example, a pagingData
        // change leaves only 0x4, which matches 0xac and 0xa4 but not 0xa0 or 0xa8, so only the
        // paging data is reread and only applyPagingData runs below.
        if ((dirtyFlags & 0xacL) != 0) {
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableField<PagingData> dynamicListFvmPagingData = null;
                if (dynamicListFvm != null) {
                    // read dynamicListFvm.pagingData
                    dynamicListFvmPagingData = dynamicListFvm.getPagingData();
                }
                // Moves slot 2's listener to the current field, or drops it when the field is
                // null, so a replaced model no longer feeds this binding.
                updateRegistration(2, dynamicListFvmPagingData);
                if (dynamicListFvmPagingData != null) {
                    // read dynamicListFvm.pagingData.get()
                    dynamicListFvmPagingDataGet = dynamicListFvmPagingData.get();
                }
            }
            // The three listeners are not observed, so they are reread only when the list model is
            // replaced (0x20) or when everything is invalid (0x80).
            if ((dirtyFlags & 0xa0L) != 0 && dynamicListFvm != null) {
                // read dynamicListFvm.onRefresh
                dynamicListFvmOnRefresh = dynamicListFvm.getOnRefresh();
                // read dynamicListFvm.onLoadMore
                dynamicListFvmOnLoadMore = dynamicListFvm.getOnLoadMore();
                // read dynamicListFvm.onPageReloadListener
                dynamicListFvmOnPageReloadListener = dynamicListFvm.getOnRetryClick();
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableField<PageStatusLayout.PageStatus> dynamicListFvmPageStatus = null;
                if (dynamicListFvm != null) {
                    // read dynamicListFvm.pageStatus
                    dynamicListFvmPageStatus = dynamicListFvm.getPageStatusField();
                }
                updateRegistration(3, dynamicListFvmPageStatus);
                if (dynamicListFvmPageStatus != null) {
                    // read dynamicListFvm.pageStatus.get()
                    dynamicListFvmPageStatusGet = dynamicListFvmPageStatus.get();
                }
            }
        }
        // 0xd3 combines mDynamicVm's bits 0x1, 0x2, 0x10, 0x40 and 0x80.
        if ((dirtyFlags & 0xd3L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Integer> dynamicFvmSwitchModeVisibilityField = null;
                if (dynamicFvm != null) {
                    dynamicFvmSwitchModeVisibilityField = dynamicFvm.getEvvaNixTipVisibility();
                }
                updateRegistration(0, dynamicFvmSwitchModeVisibilityField);
                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a missing
                // model or field leaves the views visible.
                dynamicFvmSwitchModeVisibility = ViewDataBinding.safeUnbox(dynamicFvmSwitchModeVisibilityField != null ? dynamicFvmSwitchModeVisibilityField.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<Integer> dynamicFvmListVisibilityField = null;
                if (dynamicFvm != null) {
                    dynamicFvmListVisibilityField = dynamicFvm.getEmptyVisibility();
                }
                updateRegistration(1, dynamicFvmListVisibilityField);
                dynamicFvmListVisibility = ViewDataBinding.safeUnbox(dynamicFvmListVisibilityField != null ? dynamicFvmListVisibilityField.get() : null);
            }
            if ((dirtyFlags & 0xc0L) != 0 && dynamicFvm != null) {
                // read dynamicFvm.goReleaseClickListener
                vmClickGoRelease = dynamicFvm.getPublishClick();
                // read dynamicFvm.switchModeClickListener
                vmClickSwitchMode = dynamicFvm.getMoreClick();
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Boolean> dynamicFvmIsLoading = null;
                if (dynamicFvm != null) {
                    // read dynamicFvm.isLoading
                    dynamicFvmIsLoading = dynamicFvm.getLoading();
                }
                // Slot 4 must match case 4 of onFieldChange, or loading changes would not mark
                // 0x10.
                updateRegistration(4, dynamicFvmIsLoading);
                if (dynamicFvmIsLoading != null) {
                    // read dynamicFvm.isLoading.get()
                    dynamicFvmIsLoadingGet = dynamicFvmIsLoading.get();
                }
            }
        }
        // Only a new mDynamicVm or a full invalidation reaches this branch. The same switch-mode
        // listener goes to both emptyText and subtitleText.
        if ((dirtyFlags & 0xc0L) != 0) {
                ViewExtKt.setOnClickAction(this.titleText, vmClickGoRelease);
                ViewExtKt.setOnClickAction(this.emptyText, vmClickSwitchMode);
                ViewExtKt.setOnClickAction(this.subtitleText, vmClickSwitchMode);
        }
        // Only the invalidate bit triggers this branch, so the fixed empty-state text is set on
        // the first pass and after each invalidateAll, never on a model change.
        if ((dirtyFlags & 0x80L) != 0) {
                PageStatusExtKt.setEmptyText(this.pageStatusLayout, "暂时还没有动态\n去其他地方逛逛吧");
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // When the list model is null, all three listeners are passed as null.
                PageStatusExtKt.setStatusListener(this.pageStatusLayout, dynamicListFvmOnPageReloadListener);
                SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout2, dynamicListFvmOnLoadMore);
                SmartRefreshExtKt.setRefreshListener(this.refreshLayout2, dynamicListFvmOnRefresh);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
                PageStatusExtKt.setStatus(this.pageStatusLayout, dynamicListFvmPageStatusGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
                SmartRefreshExtKt.applyPagingData(this.refreshLayout2, dynamicListFvmPagingDataGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // Uses slot 1's value, which is 0 (View.VISIBLE) when mDynamicVm or its field is
                // null.
                this.secondRecyclerView.setVisibility(dynamicFvmListVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // The loading value is passed as a Boolean and is null when mDynamicVm or its
                // field is null.
                SuperRecyclerViewExtKt.setScrollEnabled(this.secondRecyclerView, dynamicFvmIsLoadingGet, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                // One value drives both views, so emptyText and subtitleText are always shown or
                // hidden together.
                this.emptyText.setVisibility(dynamicFvmSwitchModeVisibility);
                this.subtitleText.setVisibility(dynamicFvmSwitchModeVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dynamicFvm.switchModeVisibility
        flag 1 (0x2L): dynamicFvm.listVisibility
        flag 2 (0x4L): dynamicListFvm.pagingData
        flag 3 (0x8L): dynamicListFvm.pageStatus
        flag 4 (0x10L): dynamicFvm.isLoading
        flag 5 (0x20L): dynamicListFvm
        flag 6 (0x40L): dynamicFvm
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
