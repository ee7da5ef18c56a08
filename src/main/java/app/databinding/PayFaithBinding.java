/*
 * Abstract holder for the pay faith screen's views: amount, balance, rule and title texts; a
 * rounded card; two SuperRecyclerView lists; back and help images; a status bar spacer; and tip,
 * confirm, submit and cancel texts. It also has a slot for a PayFaithViewModel. There is no logic
 * here. The constructor only stores each view argument in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.wallet.pay.faith.PayFaithViewModel;
import com.basic.view.StatusBarHolderView;
import com.basic.view.recycler_view.SuperRecyclerView;

public abstract class PayFaithBinding extends ViewDataBinding {
    public final TextView amountText;
    public final ImageView backImage;
    public final TextView balanceText;
    public final TextView cancelText;
    public final RCRelativeLayout cardLayout;
    public final TextView confirmText;
    public final SuperRecyclerView detailList;
    public final ImageView helpImage;
    public final TextView rechargeText;
    public final TextView ruleText;
    public final SuperRecyclerView recordList;
    /**
     * Not assigned by the constructor, so it stays null until a subclass or caller sets it.
     */
    public PayFaithViewModel viewModel;
    public final StatusBarHolderView statusBarHolder;
    public final TextView submitText;
    public final TextView tipText;
    public final TextView titleText;

    /**
     * Views are matched by position, not by field order. titleText comes between the two lists,
     * and tipText, confirmText, submitText and cancelText come last. Callers must
     * pass views in this order.
     */
    public PayFaithBinding(Object bindingComponent, View root, int localFieldCount, TextView amountText, ImageView backImage, ImageView helpImage, RCRelativeLayout cardLayout, TextView balanceText, TextView rechargeText, StatusBarHolderView statusBarHolder, TextView ruleText, SuperRecyclerView recordList, TextView titleText, SuperRecyclerView detailList, TextView tipText, TextView confirmText, TextView submitText, TextView cancelText) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.backImage = backImage;
        this.helpImage = helpImage;
        this.cardLayout = cardLayout;
        this.balanceText = balanceText;
        this.rechargeText = rechargeText;
        this.statusBarHolder = statusBarHolder;
        this.ruleText = ruleText;
        this.recordList = recordList;
        this.detailList = detailList;
        this.tipText = tipText;
        this.confirmText = confirmText;
        this.submitText = submitText;
        this.cancelText = cancelText;
        // Assigned last, but it still receives the tenth view argument, between recordList and
        // detailList.
        this.titleText = titleText;
    }
}
