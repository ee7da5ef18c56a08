/*
 * Base binding for the main screen. It holds final references to 27 views passed in by a subclass
 * constructor, plus a MainVM field, and it hands the binding component, root and observed-field
 * count straight to ViewDataBinding.
 */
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

public abstract class MainActivityBinding extends ViewDataBinding {
    /**
     * viewModel is neither final nor set here, so it stays null until something assigns it.
     */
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
     * Arguments are matched by position in this list, which differs from the field declaration
     * order. Callers must follow it: the root layout and llTop, then flContent, six tab icons,
     * five tab containers, seven tab labels, and finally the pager, menu, header layout, header
     * text, bottom bar and divider.
     */
    public MainActivityBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, LinearLayout llTop, FrameLayout flContent, ImageView ivTabOne, ImageView ivTabTwo, ImageView ivTabThree, ImageView ivTabFour, ImageView ivTabFive, ImageView ivTabSix, LinearLayout llTabOne, LinearLayout llTabTwo, LinearLayout llTabThree, LinearLayout llTabFour, LinearLayout llTabFive, TextView tvTabOne, TextView tvTabTwo, TextView tvTabThree, TextView tvTabFour, TextView tvTabFive, TextView tvTabSix, TextView tvTabSeven, CustomNoTouchViewPager viewPager, AppCompatImageView ivMenu, ConstraintLayout clHeader, TextView tvHeader, LinearLayout llBottom, View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.llTop = llTop;
        this.flContent = flContent;
        this.ivTabOne = ivTabOne;
        this.ivTabTwo = ivTabTwo;
        this.ivTabThree = ivTabThree;
        this.ivTabFour = ivTabFour;
        this.ivTabFive = ivTabFive;
        this.ivTabSix = ivTabSix;
        this.llTabOne = llTabOne;
        this.llTabTwo = llTabTwo;
        this.llTabThree = llTabThree;
        this.llTabFour = llTabFour;
        this.llTabFive = llTabFive;
        this.tvTabOne = tvTabOne;
        this.tvTabTwo = tvTabTwo;
        this.tvTabThree = tvTabThree;
        this.tvTabFour = tvTabFour;
        this.tvTabFive = tvTabFive;
        this.tvTabSix = tvTabSix;
        this.tvTabSeven = tvTabSeven;
        this.viewPager = viewPager;
        this.ivMenu = ivMenu;
        this.clHeader = clHeader;
        this.tvHeader = tvHeader;
        this.llBottom = llBottom;
        // The constructor only stores references; it sets no tags, listeners or view values.
        this.viewDivider = viewDivider;
    }
}
