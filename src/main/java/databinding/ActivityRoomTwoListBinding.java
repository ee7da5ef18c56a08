/*
 * Holds the views of the room list screen for a data binding subclass: a back icon, a
 * pull-to-refresh layout, a recycler view and a status bar spacer, plus a protected view model
 * reference that subclasses can fill.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.basic.view.StatusBarHolderView;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of layout activity_room_two_list, bound by RoomTwoListBinding2. */
public abstract class ActivityRoomTwoListBinding extends ViewDataBinding {
    protected com.app.room.two.list.RoomTwoListVM vm;
    public final ImageView backIcon;
    public final SmartRefreshLayout smartRefreshLayout;
    public final SuperRecyclerView recyclerView;
    public final StatusBarHolderView statusBarHolderView;

    /**
     * Each view argument is stored as is in its final field, and localFieldCount goes to
     * ViewDataBinding, which sizes its observer slots by it.
     */
    protected ActivityRoomTwoListBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView backIcon,
            SmartRefreshLayout smartRefreshLayout,
            SuperRecyclerView recyclerView,
            StatusBarHolderView statusBarHolderView) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.statusBarHolderView = statusBarHolderView;
    }
}
