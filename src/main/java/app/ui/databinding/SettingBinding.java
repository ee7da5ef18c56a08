/*
 * Holds the three views of a setting row (a title, a description and a toggle switch) plus a
 * public settingVM field that the constructor leaves null. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores the views.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.app.room.turntable.setting.SettingVM;

public abstract class SettingBinding extends ViewDataBinding {
    public final TextView descText;
    public final TextView titleText;
    public final SwitchCompat toggleSwitch;

    public SettingVM settingVM;

    public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat toggleSwitch, TextView descText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleSwitch = toggleSwitch;
        this.descText = descText;
        this.titleText = titleText;
    }
}
