/*
 * Declares the refresh layout, list and create-room button of a room-list screen, and the
 * EvvaNixVM they are bound to. RoomListFragmentBindingImpl fills the views and implements
 * setViewModel, whose dirty bit drives the listener and state bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.room.list.EvvaNixVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views and variable of the room-list tab (layout room_blind_date_fragment). */
public abstract class RoomListFragmentBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ImageView createRoomButton;
    /**
     * Written only through setViewModel; getViewModel returns null before that.
     */
    protected EvvaNixVM viewModel;

    protected RoomListFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView, ImageView createRoomButton) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.createRoomButton = createRoomButton;
    }

    public abstract void setViewModel(EvvaNixVM viewModel);

    public EvvaNixVM getViewModel() {
        return viewModel;
    }
}
