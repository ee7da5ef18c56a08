/*
 * Abstract binding base with final image, SuperRecyclerView and text views assigned once in the
 * constructor, plus a mutable DynamicDetailThumbsUpListVH holder reference that is null until
 * assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.user.dynamic.ui.detail.DynamicDetailThumbsUpListVH;
import com.basic.view.recycler_view.SuperRecyclerView;

public abstract class ThumbsUpListBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SuperRecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    /**
     * Not touched by the constructor; a subclass or caller must assign it.
     */
    public DynamicDetailThumbsUpListVH thumbsUpHolder;

    public ThumbsUpListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , SuperRecyclerView recyclerView
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

}
