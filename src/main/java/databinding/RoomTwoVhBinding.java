/*
 * Declares the typed handle for a row that shows two rooms side by side. Each room is drawn by its
 * own included room binding, and a RoomTwoVH variable is split between the two by the Impl
 * subclass.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.databinding2.RoomVhBinding;
import com.app.room.list.RoomTwoVH;

/** The views and variable of layout room_two_vh: a row of two rooms, each an included room_vh. */
public abstract class RoomTwoVhBinding extends ViewDataBinding {
    /**
     * Taken from the included layouts at construction. The row's binding passes each side's model
     * on to these.
     */
    public final RoomVhBinding layoutRoom1;
    public final RoomVhBinding layoutRoom2;
    protected RoomTwoVH viewModel;

    protected RoomTwoVhBinding(Object bindingComponent, View root, int localFieldCount,
            RoomVhBinding layoutRoom1,
            RoomVhBinding layoutRoom2) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoom1 = layoutRoom1;
        this.layoutRoom2 = layoutRoom2;
    }

    public abstract void setViewModel(RoomTwoVH viewModel);

    public RoomTwoVH getViewModel() {
        return viewModel;
    }
}
