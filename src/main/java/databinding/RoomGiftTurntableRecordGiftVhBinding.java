package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import turntable.AwardItemVM;

/** The views and variable of layout room_gift_turntable_record_gift_vh. */
public abstract class RoomGiftTurntableRecordGiftVhBinding extends ViewDataBinding {
    protected AwardItemVM viewModel;

    protected RoomGiftTurntableRecordGiftVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(AwardItemVM viewModel);

    public AwardItemVM getViewModel() {
        return viewModel;
    }
}
