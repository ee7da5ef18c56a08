/*
 * Binds a settings screen with two switches and a title bar, wiring the title's back action to the
 * view model's click listener. setViewModel stores the model, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags and clears them
 * under the lock. If either bit is set, it reads the listener and installs it through
 * setOnBackClick.
 */
package app.databinding2;

import pager.PageTitleLayoutKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class PushSettingsBinding extends ActivitySettingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are the switches; slot 1, the title layout, has no id entry here.
        sViewsWithIds.put(R.id.pushSwitch, 2);
        sViewsWithIds.put(R.id.hideLocationSwitch, 3);
    }
    // views
    public final LinearLayout rootLayout;

    public PushSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PushSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2, matching the base constructor's order for the two
        // switches.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.basic.view.PageTitleLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is the view model; any other id returns false.
        if (22 == variableId) {
            setViewModel((app.profile.EmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.profile.EmptyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            app.spans.SingleClickListener viewModelClickListener = null;
            // The model is read through the BaseViewModel type, and only getClickListener is used
            // from it.
            com.basic.BaseViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model the listener stays null, and that null is passed on to the
                // title layout.
                if (viewModel != null) {
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                }
        }
        // The first pass after construction has flags 0x2, so the listener is set even before any
        // view model arrives.
        if ((dirtyFlags & 0x3L) != 0) {

                PageTitleLayoutKt.setOnBackClick(this.titleLayout, viewModelClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
