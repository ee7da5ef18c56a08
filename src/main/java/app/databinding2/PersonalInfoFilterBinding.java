/*
 * Binds a personal-info filter screen whose executeBindings writes nothing to the views. It maps
 * the inflated tree into nine slots and hands seven TextViews to StatsTextBinding. It keeps the
 * root LinearLayout and an optional included header, and it tracks a single dirty bit.
 * Construction runs mapBindings, the super constructor, tag clearing, setRootTag and invalidateAll
 * in that order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

import header.HeaderViewModel;

public class PersonalInfoFilterBinding extends StatsTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // View ids fill slots 2 to 8, while the constructor reads slots 0 and 1 separately as the
        // root and the included header.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewId.personal_info_tv_targetAge, 2);
        sViewsWithIds.put(R.ViewId.activity_personal_info_filter_condition_age, 3);
        sViewsWithIds.put(R.ViewId.personal_info_tv_targetLocation, 4);
        sViewsWithIds.put(R.ViewId.activity_personal_info_filter_condition_location, 5);
        sViewsWithIds.put(R.ViewId.personal_info_tv_targetHometown, 6);
        sViewsWithIds.put(R.ViewId.activity_personal_info_filter_condition_former_site, 7);
        sViewsWithIds.put(R.ViewId.activity_personal_info_filter_condition_tv_save, 8);
    }

    // views
    public final LinearLayout rootLayout;
    public final HeaderViewModel includedFilterLayout;

    /**
     * The value -1 marks every bit pending until the constructor's invalidateAll call narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public PersonalInfoFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 has to cover the highest slot index used below, which is 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public PersonalInfoFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );

        // Slot 1 may be empty, so a header binding is created only when that view exists;
        // otherwise the field stays null.
        this.includedFilterLayout = bindings[1] != null ? HeaderViewModel.bind((View) bindings[1]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the only dirty bit and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observables are registered, so no change is ever
        // claimed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
