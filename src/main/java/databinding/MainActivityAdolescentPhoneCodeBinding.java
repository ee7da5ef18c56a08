/*
 * Base binding for the phone-code screen. It declares no view fields of its own and keeps the
 * PhoneCodeViewModel in a protected field, which subclasses assign and getViewModel returns.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import viewmodel.PhoneCodeViewModel;

/** The views and variable of layout main_activity_adolescent_phone_code. */
public abstract class MainActivityAdolescentPhoneCodeBinding extends ViewDataBinding {
    protected PhoneCodeViewModel viewModel;

    protected MainActivityAdolescentPhoneCodeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(PhoneCodeViewModel viewModel);

    public PhoneCodeViewModel getViewModel() {
        return viewModel;
    }
}
