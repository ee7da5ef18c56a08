/*
 * Holds the close button, the refresh layout and the list of the order record dialog as final
 * fields. The OrderRecordViewModel variable has no accessor here, so only a subclass can store or
 * read it, and it stays null until then.
 */
package com.app.user.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of layout user_dialog_order_record, bound by OrderRecordBinding. */
public abstract class LayoutMediumInfoBinding extends ViewDataBinding {
    protected com.app.user.complaint.dialog.OrderRecordViewModel viewModel;
    public final ImageView ivClose;
    public final SmartRefreshLayout refreshLayout;
    public final SuperRecyclerView recyclerView;

    protected LayoutMediumInfoBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivClose,
            SmartRefreshLayout refreshLayout,
            SuperRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
