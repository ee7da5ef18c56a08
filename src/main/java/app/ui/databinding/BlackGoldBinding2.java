/*
 * Binds a BlackGoldVM to a page made of a title bar, a pull-to-refresh layout, a page-status
 * layout and a recycler view. A long bitmask, dirtyFlag, records what needs rebinding: 0x1 for the
 * hint text field, 0x2 for the page status field, 0x4 for the paging data field, 0x8 for a new
 * view model and 0x10 for a full invalidation. Field-change callbacks and setViewModel set bits
 * under the object's lock. executeBindings takes and clears the mask under the same lock, reads
 * only the dirty values and then applies them to the views through extension helpers.
 */
package app.ui.databinding;

import app.spans.SingleClickListener;
import pager.PageTitleLayoutKt;
import app.extensions.SmartRefreshExtKt;
import app.extensions.PageStatusExtKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.app.room.turntable.black_gold.BlackGoldVM;
import com.basic.mixin.PagingData;
import com.basic.view.page.PageStatusLayout;

public class BlackGoldBinding2 extends BlackGoldBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are views reached by id rather than by binding tag; the recycler view goes to slot 4
     * of the array filled by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(app.res.ViewIds.recycler_view, 4);
    }
    // views
    public final com.noober.background.view.BLConstraintLayout layoutRoot;
    public final com.basic.view.page.PageStatusLayout pageStatusLayout;
    // dirty flags
    public long dirtyFlag = -1L;
    /** set dirty, and mark it as pendingRefresh with [ALL] property */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing because 0x10 is part of every mask tested in
            // executeBindings (0x19, 0x18, 0x1a, 0x1c), so this single bit already refreshes every
            // view.
            dirtyFlag = 0x10L;
        }
        requestRebind();
    }

    /** is some thing pending, dirty, or not-updated-yet for this binding */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlag != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.res.BindingIds.viewModel == variableId) {
            setViewModel((com.app.room.turntable.black_gold.BlackGoldVM) variable);
        }
        else {
            // Any other variable id is rejected with false; a viewModel value of the wrong type
            // fails the cast with ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    public BlackGoldBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the four tagged views at 0 to 3 and the id-mapped recycler view at 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public BlackGoldBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Three is the number of observable fields this binding registers, matching local ids 0 to
        // 2 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (com.basic.view.PageTitleLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.basic.view.recycler_view.SuperRecyclerView) bindings[4]
        );
        // views bind.
        this.layoutRoot = (com.noober.background.view.BLConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.pageStatusLayout = (com.basic.view.page.PageStatusLayout) bindings[3];
        this.pageStatusLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    // Maps the index of a registered observable field to its change handler.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the index given to updateRegistration: 0 hint text, 1 page status, 2
        // paging data; an unknown index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHintText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmStatus((androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus>) object, fieldId);
            case 2 :
                return onChangeVmPaging((androidx.databinding.ObservableField<com.basic.mixin.PagingData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmHintText(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        // Only a whole-object change (_all) marks the hint bit, and returning true makes the
        // framework request a rebind; other property ids are ignored.
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                this.dirtyFlag |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmStatus(androidx.databinding.ObservableField<com.basic.view.page.PageStatusLayout.PageStatus> field, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                this.dirtyFlag |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmPaging(androidx.databinding.ObservableField<com.basic.mixin.PagingData> field, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                this.dirtyFlag |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // Pushes the view model values whose dirty bits are set into the views.
    @Override
    public void executeBindings() {
        long _dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being wiped.
            _dirtyFlags = dirtyFlag;
            dirtyFlag = 0;
        }

        // When vm is null every getter below is skipped, each observable slot is unregistered and
        // the views receive null values.
        BlackGoldVM vm = blackGoldVM;
        com.basic.view.page.PageStatusLayout.PageStatus vmPageStatusFieldGet = null;
        OnRefreshListener vmOnRefreshListener = null;
        com.basic.mixin.PagingData vmPagingDataGet = null;
        java.lang.String vmHintTextGet = null;
        com.basic.view.page.PageStatusLayout.ReloadListener vmRetryListener = null;
        SingleClickListener vmClickListener = null;

        // 0x1f is the union of all five bits, so nothing is read when no bit is set.
        if ((_dirtyFlags & 0x1fL) != 0) {

            // Example: a hint text change leaves 0x1, and 0x1 & 0x19 is nonzero, so only this
            // block and the setEmptyText step run; a status change (0x2) skips it because 0x2 &
            // 0x19 is 0.
            if ((_dirtyFlags & 0x19L) != 0) {
                ObservableField<String> vmHintText = null;
                if (vm != null) {
                    vmHintText = vm.getHintText();
                }
                // Re-registers slot 0 on the current field and drops the listener on any previous
                // one, so swapping the view model moves observation to the new model's field.
                updateRegistration(0, vmHintText);
                if (vmHintText != null) {
                    vmHintTextGet = vmHintText.get();
                }
            }
            // The three listeners are plain values, not observables, so they are re-read only for
            // a new view model (0x8) or a full invalidation (0x10).
            if ((_dirtyFlags & 0x18L) != 0) {
                if (vm != null) {
                    vmClickListener = vm.getClickListener();
                    vmOnRefreshListener = vm.getOnRefreshListener();
                    vmRetryListener = vm.getRetryListener();
                }
            }
            if ((_dirtyFlags & 0x1aL) != 0) {
                ObservableField<PageStatusLayout.PageStatus> vmPageStatusField = null;
                if (vm != null) {
                    vmPageStatusField = vm.getPageStatusField();
                }
                updateRegistration(1, vmPageStatusField);
                if (vmPageStatusField != null) {
                    vmPageStatusFieldGet = vmPageStatusField.get();
                }
            }
            if ((_dirtyFlags & 0x1cL) != 0) {
                ObservableField<PagingData> vmPagingData = null;
                if (vm != null) {
                    vmPagingData = vm.getPagingData();
                }
                updateRegistration(2, vmPagingData);
                if (vmPagingData != null) {
                    vmPagingDataGet = vmPagingData.get();
                }
            }
        }
        // batch finished
        if ((_dirtyFlags & 0x19L) != 0) {
            PageStatusExtKt.setEmptyText(this.pageStatusLayout, vmHintTextGet);
        }
        if ((_dirtyFlags & 0x18L) != 0) {
            PageStatusExtKt.setStatusListener(this.pageStatusLayout, vmRetryListener);
            PageTitleLayoutKt.setOnBackClick(this.titleLayout, vmClickListener);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, vmOnRefreshListener);
        }
        if ((_dirtyFlags & 0x1aL) != 0) {
            PageStatusExtKt.setStatus(this.pageStatusLayout, vmPageStatusFieldGet);
        }
        if ((_dirtyFlags & 0x1cL) != 0) {
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, vmPagingDataGet);
        }

    }

    /**
     * A new view model sets 0x8, which lies in every mask, so the next pass re-reads every value
     * and re-registers all three fields; notifyPropertyChanged tells observers of this binding
     * that viewModel changed.
     */
    public void setViewModel(BlackGoldVM blackGoldVM) {
        this.blackGoldVM = blackGoldVM;
        synchronized(this) {
            dirtyFlag |= 0x8L;
        }
        notifyPropertyChanged(app.res.BindingIds.viewModel);
        super.requestRebind();
    }
}
