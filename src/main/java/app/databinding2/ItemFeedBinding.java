/*
 * Keeps a feed item's thumbnail image, title and subtitle texts and an RCRelativeLayout container
 * for subclasses that bind to them. No bindable variable is declared, so the constructor only
 * forwards the component, root and local field count and stores the four views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;

public abstract class ItemFeedBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final TextView tvFeedTitle;

    @NonNull
    public final TextView tvFeedSubtitle;

    @NonNull
    public final RCRelativeLayout rlCard;
    public ItemFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivThumb, TextView tvFeedTitle, TextView tvFeedSubtitle, RCRelativeLayout rlCard
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumb = ivThumb;
        this.tvFeedTitle = tvFeedTitle;
        this.tvFeedSubtitle = tvFeedSubtitle;
        this.rlCard = rlCard;
    }

}
