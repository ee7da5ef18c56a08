/*
 * Abstract binding base that holds five views passed in by a subclass as public final fields: an
 * image, an editable input, a hint label, a status-bar spacer and an action label. It has no view
 * model field and no binding logic. The subclass decides which mapped view fills each parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.basic.view.StatusBarHolderView;

public abstract class TextInputBindingBase  extends androidx.databinding.ViewDataBinding  {

    public final android.widget.ImageView imageView;
    public final EditText inputEdit;
    public final TextView hintText;
    public final StatusBarHolderView statusBarHolder;
    public final TextView actionText;

    public TextInputBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imageView
        , EditText inputEdit
        , TextView hintText
        , StatusBarHolderView statusBarHolder
        , TextView actionText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.inputEdit = inputEdit;
        this.hintText = hintText;
        this.statusBarHolder = statusBarHolder;
        this.actionText = actionText;
    }
}
