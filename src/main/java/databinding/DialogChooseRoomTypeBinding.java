package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.room.list.dialog.ShowCreateRoomVM;

/** The views and variable of layout dialog_choose_room_type. */
public abstract class DialogChooseRoomTypeBinding extends ViewDataBinding {
    protected ShowCreateRoomVM viewModel;

    protected DialogChooseRoomTypeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ShowCreateRoomVM viewModel);

    public ShowCreateRoomVM getViewModel() {
        return viewModel;
    }
}
