package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout activity_quick_login. */
public abstract class ActivityQuickLoginBinding extends ViewDataBinding {
    public final View imageView;
    public final View scrollView;
    public final View shakeImageView;

    protected ActivityQuickLoginBinding(Object bindingComponent, View root, int localFieldCount,
            View imageView,
            View scrollView,
            View shakeImageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.shakeImageView = shakeImageView;
    }
}
