/*
 * Abstract binding base holding a tab layout and a view pager, plus a public giftPanel slot of
 * type DynamicGiftPanelDVM. The constructor forwards the component, root and field count to
 * ViewDataBinding and keeps both views as given.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DynamicGiftPanelBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.app.user.view.MGTTabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    // variables
    public com.app.user.dynamic.ui.gift.DynamicGiftPanelDVM giftPanel;

    public DynamicGiftPanelBinding(@Nullable Object _bindingComponent, @NonNull android.view.View root, int localFieldCount
        , com.app.user.view.MGTTabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // localFieldCount goes unchanged to the ViewDataBinding constructor.
        super(_bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
