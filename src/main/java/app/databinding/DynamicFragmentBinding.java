/*
 * Abstract base holding the views of a layout built from an app bar, a frame container, a refresh
 * layout, two recycler views and several text views, plus two view model fields. The constructor
 * only stores the views it is given and passes the local field count on. It binds nothing itself,
 * so any reading of the view model fields is left to other code.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.user.dynamic.ui.recommend.DynamicFVM;
import com.app.user.dynamic.ui.recommend.DynamicListFVM;

public abstract class DynamicFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final com.basic.view.StatusBarHolderView statusBarHolder2;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout2;
    @NonNull
    public final com.basic.view.recycler_view.SuperRecyclerView recyclerView;
    @NonNull
    public final com.basic.view.recycler_view.SuperRecyclerView secondRecyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Public, mutable and not set in this class, so it is null until other code assigns it.
     */
    public DynamicFVM mDynamicVm;

    /**
     * Each argument is stored in the field of the same name by position. Several share a type,
     * such as the two recycler views and the four text views, so swapping them would still compile
     * but mix the views up.
     */
    public DynamicFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , FrameLayout frameContainer
        , com.basic.view.StatusBarHolderView statusBarHolder2
        , TextView titleText
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout2
        , com.basic.view.recycler_view.SuperRecyclerView recyclerView
        , com.basic.view.recycler_view.SuperRecyclerView secondRecyclerView
        , TextView emptyText
        , TextView subtitleText
        , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );

        this.appBar = appBar;
        this.frameContainer = frameContainer;
        this.statusBarHolder2 = statusBarHolder2;
        this.titleText = titleText;
        this.refreshLayout2 = refreshLayout2;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.emptyText = emptyText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @NonNull
    public final TextView actionText;

    /**
     * Like mDynamicVm, public and mutable, and never read or written by this class.
     */
    public DynamicListFVM mDynamicListVm;
}
