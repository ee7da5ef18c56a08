/*
 * Declares view handles for a list row built from left, center and right containers inside a root
 * ConstraintLayout. The row has icon, badge and arrow images, title, subtitle, status and count
 * texts, a divider and an action layout. It adds no binding logic: the constructor forwards setup
 * to ViewDataBinding and stores each view.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TurntableItemBinding extends ViewDataBinding {
    public final RelativeLayout actionLayout;
    public final ImageView arrowImage;
    public final LinearLayout centerContainer;
    public final TextView countText;
    public final View divider;
    public final ImageView iconImage;
    public final LinearLayout leftContainer;
    public final ImageView badgeImage;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout rightContainer;
    public final ConstraintLayout rootLayout;

    /**
     * Thirteen views follow the three base arguments, in an order unlike the field list. Callers
     * must match this parameter order, because several neighbouring parameters share a type and a
     * swap would still compile.
     */
    public TurntableItemBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ImageView arrowImage, ImageView iconImage
        , LinearLayout centerContainer, LinearLayout leftContainer, LinearLayout rightContainer
        , TextView countText, TextView statusText, TextView subtitleText, TextView titleText
        , View divider, ImageView badgeImage, RelativeLayout actionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
        this.centerContainer = centerContainer;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.countText = countText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
        this.badgeImage = badgeImage;
        this.actionLayout = actionLayout;
    }
}
