/*
 * Declares the view handles for a page made of a title bar, a smart refresh layout and a recycler
 * view, plus a public BlackGoldVM slot. The constructor forwards binding setup to ViewDataBinding
 * and stores the three views.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.room.turntable.black_gold.BlackGoldVM;
import com.basic.view.PageTitleLayout;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BlackGoldBinding extends ViewDataBinding {
    public final SuperRecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final PageTitleLayout titleLayout;

    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public BlackGoldVM blackGoldVM;

    public BlackGoldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PageTitleLayout titleLayout, SmartRefreshLayout refreshLayout, SuperRecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
