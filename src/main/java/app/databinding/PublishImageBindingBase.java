/*
 * Holds the album cell's image view, set once at construction, and a presenter slot for subclasses
 * to fill; no setter for it is declared here.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.basic.view.SuperImageView;

/** The views of layout user_image_album_vh, bound by PublishImageBinding. */
public abstract class PublishImageBindingBase extends ViewDataBinding {
    protected app.itemmodel.AlbumItemModel presenter;
    public final SuperImageView imageView;

    protected PublishImageBindingBase(Object bindingComponent, View root, int localFieldCount,
            SuperImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
