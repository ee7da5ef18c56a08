/*
 * Abstract base holding a layout's views: an included toolbar, two recycler views, five text views
 * and a divider, plus a view model field. The toolbar is a ToolbarBinding for the included layout
 * rather than a plain view. The constructor stores each argument in the matching field, passes the
 * local field count on and binds nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.user.wallet.pay.PayVM;

public abstract class PayFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final com.basic.view.recycler_view.SuperRecyclerView listView;
    @NonNull
    public final com.basic.view.recycler_view.SuperRecyclerView gridView;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView payButton;
    /**
     * Public, mutable and never assigned here, so it stays null until set elsewhere.
     */
    public PayVM mPayViewModel;

    /**
     * Five parameters share the TextView type, so argument position is the only thing tying each
     * one to its field.
     */
    public PayFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , com.basic.view.recycler_view.SuperRecyclerView listView
        , com.basic.view.recycler_view.SuperRecyclerView gridView
        , TextView balanceText
        , TextView amountText
        , TextView payButton
        , TextView noteText
        , TextView priceText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );

        this.toolbar = toolbar;
        this.listView = listView;
        this.gridView = gridView;
        this.balanceText = balanceText;
        this.amountText = amountText;
        this.payButton = payButton;
        this.noteText = noteText;
        this.priceText = priceText;
        this.divider = divider;
    }

    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final View divider;
}
