/*
 * Abstract binding type for turntable_item with no views or variables; its constructor only passes
 * its arguments up.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout turntable_item. */
public abstract class TurntableItemBinding extends ViewDataBinding {
    protected TurntableItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
