/*
 * Abstract binding holder for a hide-list screen. It keeps final references to a page title and a
 * recycler view. It also has an assignable HideListAVM slot that stays null until something sets
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.user.member.ui.member.hide_list.HideListAVM;

public abstract class BaseHideListBinding extends ViewDataBinding  {

    public final com.basic.view.PageTitleLayout pageTitle;
    public HideListAVM mViewModel;
    public final com.basic.view.recycler_view.SuperRecyclerView recyclerView;

    public BaseHideListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.basic.view.PageTitleLayout pageTitle
        , com.basic.view.recycler_view.SuperRecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageTitle = pageTitle;
        this.recyclerView = recyclerView;
    }

}
