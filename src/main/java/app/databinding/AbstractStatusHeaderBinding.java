/*
 * Stores the eight views of a header layout as final public references set once in the
 * constructor, so subclasses and callers reach them without view lookups: two images, a divider, a
 * shadow, three text labels and a status bar spacer.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractStatusHeaderBinding extends ViewDataBinding {

    public AbstractStatusHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.ImageView bannerImage
        ,android.view.View dividerView
        ,android.view.View shadowView
        ,com.basic.view.SuperImageView coverImage
        ,android.widget.TextView titleText
        ,android.widget.TextView subtitleText
        ,com.basic.view.StatusBarHolderView statusBarHolder
        ,android.widget.TextView actionText
    ) {
        // Each view argument is stored as given, and because the fields are final a null argument
        // stays null for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusBarHolder = statusBarHolder;
        this.actionText = actionText;
    }


    // views
    public final android.widget.ImageView bannerImage;
    public final android.view.View dividerView;
    public final android.view.View shadowView;
    public final com.basic.view.SuperImageView coverImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final com.basic.view.StatusBarHolderView statusBarHolder;
    public final android.widget.TextView actionText;
}
