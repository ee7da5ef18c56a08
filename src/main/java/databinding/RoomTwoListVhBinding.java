/*
 * Holds a room-list row's mapped view and its RoomTwoListVH model. RoomTwoListVhBindingImpl
 * implements setViewModel and reads viewModel back in its executeBindings.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.room.two.list.RoomTwoListVH;

/** The views and variable of layout room_two_list_vh. */
public abstract class RoomTwoListVhBinding extends ViewDataBinding {
    public final View imageFirst;
    /**
     * Null until setViewModel is called; while it is null the subclass binds empty values.
     */
    protected RoomTwoListVH viewModel;

    protected RoomTwoListVhBinding(Object bindingComponent, View root, int localFieldCount,
            View imageFirst) {
        super(bindingComponent, root, localFieldCount);
        this.imageFirst = imageFirst;
    }

    public abstract void setViewModel(RoomTwoListVH viewModel);

    public RoomTwoListVH getViewModel() {
        return viewModel;
    }
}
