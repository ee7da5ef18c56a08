/*
 * Gives callers the room text-input layout's close view, edit field and send view as public final
 * fields. The subclass constructor assigns them once and passes the observer count to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.ViewDataBinding;

/** The views of layout activity_room_two_input. */
public abstract class ActivityRoomTwoInputBinding extends ViewDataBinding {
    public final View closeView;
    public final EditText inputEdit;
    public final View sendView;

    protected ActivityRoomTwoInputBinding(Object bindingComponent, View root, int localFieldCount,
            View closeView,
            EditText inputEdit,
            View sendView) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.inputEdit = inputEdit;
        this.sendView = sendView;
    }
}
