package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.room.turntable2.ExchangeBundleViewModel;

/** The views and variable of layout turntable_black_gold_vh. */
public abstract class TurntableBlackGoldVhBinding extends ViewDataBinding {
    protected ExchangeBundleViewModel viewModel;

    protected TurntableBlackGoldVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ExchangeBundleViewModel viewModel);

    public ExchangeBundleViewModel getViewModel() {
        return viewModel;
    }
}
