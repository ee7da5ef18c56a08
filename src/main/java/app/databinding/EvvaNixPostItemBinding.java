/*
 * Abstract base holding an item layout's rounded avatar image and three text views, plus an mItem
 * field. It has no binding logic of its own, and its constructor only stores the views and passes
 * the local field count on.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.user.dynamic.ui.recommend.EvvaNixPostsNoBgVH;

public abstract class EvvaNixPostItemBinding extends ViewDataBinding {
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView tagText;
    /**
     * Public, mutable and never set here; it stays null until a subclass or caller assigns it.
     */
    public EvvaNixPostsNoBgVH mItem;

    public EvvaNixPostItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView avatarImage
        , TextView nameText
        , TextView ageText
        , TextView tagText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );

        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.ageText = ageText;
        this.tagText = tagText;
    }
}
