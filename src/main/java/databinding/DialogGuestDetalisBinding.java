/*
 * Base binding for the guest details dialog: it exposes the close button as its only named view.
 * It keeps a ProfileViewModel that subclasses set through setViewModel and that getViewModel
 * returns, null until set.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.profile.ProfileViewModel;

/** The views and variable of layout dialog_guest_detalis. */
public abstract class DialogGuestDetalisBinding extends ViewDataBinding {
    public final TextView closeButton;
    protected ProfileViewModel viewModel;

    protected DialogGuestDetalisBinding(Object bindingComponent, View root, int localFieldCount,
            TextView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);

    public ProfileViewModel getViewModel() {
        return viewModel;
    }
}
