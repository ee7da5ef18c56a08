/*
 * Pairs a RecyclerView with the SmartRefreshLayout from the same inflated layout, so callers reach
 * both the list and its refresh gestures through one binding object.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of layout fragment_room_invite_friend, bound by InviteFriendBindingImpl. */
public abstract class RoomInviteFriendBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected RoomInviteFriendBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        // Both views are stored as passed. The class adds no state beyond them.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
