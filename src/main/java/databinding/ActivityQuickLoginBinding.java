/*
 * Holds the quick-login layout's two images and its scroll container as public final fields. The
 * subclass constructor sets them once from the mapped views and passes localFieldCount on to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout activity_quick_login. */
public abstract class ActivityQuickLoginBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.ImageView shakeImageView;

    protected ActivityQuickLoginBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView imageView,
            androidx.core.widget.NestedScrollView scrollView,
            android.widget.ImageView shakeImageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.shakeImageView = shakeImageView;
    }
}
