package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.user.account.ui.relation.UserManageVM;

/** The views and variable of layout dialog_user_manage. */
public abstract class DialogUserManageBinding extends ViewDataBinding {
    protected UserManageVM viewModel;

    protected DialogUserManageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(UserManageVM viewModel);

    public UserManageVM getViewModel() {
        return viewModel;
    }
}
