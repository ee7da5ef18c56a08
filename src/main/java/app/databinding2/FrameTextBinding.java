/*
 * Keeps final references to a FrameLayout container, an ImageView and two TextViews from one
 * inflated layout, assigned once by the constructor after ViewDataBinding is set up. Because the
 * class is abstract, it leaves the binding steps to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView ivIcon;
    public final TextView tvFirst;
    public final TextView tvSecond;

    public FrameTextBinding(Object bindingComponent, View root, int localFieldCount,
                             FrameLayout container, ImageView ivIcon, TextView tvFirst, TextView tvSecond) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.ivIcon = ivIcon;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }
}
