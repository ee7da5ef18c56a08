/*
 * Gives callers the room-income screen's count text, list and pull-to-refresh container as public
 * final fields. The subclass constructor assigns them once and passes the observer count to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of layout activity_room_income. */
public abstract class ActivityRoomIncomeBinding extends ViewDataBinding {
    public final TextView countText;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected ActivityRoomIncomeBinding(Object bindingComponent, View root, int localFieldCount,
            TextView countText,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
