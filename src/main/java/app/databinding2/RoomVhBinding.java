/*
 * Exposes a room row's avatar image and the RoomItemVM it shows. RoomVhBindingImpl implements
 * setViewModel and binds the rest of the row from that model.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import evvanix.room.list.RoomItemVM;

/** The views and variable of layout room_vh. */
public abstract class RoomVhBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    /**
     * Null until setViewModel runs.
     */
    protected RoomItemVM viewModel;

    protected RoomVhBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivAvatar) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
    }

    public abstract void setViewModel(RoomItemVM viewModel);

    public RoomItemVM getViewModel() {
        return viewModel;
    }
}
