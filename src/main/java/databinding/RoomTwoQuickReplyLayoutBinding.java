/*
 * Holds the one RecyclerView of the quick-reply layout for callers. The Impl subclass finds it in
 * the inflated tree and passes it to this constructor, which stores it once.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout room_two_quick_reply_layout. */
public abstract class RoomTwoQuickReplyLayoutBinding extends ViewDataBinding {
    public final RecyclerView micRecycler;

    protected RoomTwoQuickReplyLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView micRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.micRecycler = micRecycler;
    }
}
