/*
 * Exposes a layout's SuperRecyclerView, SmartRefreshLayout wrapper and title text as public final
 * fields, and keeps a RankDialogVM in a protected field. Writing the view model is left to
 * subclasses through setVm. getVm only returns the field, which stays null until something assigns
 * it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.room.two.dialog.RankDialogVM;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views and variables of layout dialog_room_two_rank, bound by RankDialogBinding. */
public abstract class BaseRankDialogBinding extends ViewDataBinding {
    public final SuperRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleView;
    protected RankDialogVM viewModel;

    protected BaseRankDialogBinding(Object bindingComponent, View root, int localFieldCount,
            SuperRecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    public abstract void setVm(RankDialogVM viewModel);

    public RankDialogVM getVm() {
        return viewModel;
    }
}
