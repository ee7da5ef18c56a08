/*
 * Binds the hide-list screen's refresh layout, page status layout and title bar to a view model.
 * setAvm and the two observable-field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the bits and reapplies only the groups whose masks
 * match: listeners and empty text, page status, or paging data. Observable fields are watched
 * through updateRegistration slots 0 and 1, which route later changes back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.extensions.PageStatusExtKt;
import app.extensions.SmartRefreshExtKt;
import app.basic.event.EventCodes;
import app.basic.event.ResourceIds;
import app.spans.SingleClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import pager.PageTitleLayoutKt;

import com.app.user.member.ui.member.hide_list.HideListAVM;
import com.basic.mixin.PagingData;
import com.basic.view.PageTitleLayout;
import com.basic.view.page.PageStatusLayout;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Dirty bits: 0x1 page status field, 0x2 paging data field, 0x4 mViewModel replaced, 0x8 full invalidate.
 */
public class HideListBinding extends BaseHideListBinding { 
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view is found by id and placed in slot 4; slots 0 to 3 are the views the
        // constructor unwraps and clears the tags of.
        sViewsWithIds.put(ResourceIds.recyclerView, 4); 
    }

    public final ConstraintLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;
    public final PageStatusLayout pageStatusLayout;
    public long mDirtyFlags = -1L;

    public HideListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public HideListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 reserves observer slots 0 and 1, which updateRegistration fills
        // with the page status and paging fields and onFieldChange switches on.
        super(bindingComponent, root, 2, (PageTitleLayout) bindings[1], (SuperRecyclerView) bindings[4]); 

        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout)bindings[2];
        this.refreshLayout.setTag(null);
        this.pageStatusLayout = (PageStatusLayout)bindings[3];
        this.pageStatusLayout.setTag(null);
        // pageTitle was stored by the parent constructor, so its tag can only be cleared after
        // super returns.
        this.pageTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 before any view model is bound, so the first pass takes every branch of
        // executeBindings.
        invalidateAll();
    }
    
    /**
     * Any id other than eventLoad returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (EventCodes.eventLoad == variableId) {
            setAvm((HideListAVM) variable);
        } else {
            variableSet = false;
        }
        
        return variableSet;
    }

        
    /**
     * Bit 0x4 appears in every mask below, so a new mViewModel rebinds listeners, status and paging.
     */
    public void setAvm(@Nullable HideListAVM mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(EventCodes.eventLoad);
        super.requestRebind();
    }
        
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for page status, 1 for paging
        // data; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePageStatus((ObservableField<PageStatusLayout.PageStatus>) object, fieldId);
            case 1 :
                return onChangePagingData((ObservableField<PagingData>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as eventNone sets bit 0x1; any other fieldId returns false and leaves
     * the flags unchanged.
     */
    public final boolean onChangePageStatus(ObservableField<PageStatusLayout.PageStatus> avmPageStatusField, int fieldId) {
        if (fieldId == EventCodes.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangePageStatus, but for bit 0x2 and the paging field in slot 1.
     */
    public final boolean onChangePagingData(ObservableField<PagingData> avmPagingData, int fieldId) {
        if (fieldId == EventCodes.eventNone) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops pending field bits, but 0x8 is in every mask
                // of executeBindings, so no group is skipped.
                mDirtyFlags = 0x8;
        }
        requestRebind();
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

    /**
     * Takes a snapshot of the flags and clears them under the lock, so changes that arrive while
     * views are being updated set fresh bits for a later pass. Example: only the paging field
     * changed, so dirtyFlags is 0x2. Masks 0xc and 0xd miss and 0xe hits, so only applyPagingData
     * runs, and listeners and status stay as they were.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every read in this pass uses the same
        // instance even if setAvm runs meanwhile.
        final HideListAVM viewModel = mViewModel;
        OnRefreshListener avmRefreshListener;
        PagingData avmPagingDataValue;
        OnLoadMoreListener avmLoadMoreListener;
        String avmEmptyText;
        PageStatusLayout.PageStatus avmPageStatus;
        SingleClickListener avmTitleClickListener;
        PageStatusLayout.ReloadListener avmReloadListener;

        // 0xf covers every bit and each later mask is a subset of it, so the nulls in the else
        // branch are never passed to a view.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xc: listeners and empty text are reread only on a new mViewModel or a full invalidate,
                // never on a field change alone.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read mViewModel.titleClickListener
                    avmTitleClickListener = viewModel.getTitleClickListener();
                    // read mViewModel.refreshListener
                    avmRefreshListener = viewModel.getRefreshListener();
                    // read mViewModel.loadMoreListener
                    avmLoadMoreListener = viewModel.getLoadMoreListener();
                    // read mViewModel.reloadListener
                    avmReloadListener = viewModel.getRetryListener();
                    // read mViewModel.emptyText
                    avmEmptyText = viewModel.getEmptyText();
                } else {
                    // These nulls reach the views only when 0xc is set and there is no view model;
                    // with 0xc clear, the setter block below is skipped.
                    avmTitleClickListener = null;
                    avmRefreshListener = null;
                    avmLoadMoreListener = null;
                    avmReloadListener = null;
                    avmEmptyText = null;
                }
                // 0xd: page status follows bit 0x1, a new mViewModel or a full invalidate.
                if ((dirtyFlags & 0xdL) != 0) {
                    ObservableField<PageStatusLayout.PageStatus> avmPageStatusField;
                    if (viewModel != null) {
                        // read mViewModel.pageStatusField
                        avmPageStatusField = viewModel.getPageStatusField();
                    } else {
                        avmPageStatusField = null;
                    }
                    // Moves the slot-0 observer to the current field; with null, the old field
                    // stops being observed, so a replaced view model no longer triggers
                    // onChangePageStatus.
                    updateRegistration(0, avmPageStatusField);

                    // A null field yields a null status, and setStatus still receives it whenever
                    // 0xd is set.
                    if (avmPageStatusField != null) {
                        // read mViewModel.pageStatusField.get()
                        avmPageStatus = avmPageStatusField.get();
                    } else {
                        avmPageStatus = null;
                    }
                } else {
                    avmPageStatus = null;
                }
                // 0xe: paging data follows bit 0x2, a new mViewModel or a full invalidate.
                if ((dirtyFlags & 0xeL) != 0) {
                    ObservableField<PagingData> avmPagingData;
                    if (viewModel != null) {
                        // read mViewModel.pagingData
                        avmPagingData = viewModel.getPagingData();
                    } else {
                        avmPagingData = null;
                    }
                    // Slot 1 follows the same rule as slot 0, but for the paging field and
                    // onChangePagingData.
                    updateRegistration(1, avmPagingData);

                    if (avmPagingData != null) {
                        // read mViewModel.pagingData.get()
                        avmPagingDataValue = avmPagingData.get();
                    } else {
                        avmPagingDataValue = null;
                    }
                } else {
                    avmPagingDataValue = null;
                }
        } else {
            // This branch is reached only when no bit is set, such as a pass right after another
            // pass cleared the flags; every setter below is then skipped.
            avmEmptyText = null;
            avmReloadListener = null;
            avmRefreshListener = null;
            avmTitleClickListener = null;
            avmPagingDataValue = null;
            avmLoadMoreListener = null;
            avmPageStatus = null;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null mViewModel, null listeners and null empty text are passed.
            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, avmLoadMoreListener);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, avmRefreshListener);
            PageStatusExtKt.setEmptyText(this.pageStatusLayout, avmEmptyText);
            PageStatusExtKt.setStatusListener(this.pageStatusLayout, avmReloadListener);
            PageTitleLayoutKt.setOnBackClick(this.pageTitle, avmTitleClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null mViewModel or null field passes null paging data.
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, avmPagingDataValue);
        }
        // Example: a status field change alone gives 0x1, which matches only 0xd, so setStatus
        // runs while listeners and paging data are untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            PageStatusExtKt.setStatus(this.pageStatusLayout, avmPageStatus);
        }
    }
}
