/*
 * Abstract binding base that stores two labels handed in by a subclass as public final fields,
 * after the superclass has set up localFieldCount observable slots. It holds no binding logic.
 */
package app.databinding;

import android.view.View;

public abstract class TwoTextBindingBase  extends androidx.databinding.ViewDataBinding  {

    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;

    public TwoTextBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
