package state;

import com.blind.date.pan.xin.R;

/** The layout id that the IM module's mapper keys its one layout by. */
public final class DialogAddFriendBinding {
    public static final int layoutId = R.layout.im_message_list_dialog;
}
