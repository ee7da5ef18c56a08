package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.teltarex.close.AdolescentVerificationCloseAVM;

/** The views and variable of layout main_activity_adolescent_verification_close. */
public abstract class MainActivityAdolescentVerificationCloseBinding extends ViewDataBinding {
    protected AdolescentVerificationCloseAVM viewModel;

    protected MainActivityAdolescentVerificationCloseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(AdolescentVerificationCloseAVM viewModel);

    public AdolescentVerificationCloseAVM getViewModel() {
        return viewModel;
    }
}
