/*
 * Abstract binding base for a user list tab: it stores a recycler view, a status bar holder and a
 * header text passed by a subclass, plus a viewModel field that UserListTabBinding sets and reads
 * when binding.
 */
package app.databinding;

import android.view.View;

public abstract class UserListTabBaseBinding extends androidx.databinding.ViewDataBinding  {

    public final com.basic.view.recycler_view.SuperRecyclerView recyclerView;
    public final com.basic.view.StatusBarHolderView statusBarHolder;
    public final android.widget.TextView headerText;
    public com.app.user.account.ui.tab_user_list.UserListTabFVM viewModel;

    public UserListTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.basic.view.recycler_view.SuperRecyclerView recyclerView
        , com.basic.view.StatusBarHolderView statusBarHolder
        , android.widget.TextView headerText
    ) {
        // _localFieldCount goes to ViewDataBinding unchanged; UserListTabBinding passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.statusBarHolder = statusBarHolder;
        this.headerText = headerText;
    }

}
