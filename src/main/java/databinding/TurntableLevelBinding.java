/*
 * Abstract binding type for turntable_level with no views or variables; its constructor only
 * forwards its arguments to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout turntable_level. */
public abstract class TurntableLevelBinding extends ViewDataBinding {
    protected TurntableLevelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
