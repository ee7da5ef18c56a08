package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.relation.viewmodel.IntimacyLevelViewModel;

/** The views and variable of layout ic_intimacy_vh. */
public abstract class IcIntimacyVhBinding extends ViewDataBinding {
    protected IntimacyLevelViewModel viewModel;

    protected IcIntimacyVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(IntimacyLevelViewModel viewModel);

    public IntimacyLevelViewModel getViewModel() {
        return viewModel;
    }
}
