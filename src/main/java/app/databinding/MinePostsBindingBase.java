/*
 * Abstract binding base for the user's own posts page. It keeps final references to the top bar
 * views that a subclass constructor supplies, and a MinePostsVM field for that subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.app.user.blind_date.community.mine_posts.MinePostsVM;
import com.basic.view.StatusBarHolderView;

public abstract class MinePostsBindingBase extends ViewDataBinding {
    public final TextView titleText;
    public final RelativeLayout topLayout;
    public final ImageView backIcon;
    public final ImageView shareIcon;
    public final Guideline statusGuideline;
    public final Space spacer;
    public final StatusBarHolderView statusBarHolder;
    public final TextView rightText;
    /**
     * Left public and not final, so a subclass setter can assign the model later and read it
     * during executeBindings.
     */
    public MinePostsVM mViewModel;

    public MinePostsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , RelativeLayout topLayout
        , ImageView backIcon
        , ImageView shareIcon
        , Guideline statusGuideline
        , Space spacer
        , StatusBarHolderView statusBarHolder
        , TextView rightText
    ) {
        // The views are assigned after the super call, which is the earliest point a constructor
        // can assign them.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.statusGuideline = statusGuideline;
        this.spacer = spacer;
        this.statusBarHolder = statusBarHolder;
        this.rightText = rightText;
    }
}
