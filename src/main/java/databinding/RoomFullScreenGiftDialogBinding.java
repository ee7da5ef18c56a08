package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_full_screen_gift_dialog. */
public abstract class RoomFullScreenGiftDialogBinding extends ViewDataBinding {
    protected RoomFullScreenGiftDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
