package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.teltarex.open.AdolescentVerificationOpenAVM;

/** The views and variable of layout main_activity_adolescent_verification_open. */
public abstract class MainActivityAdolescentVerificationOpenBinding extends ViewDataBinding {
    protected AdolescentVerificationOpenAVM viewModel;

    protected MainActivityAdolescentVerificationOpenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(AdolescentVerificationOpenAVM viewModel);

    public AdolescentVerificationOpenAVM getViewModel() {
        return viewModel;
    }
}
