/*
 * Abstract base of a call log screen binding that keeps the status bar holder, refresh layout,
 * header and recycler view passed in by a subclass, plus a callLogViewModel slot that this class
 * does not assign.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.room.call_log.CallLogViewModel;
import header.HeaderViewModel;
import com.basic.view.StatusBarHolderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CallLogBinding extends ViewDataBinding {
    public final StatusBarHolderView statusBarHolder;
    public final SmartRefreshLayout refreshLayout;
    public final HeaderViewModel header;
    public final RecyclerView recyclerView;

    public CallLogViewModel callLogViewModel;

    /**
     * Parameter order (recycler, refresh, header, status bar) differs from field order, and a
     * subclass must pass the views in this order.
     */
    public CallLogBinding(Object bindingComponent, View root, int localFieldId,
        RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout,
        HeaderViewModel header,
        StatusBarHolderView statusBarHolder
    ) {
        super(bindingComponent, root, localFieldId);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.header = header;
        this.statusBarHolder = statusBarHolder;
    }
}
