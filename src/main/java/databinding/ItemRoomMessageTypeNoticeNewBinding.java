/*
 * Declares the notice row's only variable, a RoomMessageNoticeViewModel kept in a protected field,
 * with a public getter and an abstract setter that the concrete subclass supplies.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import roommessage.RoomMessageNoticeViewModel;

/** The views and variable of layout item_room_message_type_notice_new. */
public abstract class ItemRoomMessageTypeNoticeNewBinding extends ViewDataBinding {
    /**
     * Stays null until setViewModel runs.
     */
    protected RoomMessageNoticeViewModel viewModel;

    protected ItemRoomMessageTypeNoticeNewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(RoomMessageNoticeViewModel viewModel);

    public RoomMessageNoticeViewModel getViewModel() {
        return viewModel;
    }
}
