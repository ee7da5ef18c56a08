/*
 * Abstract binding for a row with one avatar image and one title text; the constructor forwards
 * the first three arguments to ViewDataBinding and keeps the two views in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAvatarTextBinding extends ViewDataBinding {
    public final ImageView avatarImage;

    public final TextView titleText;

    public ItemAvatarTextBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView avatarImage,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
    }
}
