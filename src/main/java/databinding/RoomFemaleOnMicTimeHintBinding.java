/*
 * Declares the binding type for a layout with no id'd views and no variables. Its constructor only
 * hands its arguments to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_female_on_mic_time_hint. */
public abstract class RoomFemaleOnMicTimeHintBinding extends ViewDataBinding {
    protected RoomFemaleOnMicTimeHintBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
