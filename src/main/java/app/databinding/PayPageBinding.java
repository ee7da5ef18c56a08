/*
 * Abstract binding base for a pay page that stores fourteen views passed in by a subclass
 * constructor, along with a PayVM slot. It has no rebind logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.wallet.pay.PayVM;
import com.basic.view.recycler_view.SuperRecyclerView;

public abstract class PayPageBinding extends ViewDataBinding {

    /**
     * Public and not final; nothing in this class assigns it.
     */
    public PayVM payViewModel;

    public final ImageView ivBack;

    public final ImageView ivShare;

    public final ImageView ivMore;

    public final ImageView ivAvatar;

    public final LinearLayout llEmpty;

    public final LinearLayout llFooter;

    public final RelativeLayout rlTitleBar;

    public final RelativeLayout rlContent;

    public final SuperRecyclerView recyclerView;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final TextView tvAmount;

    public final TextView tvLabel;

    public final TextView tvAction;


    /**
     * The image parameters come in the order back, avatar, share, more, which differs from the
     * field order, so a subclass must pass the avatar second. Swapping two arguments of the same
     * type still compiles but puts the views in the wrong fields.
     */
    public PayPageBinding(Object bindingComponent, View root, int localFieldCount,
                          ImageView ivBack, ImageView ivAvatar,
                          ImageView ivShare, ImageView ivMore,
                          LinearLayout llEmpty,
                          LinearLayout llFooter,
                          RelativeLayout rlTitleBar,
                          RelativeLayout rlContent,
                          SuperRecyclerView recyclerView,
                          TextView tvTitle, TextView tvSubtitle,
                          TextView tvAmount, TextView tvLabel, TextView tvAction
    ) {
        super(bindingComponent, root, localFieldCount);

        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.ivShare = ivShare;
        this.ivMore = ivMore;

        this.llEmpty = llEmpty;
        this.llFooter = llFooter;
        this.rlTitleBar = rlTitleBar;
        this.rlContent = rlContent;

        this.recyclerView = recyclerView;

        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAmount = tvAmount;
        this.tvLabel = tvLabel;
        this.tvAction = tvAction;

    }
}
