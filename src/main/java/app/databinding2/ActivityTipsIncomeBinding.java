/*
 * Holds the five TextViews of an income screen as public final fields: the more, recharge and
 * withdraw buttons and the income and frozen-income texts. A subclass constructor sets each of
 * them once.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout simen_activity_tips_income. */
public abstract class ActivityTipsIncomeBinding extends ViewDataBinding {
    public final TextView btnMore;
    public final TextView btnRecharge;
    public final TextView btnWithdraw;
    public final TextView tvFrozenIncome;
    public final TextView tvIncome;

    protected ActivityTipsIncomeBinding(Object bindingComponent, View root, int localFieldCount,
            TextView btnMore,
            TextView btnRecharge,
            TextView btnWithdraw,
            TextView tvFrozenIncome,
            TextView tvIncome) {
        // The base class sizes its table of observed fields from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.btnMore = btnMore;
        this.btnRecharge = btnRecharge;
        this.btnWithdraw = btnWithdraw;
        this.tvFrozenIncome = tvFrozenIncome;
        this.tvIncome = tvIncome;
    }
}
