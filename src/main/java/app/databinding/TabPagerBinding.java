package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.user.view.MGTTabLayout;

/**
 * Holds the tab strip and its pager. There is no bound variable, so nothing here triggers a
 * rebind.
 */
public abstract class TabPagerBinding extends ViewDataBinding {
    public final CardView headerCard;
    public final LinearLayout contentLayout;
    public final MGTTabLayout tabLayout;
    public final ViewPager viewPager;


    /**
     * The arguments are stored in the same order as the parameters.
     */
    public TabPagerBinding(Object obj, View view, int i, CardView cardView, LinearLayout linearLayout, MGTTabLayout mGTTabLayout, ViewPager viewPager) {
        super(obj, view, i);
        this.headerCard = cardView;
        this.contentLayout = linearLayout;
        this.tabLayout = mGTTabLayout;
        this.viewPager = viewPager;
    }
}
