package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditInputBinding extends ViewDataBinding {
    public final TextView actionView;
    public final View divider;
    public final EditText inputEdit;

    /**
     * The order is edit text, action text, divider, which differs from the field declarations.
     */
    public EditInputBinding(Object obj, View view, int i, EditText editText, TextView textView, View view2) {
        super(obj, view, i);
        this.inputEdit = editText;
        this.actionView = textView;
        this.divider = view2;
    }
}
