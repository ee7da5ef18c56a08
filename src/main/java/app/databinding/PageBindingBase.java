/*
 * Holds four views of one layout (a delete image, a title layout, a refresh layout and a recycler
 * view) for a concrete binding subclass to supply through the constructor. It also keeps a
 * protected view-model slot for that subclass to set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.basic.view.PageTitleLayout;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of layout user_income_detail, bound by IncomeDetailBinding. */
public abstract class PageBindingBase extends ViewDataBinding {
    /**
     * Nothing in this class writes it, so it stays null until a subclass assigns it.
     */
    protected com.app.user.wallet.income.detail.IncomeDetailAVM viewModel;
    public final ImageView deleteButton;
    public final PageTitleLayout titleLayout;
    public final SmartRefreshLayout refreshLayout;
    public final SuperRecyclerView recyclerView;

    protected PageBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView deleteButton,
            PageTitleLayout titleLayout,
            SmartRefreshLayout refreshLayout,
            SuperRecyclerView recyclerView) {
        // Passes localFieldCount to the library, which sizes its table of observed fields from it.
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.titleLayout = titleLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
