package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.user.relation.ui.intimacy.list.IntimacyListVH;

/** The views and variable of layout user_intimacy_list_vh. */
public abstract class UserIntimacyListVhBinding extends ViewDataBinding {
    protected IntimacyListVH viewModel;

    protected UserIntimacyListVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(IntimacyListVH viewModel);

    public IntimacyListVH getViewModel() {
        return viewModel;
    }
}
