/*
 * Abstract holder for a tabbed pager layout: a header card, a content LinearLayout, an
 * MGTTabLayout and a ViewPager. The constructor stores each view argument in the field of the same
 * name and adds no logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.user.view.MGTTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final CardView headerCard;
    public final LinearLayout contentLayout;
    public final MGTTabLayout tabLayout;
    public final ViewPager viewPager;


    public TabPagerBinding(Object bindingComponent, View root, int localFieldCount, CardView headerCard, LinearLayout contentLayout, MGTTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.headerCard = headerCard;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
