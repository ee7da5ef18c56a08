/*
 * Abstract binding base that keeps five final view references, an icon, two texts and two
 * container layouts, passed in once by a subclass constructor; it declares no variables and binds
 * no values itself.
 */
package app.databinding;

import android.view.View;

public abstract class UserItemBaseBinding extends androidx.databinding.ViewDataBinding  {

    public final android.widget.ImageView iconImage;
    public final android.widget.TextView nameText;
    public final android.widget.TextView descText;
    public final android.widget.FrameLayout containerLayout;
    public final android.widget.RelativeLayout bottomLayout;
    public UserItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.TextView nameText
        , android.widget.TextView descText
        , android.widget.FrameLayout containerLayout
        , android.widget.RelativeLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned only after super returns, so these fields are null during the ViewDataBinding
        // constructor.
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.descText = descText;
        this.containerLayout = containerLayout;
        this.bottomLayout = bottomLayout;
    }

}
