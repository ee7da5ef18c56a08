/*
 * Declares the binding type for room_gift_normal_vh and stores its NormalGiftViewModel. Setting
 * the model is left to the subclass, which also requests the rebind.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.gift.select.NormalGiftViewModel;

/** The views and variable of layout room_gift_normal_vh. */
public abstract class RoomGiftNormalVhBinding extends ViewDataBinding {
    /**
     * Null until setViewModel stores a model.
     */
    protected NormalGiftViewModel viewModel;

    protected RoomGiftNormalVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(NormalGiftViewModel viewModel);

    public NormalGiftViewModel getViewModel() {
        return viewModel;
    }
}
