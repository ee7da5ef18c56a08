/*
 * Typed holder for the image, name and description views of layout page_empty, assigned once
 * through the protected constructor; the binding writes none of them, so callers set their
 * content.
 */
package basicbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout page_empty. */
public abstract class PageEmptyBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView descriptionView;

    protected PageEmptyBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView, TextView nameView, TextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
    }
}
