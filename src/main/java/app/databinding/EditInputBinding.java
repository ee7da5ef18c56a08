/*
 * Abstract binding that holds an edit field, an action text view and a divider view for one
 * layout, each fixed once by the subclass constructor after the base setup.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditInputBinding extends ViewDataBinding {
    public final TextView actionView;
    public final View divider;
    public final EditText inputEdit;

    public EditInputBinding(Object bindingComponent, View root, int localFieldCount, EditText inputEdit, TextView actionView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.actionView = actionView;
        this.divider = divider;
    }
}
