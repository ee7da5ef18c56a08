package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_item_blind_date_record. */
public abstract class RoomItemBlindDateRecordBinding extends ViewDataBinding {
    protected RoomItemBlindDateRecordBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
