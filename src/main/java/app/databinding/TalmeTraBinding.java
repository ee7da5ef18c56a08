/*
 * Declares the binding base for a SmartRefreshLayout around a SuperRecyclerView, with a
 * TalmeTraViewModel slot. The constructor forwards the component, root and local-field count to
 * ViewDataBinding and stores both views; mViewModel starts null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.user.account.ui.talmetra.TalmeTraViewModel;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TalmeTraBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final SuperRecyclerView recyclerView;
    public TalmeTraViewModel mViewModel;

    public TalmeTraBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              SmartRefreshLayout refreshLayout, SuperRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
