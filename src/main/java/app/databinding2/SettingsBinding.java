/*
 * Binds a settings layout that has no bound values: it only gathers its views, wraps an included
 * header and tracks a pending-rebind flag. The second constructor takes the array filled by
 * mapBindings and passes eighteen views to the base class in that class's parameter order. It then
 * wraps slot 1 with HeaderViewModel.bind and keeps slot 0 as the root layout. invalidateAll sets
 * the single flag and executeBindings just clears it, so a pass changes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;
import header.HeaderViewModel;

public class SettingsBinding extends SettingsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.linPrivacySetting, 2);
        viewsWithIds.put(R.id.llHideList, 3);
        viewsWithIds.put(R.id.llBlockList, 4);
        viewsWithIds.put(R.id.llVideoCallSetting, 5);
        viewsWithIds.put(R.id.activity_personal_info_setting_platform_rule, 6);
        viewsWithIds.put(R.id.activity_personal_info_setting_about_app, 7);
        viewsWithIds.put(R.id.activity_personal_info_setting_version, 8);
        viewsWithIds.put(R.id.sivExistNewVersion, 9);
        viewsWithIds.put(R.id.activity_personal_info_setting_version_value, 10);
        viewsWithIds.put(R.id.activity_personal_info_setting_clear_cache, 11);
        viewsWithIds.put(R.id.activity_personal_info_setting_cache_value, 12);
        viewsWithIds.put(R.id.activity_personal_info_setting_privacy_policy, 13);
        viewsWithIds.put(R.id.activity_personal_info_setting_user_profile, 14);
        viewsWithIds.put(R.id.activity_personal_info_setting_suggest_feedback, 15);
        viewsWithIds.put(R.id.activity_personal_info_setting_lin_contactUs, 16);
        viewsWithIds.put(R.id.activity_personal_info_setting_lin_closeaccount, 17);
        viewsWithIds.put(R.id.llAdolescent, 18);
        viewsWithIds.put(R.id.activity_personal_info_setting_logout, 19);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;
    public final HeaderViewModel viewBinder;
    public final LinearLayout settingsRoot;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    // Nothing is bound here; only the pending flags are cleared.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, because invalidateAll in the
        // constructor sets the flag.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero local fields, so this reports no change for any input.
        return false;
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (SuperImageView) bindings[9]
            );
        // A null slot leaves viewBinder null instead of failing, so code that uses it must check
        // for null.
        final Object viewBinder = bindings[1];
        this.viewBinder = viewBinder != null ? HeaderViewModel.bind((View) viewBinder) : null;

        this.settingsRoot = (LinearLayout) bindings[0];
        // The binding tag on the root layout is cleared, and setRootTag then tags the root with
        // this binding, so later lookups on that view find this binding.
        this.settingsRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
