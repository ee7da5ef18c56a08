package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.user.account.ui.personal_info.CurrentPageInfo;

/** The views and variable of layout user_personal_info_activity. */
public abstract class UserPersonalInfoActivityBinding extends ViewDataBinding {
    protected CurrentPageInfo viewModel;

    protected UserPersonalInfoActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(CurrentPageInfo viewModel);

    public CurrentPageInfo getViewModel() {
        return viewModel;
    }
}
