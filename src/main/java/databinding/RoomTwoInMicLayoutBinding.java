/*
 * Holds the two containers of the in-mic include, one for the anchor and one for the guest.
 * RoomTwoInMicLayoutBindingImpl fills them from slots 1 and 2, and RoomTwoActivityBinding exposes
 * this binding as inMicLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_two_in_mic_layout. */
public abstract class RoomTwoInMicLayoutBinding extends ViewDataBinding {
    public final FrameLayout inMicAnchorContainer;
    public final FrameLayout inMicGuestContainer;

    protected RoomTwoInMicLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout inMicAnchorContainer,
            FrameLayout inMicGuestContainer) {
        super(bindingComponent, root, localFieldCount);
        this.inMicAnchorContainer = inMicAnchorContainer;
        this.inMicGuestContainer = inMicGuestContainer;
    }
}
