/*
 * Declares the wheel-picker dialog's confirm button and WheelView as public final fields, along
 * with its WheelViewModel variable. The subclass assigns the views once in the constructor and
 * implements setViewModel.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import picker.WheelViewModel;

/** The views and variable of layout dialog_wheel. */
public abstract class DialogWheelBinding extends ViewDataBinding {
    public final TextView confirmButton;
    public final com.contrarywind.view.WheelView wheel;
    /**
     * Written by the subclass's setViewModel; getViewModel returns it, or null before it is set.
     */
    protected WheelViewModel viewModel;

    protected DialogWheelBinding(Object bindingComponent, View root, int localFieldCount,
            TextView confirmButton,
            com.contrarywind.view.WheelView wheel) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.wheel = wheel;
    }

    /**
     * The implementation shown stores the model, sets its dirty bit and requests a rebind so the
     * title is re-read.
     */
    public abstract void setViewModel(WheelViewModel viewModel);

    public WheelViewModel getViewModel() {
        return viewModel;
    }
}
