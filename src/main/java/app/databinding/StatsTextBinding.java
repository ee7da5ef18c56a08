/*
 * Abstract binding that holds three text views, each set once by the constructor and exposed as a
 * final field, while localFieldCount passes to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsTextBinding
        extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public StatsTextBinding(
            Object bindingComponent, View root, int localFieldCount, TextView firstText,
            TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
