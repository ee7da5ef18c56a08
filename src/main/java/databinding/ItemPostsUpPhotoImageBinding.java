/*
 * Declares the abstract base binding for a layout with no variables and no named child views,
 * forwarding construction arguments.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_posts_up_photo_image. */
public abstract class ItemPostsUpPhotoImageBinding extends ViewDataBinding {
    protected ItemPostsUpPhotoImageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
