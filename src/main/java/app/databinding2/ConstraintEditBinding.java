/*
 * Abstract holder for five views of an edit row: a ConstraintLayout, an EditText, an ImageView, a
 * TextView and a divider View. The constructor passes the component, root and field count on to
 * ViewDataBinding, then stores each view in its final field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintEditBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final android.widget.EditText editText;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textView;

    /**
     * Views bind by position only. Subclasses must pass them in this order, and dividerView, typed
     * as plain View, accepts any view at all.
     */
    public ConstraintEditBinding(Object bindingComponent, View root, int fieldCount
            , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
            , android.widget.EditText editText
            , android.widget.ImageView imageView
            , android.widget.TextView textView
            , android.view.View dividerView
    ) {
        super(bindingComponent, root, fieldCount);
        this.constraintLayout = constraintLayout;
        this.editText = editText;
        this.imageView = imageView;
        this.textView = textView;
        this.dividerView = dividerView;
    }

    public final android.view.View dividerView;

}
