package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.room.call_log.CallLogListVH;

/** The views and variable of layout room_item_call_log. */
public abstract class RoomItemCallLogBinding extends ViewDataBinding {
    protected CallLogListVH viewModel;

    protected RoomItemCallLogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(CallLogListVH viewModel);

    public CallLogListVH getViewModel() {
        return viewModel;
    }
}
