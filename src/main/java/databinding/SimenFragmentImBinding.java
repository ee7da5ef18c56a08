package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.mitezo.blind.date.ui.fragment.viewmodel.IMFragmentViewModel;

/** The views and variable of layout simen_fragment_im. */
public abstract class SimenFragmentImBinding extends ViewDataBinding {
    protected IMFragmentViewModel viewModel;

    protected SimenFragmentImBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(IMFragmentViewModel viewModel);

    public IMFragmentViewModel getViewModel() {
        return viewModel;
    }
}
