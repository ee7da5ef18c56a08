package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import picker.WheelViewModel;

/** The views and variable of layout dialog_wheel. */
public abstract class DialogWheelBinding extends ViewDataBinding {
    public final TextView confirmButton;
    public final TextView confirmText;
    public final View onSelectedListener;
    protected WheelViewModel viewModel;

    protected DialogWheelBinding(Object bindingComponent, View root, int localFieldCount,
            TextView confirmButton,
            TextView confirmText,
            View onSelectedListener) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.confirmText = confirmText;
        this.onSelectedListener = onSelectedListener;
    }

    public abstract void setViewModel(WheelViewModel viewModel);

    public WheelViewModel getViewModel() {
        return viewModel;
    }
}
