/*
 * Declares the abstract base binding for a layout that exposes no variables and no named child
 * views.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_blind_date. */
public abstract class ItemBlindDateBinding extends ViewDataBinding {
    protected ItemBlindDateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
