/*
 * Abstract binding base for a list item layout. It exposes the item's views: an avatar, a portrait
 * image, an image list, six icon views, a badge, five text views, a divider and two guidelines. It
 * also has a vm slot typed DynamicListVH. The constructor forwards the component, root and field
 * count to ViewDataBinding and stores every view reference unchanged. Since the class is abstract,
 * the logic that fills these views belongs to a subclass.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DynamicListItemBinding2 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.app.user.view.AvatarDecorateView avatarView;
    /**
     * Guidelines only position other views. They are held here as references like any other view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final android.widget.ImageView iconFive;
    @NonNull
    public final android.widget.ImageView iconFour;
    @NonNull
    public final android.widget.ImageView badgeView;
    @NonNull
    public final android.widget.ImageView iconTwo;
    @NonNull
    public final android.widget.ImageView iconThree;
    @NonNull
    public final android.widget.ImageView iconSix;
    @NonNull
    public final com.basic.view.SuperImageView portraitView;
    @NonNull
    public final com.basic.view.recycler_view.SuperRecyclerView srvImageList;
    @NonNull
    public final android.widget.ImageView iconOne;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.view.View divider;
    // variables
    public com.app.user.dynamic.ui.recommend.DynamicListVH vm;

    /**
     * Many parameters share a type, such as the seven ImageView slots and the five TextView slots.
     * A caller that swaps two of them still compiles but wires each field to the wrong view, so
     * the argument order must match this list.
     */
    public DynamicListItemBinding2(@Nullable Object _bindingComponent, @NonNull android.view.View root, int localFieldCount
        , com.app.user.view.AvatarDecorateView avatarView
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , android.widget.ImageView iconFive
        , android.widget.ImageView iconFour
        , android.widget.ImageView badgeView
        , android.widget.ImageView iconTwo
        , android.widget.ImageView iconThree
        , android.widget.ImageView iconSix
        , com.basic.view.SuperImageView portraitView
        , com.basic.view.recycler_view.SuperRecyclerView srvImageList
        , android.widget.ImageView iconOne
        , android.widget.TextView nameText
        , android.widget.TextView timeText
        , android.widget.TextView contentText
        , android.widget.TextView subtitleText
        , android.widget.TextView actionText
        , android.view.View divider
    ) {
        // Java requires the superclass call first, so the view fields are assigned only after
        // ViewDataBinding has received the root and field count.
        super(_bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.badgeView = badgeView;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconSix = iconSix;
        this.portraitView = portraitView;
        this.srvImageList = srvImageList;
        this.iconOne = iconOne;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.divider = divider;
    }
}
