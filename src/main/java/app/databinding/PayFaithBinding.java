package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.wallet.pay.faith.PayFaithViewModel;
import com.basic.view.StatusBarHolderView;
import com.basic.view.recycler_view.SuperRecyclerView;

/**
 * Views are fixed at construction. Only viewModel can change, and it is null until set.
 */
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
    public PayFaithViewModel viewModel;
    public final StatusBarHolderView statusBarHolder;
    public final TextView submitText;
    public final TextView tipText;
    public final TextView titleText;

    /**
     * Views are matched by position, not by field order. textView5 becomes titleText, and
     * textView6 to textView9 become tipText, confirmText, submitText and cancelText. Callers must
     * pass views in this order.
     */
    public PayFaithBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, ImageView imageView, ImageView imageView2, RCRelativeLayout rCRelativeLayout, TextView textView2, TextView textView3, StatusBarHolderView statusBarHolderView, TextView textView4, SuperRecyclerView superRecyclerView, TextView textView5, SuperRecyclerView superRecyclerView2, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = textView;
        this.backImage = imageView;
        this.helpImage = imageView2;
        this.cardLayout = rCRelativeLayout;
        this.balanceText = textView2;
        this.rechargeText = textView3;
        this.statusBarHolder = statusBarHolderView;
        this.ruleText = textView4;
        this.recordList = superRecyclerView;
        this.detailList = superRecyclerView2;
        this.tipText = textView6;
        this.confirmText = textView7;
        this.submitText = textView8;
        this.cancelText = textView9;
        // titleText comes from the parameter between the two SuperRecyclerViews, so it is not one
        // of the trailing TextViews.
        this.titleText = textView5;
    }
}
