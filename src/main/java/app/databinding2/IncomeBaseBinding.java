/*
 * Holds the two text views tvCancel and tvIncome of one layout as final fields, set once by a
 * subclass constructor that has found them by id.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_matchmaker_util, bound by IncomeCancelBinding. */
public abstract class IncomeBaseBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvIncome;

    protected IncomeBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvCancel,
            TextView tvIncome) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvIncome = tvIncome;
    }
}
