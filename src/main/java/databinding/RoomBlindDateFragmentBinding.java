package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.room.list.EvvaNixVM;

/** The views and variable of layout room_blind_date_fragment. */
public abstract class RoomBlindDateFragmentBinding extends ViewDataBinding {
    protected EvvaNixVM viewModel;

    protected RoomBlindDateFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(EvvaNixVM viewModel);

    public EvvaNixVM getViewModel() {
        return viewModel;
    }
}
