/*
 * Exposes a RelativeLayout container and a left and a right ImageView from one inflated layout as
 * final fields over ViewDataBinding, leaving the binding logic to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final ImageView leftImage;
    public final ImageView rightImage;

    /**
     * The container comes last here, after both images, even though it is declared first as a
     * field.
     */
    public ImagePairBinding(Object bindingComponent, View root, int localFieldCount,
                             ImageView leftImage, ImageView rightImage, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);

        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
    }
}
