/*
 * Keeps a tab layout and a ViewPager for subclasses. The constructor forwards the component, root
 * and local field count and stores both views; nothing here links the tabs to the pages.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.user.view.MGTTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final MGTTabLayout tabLayout;
    /**
     * The tab layout comes before the pager in the arguments, the reverse of the field order.
     */
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MGTTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
