/*
 * Declares the abstract base binding for a layout with no variables and no named child views.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_im_search_user. */
public abstract class ItemImSearchUserBinding extends ViewDataBinding {
    protected ItemImSearchUserBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
