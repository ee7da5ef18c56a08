package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.room.list.RoomTwoVH;

/** The views and variable of layout room_two_vh. */
public abstract class RoomTwoVhBinding extends ViewDataBinding {
    public final View layoutRoom1;
    public final View layoutRoom2;
    protected RoomTwoVH viewModel;

    protected RoomTwoVhBinding(Object bindingComponent, View root, int localFieldCount,
            View layoutRoom1,
            View layoutRoom2) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoom1 = layoutRoom1;
        this.layoutRoom2 = layoutRoom2;
    }

    public abstract void setViewModel(RoomTwoVH viewModel);

    public RoomTwoVH getViewModel() {
        return viewModel;
    }
}
