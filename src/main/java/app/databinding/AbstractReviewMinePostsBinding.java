/*
 * Keeps the views of a screen with a recycler list, a status bar spacer, a title and a count
 * label, plus a view-model slot that subclasses bind against.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractReviewMinePostsBinding extends ViewDataBinding {

    public AbstractReviewMinePostsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,com.basic.view.recycler_view.SuperRecyclerView recyclerView
        ,com.basic.view.StatusBarHolderView statusBarHolder
        ,android.widget.TextView titleView
        ,android.widget.TextView countView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.statusBarHolder = statusBarHolder;
        this.titleView = titleView;
        this.countView = countView;
    }


    /**
     * Public and not final, so it stays null until something assigns it, and nothing in this class
     * writes it.
     */
    public com.app.user.blind_date.community.mine_posts.review.ReviewMinePostsVM mViewModel;
    // views
    public final com.basic.view.recycler_view.SuperRecyclerView recyclerView;
    public final com.basic.view.StatusBarHolderView statusBarHolder;
    public final android.widget.TextView titleView;
    public final android.widget.TextView countView;
}
