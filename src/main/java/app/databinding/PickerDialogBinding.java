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
     * Views arrive by position: both TextViews first, then both pickers, with the left one first
     * in each pair. Subclasses must keep this order.
     */
    public PickerDialogBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextPickerView textPickerView, TextPickerView textPickerView2) {
        super(obj, view, i);
        this.leftText = textView;
        this.rightText = textView2;
        this.leftPicker = textPickerView;
        this.rightPicker = textPickerView2;
    }
}
