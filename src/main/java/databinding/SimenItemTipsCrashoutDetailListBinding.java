/*
 * Abstract binding type for simen_item_tips_crashout_detail_list that has no views or variables
 * and only forwards its constructor arguments.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout simen_item_tips_crashout_detail_list. */
public abstract class SimenItemTipsCrashoutDetailListBinding extends ViewDataBinding {
    protected SimenItemTipsCrashoutDetailListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
