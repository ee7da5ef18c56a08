package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_turntable_black_gold_dialog. */
public abstract class RoomTurntableBlackGoldDialogBinding extends ViewDataBinding {
    protected RoomTurntableBlackGoldDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
