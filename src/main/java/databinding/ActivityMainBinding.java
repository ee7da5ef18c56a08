package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.mitezo.blind.date.ui.activity.mainactivity.MainVM;

/** The views and variable of layout activity_main. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    protected MainVM viewModel;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(MainVM viewModel);

    public MainVM getViewModel() {
        return viewModel;
    }
}
