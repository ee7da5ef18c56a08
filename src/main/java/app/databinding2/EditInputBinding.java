package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import header.HeaderViewModel;

/**
 * Base for the edit form. i is the observed-slot count passed on to ViewDataBinding; the other
 * arguments are stored in the order given.
 */
public abstract class EditInputBinding extends ViewDataBinding {

    public final EditText firstInput;
    public final EditText secondInput;
    public final HeaderViewModel header;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final View bottomDivider;

    public EditInputBinding(Object obj, View view, int i, EditText editText, EditText editText2, HeaderViewModel headerViewModel, TextView textView, TextView textView2, TextView textView3, View view2) {
        super(obj, view, i);
        this.firstInput = editText;
        this.secondInput = editText2;
        this.header = headerViewModel;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.bottomDivider = view2;
    }
}
