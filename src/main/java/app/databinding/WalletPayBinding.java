/*
 * Declares the abstract base for a wallet pay layout binding, holding final references to fourteen
 * views and a PayVM variable named payVm. A subclass locates the views and passes them in the
 * fixed order of the constructor parameters. payVm is a plain mutable field with no setter here.
 * The class itself contains no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.user.wallet.pay.PayVM;
import com.basic.view.recycler_view.SuperRecyclerView;

public abstract class WalletPayBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final ImageView moreView;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final SuperRecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView actionText;
    // variables
    public PayVM payVm;

    /**
     * bindingComponent is typed as Object and passed straight to ViewDataBinding. localFieldCount
     * goes with it and gives the number of observable slots the subclass will register.
     */
    public WalletPayBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView avatarView
            , ImageView backView
            , ImageView closeView
            , ImageView moreView
            , LinearLayout leftLayout
            , LinearLayout rightLayout
            , RelativeLayout topLayout
            , RelativeLayout bottomLayout
            , SuperRecyclerView recyclerView
            , TextView titleText
            , TextView subtitleText
            , TextView priceText
            , TextView balanceText
            , TextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        // Each view is assigned exactly once here. Because the fields are final, none can be
        // replaced after construction.
        this.avatarView = avatarView;
        this.backView = backView;
        this.closeView = closeView;
        this.moreView = moreView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.balanceText = balanceText;
        this.actionText = actionText;
    }

}
