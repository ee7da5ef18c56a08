package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.user.dynamic.ui.recommend.DynamicFVM;

/** The views and variable of layout fragment_dynamic. */
public abstract class FragmentDynamicBinding extends ViewDataBinding {
    protected DynamicFVM viewModel;

    protected FragmentDynamicBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(DynamicFVM viewModel);

    public DynamicFVM getViewModel() {
        return viewModel;
    }
}
