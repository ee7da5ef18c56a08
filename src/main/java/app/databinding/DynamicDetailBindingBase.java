/*
 * Declares, as public final fields, the nine views a concrete binding hands in once through the
 * constructor. They are the app bar, gift container, three action images, scroll view, recycler
 * list, header image and title, plus a protected slot for a detail model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/** The views of layout activity_dynamic_detail, bound by DynamicDetailBinding2. */
public abstract class DynamicDetailBindingBase extends ViewDataBinding {
    /**
     * Protected and with no setter or getter here; it stays null unless a subclass assigns it.
     */
    protected com.app.user.dynamic.ui.detail.DynamicDetailAVM avm;
    public final AppBarLayout appBarLayout;
    public final FrameLayout giftContainer;
    public final ImageView chatView;
    public final ImageView deleteView;
    public final ImageView moreView;
    public final NestedScrollView scrollView;
    public final SuperRecyclerView recyclerView;
    public final ImageView headerView;
    public final TextView titleText;

    /**
     * Arguments follow the field order. Several share a type, so a subclass that swaps two would
     * compile and bind the wrong view.
     */
    protected DynamicDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout,
            FrameLayout giftContainer,
            ImageView chatView,
            ImageView deleteView,
            ImageView moreView,
            NestedScrollView scrollView,
            SuperRecyclerView recyclerView,
            ImageView headerView,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.giftContainer = giftContainer;
        this.chatView = chatView;
        this.deleteView = deleteView;
        this.moreView = moreView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.titleText = titleText;
    }
}
