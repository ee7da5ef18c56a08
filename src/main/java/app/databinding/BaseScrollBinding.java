/*
 * Holds two ImageViews and a NestedScrollView of one layout as public final fields. A concrete
 * binding hands them in once through the constructor, and no variable or expression is declared
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/** The views of layout activity_transparent, bound by ScrollBinding. */
public abstract class BaseScrollBinding extends ViewDataBinding {
    public final ImageView scrollSecondImage;
    public final ImageView scrollFirstImage;
    public final NestedScrollView scrollContent;

    /**
     * The views are taken in the order the subclass passes them and are never reassigned.
     */
    protected BaseScrollBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView scrollSecondImage,
            ImageView scrollFirstImage,
            NestedScrollView scrollContent) {
        super(bindingComponent, root, localFieldCount);
        this.scrollSecondImage = scrollSecondImage;
        this.scrollFirstImage = scrollFirstImage;
        this.scrollContent = scrollContent;
    }
}
