/*
 * Abstract binding for a row holding two images and two texts. The constructor hands the binding
 * component, root and field count to ViewDataBinding and stores the four views, and each
 * same-typed pair relies on the caller's argument order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTwoImageBinding extends ViewDataBinding {
    public final ImageView avatarImage;

    public final ImageView coverImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public ItemTwoImageBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView avatarImage,
            ImageView coverImage,
            TextView titleText,
            TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
