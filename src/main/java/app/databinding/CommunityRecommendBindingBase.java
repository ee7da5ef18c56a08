/*
 * Abstract data-binding base that keeps final references to five views of one layout, passed in by
 * a subclass constructor: an image, a refresh container, a recycler, a status-bar spacer and a
 * title label. It also exposes a CommunityRecommendVM slot, but it has no binding logic of its
 * own.
 */
package app.databinding;

import android.view.View;

public abstract class CommunityRecommendBindingBase  extends androidx.databinding.ViewDataBinding  {

    public final android.widget.ImageView image;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final com.basic.view.recycler_view.SuperRecyclerView recyclerView;
    public final com.basic.view.StatusBarHolderView statusBarHolder;
    public final android.widget.TextView titleText;
    /**
     * Not final and not set by the constructor, so it stays null until a subclass or caller
     * assigns it.
     */
    public com.app.user.blind_date.community.recommand.CommunityRecommendVM viewModel;
    public CommunityRecommendBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView image
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.basic.view.recycler_view.SuperRecyclerView recyclerView
        , com.basic.view.StatusBarHolderView statusBarHolder
        , android.widget.TextView titleText
        ) {
        // The superclass receives localFieldCount, the number of observable slots a subclass may
        // register, before the view references are stored.
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.statusBarHolder = statusBarHolder;
        this.titleText = titleText;
    }
}
