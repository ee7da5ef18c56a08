/*
 * Exposes a refresh layout, a title text and a SuperRecyclerView, plus an UpMicWaitVM field that
 * getVm returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of layout dialog_room_two_up_mic_wait, bound by UpMicWaitBinding. */
public abstract class UpMicWaitBinding2 extends ViewDataBinding {
    /**
     * Protected, so only subclasses or classes in this package can assign it. getVm returns null
     * until one does.
     */
    protected com.app.room.two.dialog.UpMicWaitVM viewModel;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleView;
    public final SuperRecyclerView recyclerView;

    protected UpMicWaitBinding2(Object bindingComponent, View root, int localFieldCount,
            SmartRefreshLayout refreshLayout,
            TextView titleView,
            SuperRecyclerView recyclerView) {
        // Views are stored in parameter order: refresh layout, then title, then list.
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public com.app.room.two.dialog.UpMicWaitVM getVm() {
        return viewModel;
    }
}
