/*
 * Declares an abstract binding that holds four views for a tabbed layout: a close image, a tab
 * indicator, a status-bar placeholder and a ViewPager. Its constructor forwards the component,
 * root and slot count to ViewDataBinding and stores each view once.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class TabViewPagerBinding extends ViewDataBinding  {

    public final android.widget.ImageView closeImage;

    public final net.lucode.hackware.magicindicator.MagicIndicator tabIndicator;

    public final com.basic.view.StatusBarHolderView statusBar;

    public final androidx.viewpager.widget.ViewPager viewPager;

    public TabViewPagerBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView closeImage
        , net.lucode.hackware.magicindicator.MagicIndicator tabIndicator
        , com.basic.view.StatusBarHolderView statusBar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // The views arrive in parameter order, so a subclass must pass them in exactly this order.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.tabIndicator = tabIndicator;
        this.statusBar = statusBar;
        this.viewPager = viewPager;
    }
}
