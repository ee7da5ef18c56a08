/*
 * Holds the three views of a selected picture cell and the ImageItemModel shown in it. Subclasses
 * implement setData, and getData returns the item field, which stays null until a subclass stores
 * a model there.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.basic.view.SuperImageView;
import ui.item.ImageItemModel;

/** The views and variables of layout user_picture_selected_vh, bound by ItemImageBinding. */
public abstract class ItemImageBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final SuperImageView superImageView;
    protected ImageItemModel item;

    protected ItemImageBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout,
            ImageView imageView,
            SuperImageView superImageView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.superImageView = superImageView;
    }

    /**
     * Implementations decide how the model reaches the views; getData reflects the model only if
     * the implementation assigns it to item.
     */
    public abstract void setData(ImageItemModel item);

    public ImageItemModel getData() {
        return item;
    }
}
