package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.CustomNoTouchViewPager;
import com.mitezo.blind.date.ui.activity.mainactivity.MainVM;

/**
 * Holds the views of the main screen with its tabbed content, plus the MainVM set by a subclass.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
    public MainVM viewModel;
    public final FrameLayout flContent;
    public final ImageView ivTabFive;
    public final ImageView ivTabFour;
    public final AppCompatImageView ivMenu;
    public final ImageView ivTabOne;
    public final ImageView ivTabSix;
    public final ImageView ivTabThree;
    public final ImageView ivTabTwo;
    public final ConstraintLayout rootLayout;
    public final CustomNoTouchViewPager viewPager;
    public final ConstraintLayout clHeader;
    public final TextView tvHeader;
    public final LinearLayout llBottom;
    public final LinearLayout llTabFive;
    public final LinearLayout llTabFour;
    public final LinearLayout llTabOne;
    public final LinearLayout llTabThree;
    public final LinearLayout llTabTwo;
    public final LinearLayout llTop;
    public final TextView tvTabFive;
    public final TextView tvTabFour;
    public final TextView tvTabOne;
    public final TextView tvTabSeven;
    public final TextView tvTabSix;
    public final TextView tvTabThree;
    public final TextView tvTabTwo;
    public final View viewDivider;

    /**
     * Arguments are assigned by position. The order is root layout, top bar, content frame, six
     * tab icons, five tab containers and seven tab labels. After those come the view pager, menu
     * icon, header, header text, bottom bar and divider. Neighbours share a type, so a swapped
     * pair compiles but binds the wrong view. Adding a tab changes the position of every later
     * argument for all callers.
     */
    public MainActivityBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, LinearLayout linearLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, CustomNoTouchViewPager customNoTouchViewPager, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, TextView textView8, LinearLayout linearLayout7, View view2) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = constraintLayout;
        this.llTop = linearLayout;
        this.flContent = frameLayout;
        this.ivTabOne = imageView;
        this.ivTabTwo = imageView2;
        this.ivTabThree = imageView3;
        this.ivTabFour = imageView4;
        this.ivTabFive = imageView5;
        this.ivTabSix = imageView6;
        this.llTabOne = linearLayout2;
        this.llTabTwo = linearLayout3;
        this.llTabThree = linearLayout4;
        this.llTabFour = linearLayout5;
        this.llTabFive = linearLayout6;
        this.tvTabOne = textView;
        this.tvTabTwo = textView2;
        this.tvTabThree = textView3;
        this.tvTabFour = textView4;
        this.tvTabFive = textView5;
        this.tvTabSix = textView6;
        this.tvTabSeven = textView7;
        this.viewPager = customNoTouchViewPager;
        this.ivMenu = appCompatImageView;
        this.clHeader = constraintLayout2;
        this.tvHeader = textView8;
        this.llBottom = linearLayout7;
        this.viewDivider = view2;
    }
}
