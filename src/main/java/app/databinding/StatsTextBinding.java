package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with three text views. It only stores the views passed in.
 */
public abstract class StatsTextBinding
        extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public StatsTextBinding(
            Object paramObject, View paramView, int paramInt, TextView paramTextView1,
            TextView paramTextView2, TextView paramTextView3) {
        super(paramObject, paramView, paramInt);

        this.firstText = paramTextView1;
        this.secondText = paramTextView2;
        this.thirdText = paramTextView3;
    }
}
