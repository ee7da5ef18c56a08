/*
 * Abstract binding that holds two TextPickerView instances, one left and one right, each with a
 * TextView on the same side, all fixed in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.view.TextPickerView;

public abstract class PickerDialogBinding extends ViewDataBinding {
    public final TextView leftText;
    public final TextPickerView leftPicker;
    public final TextView rightText;
    public final TextPickerView rightPicker;

    /**
     * Both text views come before both pickers here, unlike the field order.
     */
    public PickerDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView leftText, TextView rightText, TextPickerView leftPicker, TextPickerView rightPicker) {
        super(bindingComponent, root, localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftPicker = leftPicker;
        this.rightPicker = rightPicker;
    }
}
