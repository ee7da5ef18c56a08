/*
 * Abstract binding for a settings screen with two switches and a title bar. A subclass passes the
 * three views in and the constructor stores them in final fields, while the view-model field stays
 * null until it is assigned elsewhere.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.profile.EmptyViewModel;

import com.basic.view.PageTitleLayout;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    public EmptyViewModel viewModel;

    public final SwitchCompat firstSwitch;

    public final SwitchCompat secondSwitch;

    public final PageTitleLayout titleLayout;

    public ActivitySettingBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            SwitchCompat firstSwitch,
            SwitchCompat secondSwitch,
            PageTitleLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.titleLayout = titleLayout;
    }
}
