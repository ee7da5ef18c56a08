/*
 * Abstract binding type for simen_item_payfaith_consume_record that has no views or variables and
 * only forwards its constructor arguments.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout simen_item_payfaith_consume_record. */
public abstract class SimenItemPayfaithConsumeRecordBinding extends ViewDataBinding {
    protected SimenItemPayfaithConsumeRecordBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
