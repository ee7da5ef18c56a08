/*
 * Holds the five views of a friend list row and its FriendListItemModel variable. A subclass
 * stores the views once from its constructor and fills viewModel through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.friend.list.FriendListItemModel;

/** The views and variable of layout item_im_friend_list. */
public abstract class ItemImFriendListBinding extends ViewDataBinding {
    public final View divider;
    public final TextView firstTextView;
    public final View iconView;
    public final ImageView imageView;
    public final TextView secondTextView;
    /**
     * Only a subclass writes this field, in setViewModel. It is null until then, and that is what
     * getViewModel returns on a fresh binding.
     */
    protected FriendListItemModel viewModel;

    protected ItemImFriendListBinding(Object bindingComponent, View root, int localFieldCount,
            View divider,
            TextView firstTextView,
            View iconView,
            ImageView imageView,
            TextView secondTextView) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.firstTextView = firstTextView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.secondTextView = secondTextView;
    }

    public abstract void setViewModel(FriendListItemModel viewModel);

    public FriendListItemModel getViewModel() {
        return viewModel;
    }
}
