/*
 * Abstract binding base that holds an avatar image, a content ConstraintLayout and a name text,
 * each handed over by a subclass constructor and kept in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {

    public final ImageView avatarImage;

    public final ConstraintLayout contentLayout;

    public final TextView nameText;

    /**
     * Views are matched by parameter position, and localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    public ImageTitleBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, ConstraintLayout contentLayout, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
    }
}
