/*
 * Binding base for a layout with no bound views or variables; it only passes its arguments on to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_item_dialog_evaluation. */
public abstract class RoomItemDialogEvaluationBinding extends ViewDataBinding {
    protected RoomItemDialogEvaluationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
