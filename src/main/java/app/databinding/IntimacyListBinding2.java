/*
 * Abstract binding that pairs a SuperRecyclerView with a SmartRefreshLayout, both fixed in the
 * constructor. The IntimacyListVM viewModel field is not final and stays null until code outside
 * this class assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.user.relation.ui.intimacy.list.IntimacyListVM;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class IntimacyListBinding2 extends ViewDataBinding {
    public final SuperRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public IntimacyListVM viewModel;

    public IntimacyListBinding2(Object bindingComponent, View root, int localFieldCount, SuperRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
