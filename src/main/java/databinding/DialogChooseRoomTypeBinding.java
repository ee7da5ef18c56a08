/*
 * Base binding for the room type dialog layout: it adds a ShowCreateRoomVM variable on top of
 * ShowCreateRoomBinding, which receives all five views. Subclasses implement setViewModel, and
 * getViewModel returns whatever was last stored.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.databinding2.ShowCreateRoomBinding;
import com.app.room.list.dialog.ShowCreateRoomVM;
import com.basic.view.recycler_view.SuperRecyclerView;

/** The variable of layout dialog_choose_room_type, whose views ShowCreateRoomBinding holds. */
public abstract class DialogChooseRoomTypeBinding extends ShowCreateRoomBinding {
    protected ShowCreateRoomVM viewModel;

    protected DialogChooseRoomTypeBinding(Object bindingComponent, View root, int localFieldCount,
            TextView textView, RelativeLayout contentLayout, SuperRecyclerView recyclerView,
            TextView secondaryTextView, View divider) {
        // All views are forwarded unchanged, and this class keeps none of its own.
        super(bindingComponent, root, localFieldCount, textView, contentLayout, recyclerView, secondaryTextView, divider);
    }

    public abstract void setViewModel(ShowCreateRoomVM viewModel);

    public ShowCreateRoomVM getViewModel() {
        return viewModel;
    }
}
