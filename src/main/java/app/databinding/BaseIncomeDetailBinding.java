/*
 * Keeps the four texts of one income-detail row (amount, source, status and time) and the
 * IncomeDetailItem they show. A data-binding subclass implements setViewModel to store the item in
 * mViewModel and rebind the texts from it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import income.IncomeDetailItem;

/** The views and variables of layout user_income_detail_vh, bound by HideListItemBinding. */
public abstract class BaseIncomeDetailBinding extends ViewDataBinding {
    public final TextView amountText;
    public final TextView sourceText;
    public final TextView statusText;
    public final TextView timeText;
    protected IncomeDetailItem mViewModel;

    protected BaseIncomeDetailBinding(Object bindingComponent, View root, int localFieldCount,
            TextView amountText,
            TextView sourceText,
            TextView statusText,
            TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.sourceText = sourceText;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    public abstract void setViewModel(IncomeDetailItem mViewModel);

    /**
     * Returns the item last given to setViewModel, or null before the first call.
     */
    public IncomeDetailItem getViewModel() {
        return mViewModel;
    }
}
