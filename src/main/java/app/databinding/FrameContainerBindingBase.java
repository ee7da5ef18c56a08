/*
 * Keeps the single ImageView of the view_image layout for its binding subclass and passes the root
 * and the local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/** The views of layout view_image, bound by FrameContainerBinding. */
public abstract class FrameContainerBindingBase extends ViewDataBinding {
    public final ImageView imageView;

    protected FrameContainerBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
