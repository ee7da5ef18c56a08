/*
 * Holds the views of a block-list screen as final fields: a back image, a refresh layout, a
 * recycler view and a status bar holder. A concrete subclass finds these views and passes them in,
 * and the constructor stores each one once. The public view model field is never assigned here, so
 * it stays null until outside code sets it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BlockListBinding2 extends ViewDataBinding {

    public final android.widget.ImageView backImage;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final com.basic.view.recycler_view.SuperRecyclerView recyclerView;
    public final com.basic.view.StatusBarHolderView statusBarHolder;
    public com.app.user.account.ui.personal_info.blocklist.BlockListVM viewModel;


    /**
     * localFieldCount goes unchanged to ViewDataBinding, which uses it to size the observable
     * slots a subclass may register.
     */
    public BlockListBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView backImage
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.basic.view.recycler_view.SuperRecyclerView recyclerView
        , com.basic.view.StatusBarHolderView statusBarHolder
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.statusBarHolder = statusBarHolder;
    }

}
