/*
 * Keeps a coin icon and two text views as public final fields, set once after the constructor
 * hands off to ViewDataBinding. It also has a protected CreateRoomItemViewModel field with no
 * setter or getter here, so only subclasses or classes in this package reach it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_dialog_create_room, bound by CoinViewBinding. */
public abstract class BaseCoinBinding extends ViewDataBinding {
    protected app.match.dialog.CreateRoomItemViewModel viewModel;
    public final ImageView ivCoin;
    public final TextView coinText;
    public final TextView unitText;

    protected BaseCoinBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivCoin,
            TextView coinText,
            TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.ivCoin = ivCoin;
        this.coinText = coinText;
        this.unitText = unitText;
    }
}
