/*
 * Abstract data binding base for a list item that holds an avatar image, three text views, a price
 * and content label, and a divider view. It also carries a mutable FriendListViewModel field that
 * concrete bindings fill in.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import app.friendlist.FriendListViewModel;

public abstract class ItemBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final BLTextView contentText;
    public final BLTextView priceText;
    /**
     * The only field that is not final; the constructor leaves it null.
     */
    public FriendListViewModel itemVM;
    public final TextView nameText;
    public final TextView timeText;
    public final BLView dividerView;

    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, BLTextView contentText, BLTextView priceText, TextView nameText, TextView timeText, BLView dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.dividerView = dividerView;
    }

}
