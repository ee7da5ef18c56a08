package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_gift_turntable_result_dialog. */
public abstract class RoomGiftTurntableResultDialogBinding extends ViewDataBinding {
    protected RoomGiftTurntableResultDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
