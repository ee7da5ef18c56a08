/*
 * Abstract binding base that stores an ImageView, an MGTTabLayout, a TextView and a ViewPager as
 * final fields, each assigned once from the constructor. Subclasses find the views and pass them
 * in with their local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.user.view.MGTTabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, MGTTabLayout tabLayout, TextView titleText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public final ImageView backImage;
    public final MGTTabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager viewPager;
}
