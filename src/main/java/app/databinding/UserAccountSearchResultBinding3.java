/*
 * Holds one recycler view for a search-result screen as a final field set by a subclass, next to a
 * public view model field that this class never assigns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserAccountSearchResultBinding3 extends ViewDataBinding {

    public final com.basic.view.recycler_view.SuperRecyclerView recyclerView;
    public com.app.user.account.ui.search.UserAccountSearchResultFVM viewModel;


    public UserAccountSearchResultBinding3(Object bindingComponent, View root, int localFieldCount
        , com.basic.view.recycler_view.SuperRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
