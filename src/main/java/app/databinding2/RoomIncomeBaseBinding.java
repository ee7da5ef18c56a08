/*
 * Holds a dialog's root, list, refresh layout, a count text and a close button, along with a
 * RoomIncomeVM variable. A subclass implements setViewModel to store the model, and getViewModel
 * returns whatever was stored, which is null before the first set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.room.three.dialog.RoomIncomeVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views and variables of layout dialog_room_income, bound by RoomIncomeBinding. */
public abstract class RoomIncomeBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvActiveUserCount;
    public final TextView closeButton;
    /**
     * Protected so the subclass's setViewModel can write it; null until then.
     */
    protected RoomIncomeVM viewModel;

    protected RoomIncomeBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            TextView tvActiveUserCount,
            TextView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvActiveUserCount = tvActiveUserCount;
        this.closeButton = closeButton;
    }

    /**
     * Each subclass decides how a new view model marks the binding for a rebind.
     */
    public abstract void setViewModel(RoomIncomeVM viewModel);

    public RoomIncomeVM getViewModel() {
        return viewModel;
    }
}
