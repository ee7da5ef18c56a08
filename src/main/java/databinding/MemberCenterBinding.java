/*
 * Base binding for layout activity_splash. It has no view fields and keeps a SplashViewModel in a
 * protected field, which the subclass's setViewModel fills and getViewModel returns.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import splash.SplashViewModel;

/** The views and variable of layout activity_splash. */
public abstract class MemberCenterBinding extends ViewDataBinding {
    protected SplashViewModel viewModel;

    protected MemberCenterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(SplashViewModel viewModel);

    public SplashViewModel getViewModel() {
        return viewModel;
    }
}
