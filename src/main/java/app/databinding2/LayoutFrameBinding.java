/*
 * Keeps references to ten views of a frame-based layout so code can reach them without lookups:
 * four images, four texts and two FrameLayouts. It binds no variable. Beyond storing what the
 * constructor receives after the superclass takes the component, root and local field count, it
 * has no behaviour.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFrameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivPrimary;

    @NonNull
    public final ImageView ivSecondary;

    @NonNull
    public final ImageView ivTertiary;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flOverlay;
    /**
     * The parameter order differs from the field order. ivTertiary and tvAction come last, after
     * the two frame layouts, so subclasses must pass them in that position.
     */
    public LayoutFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, ImageView ivPrimary, ImageView ivSecondary
        , TextView tvTitle, TextView tvSubtitle, TextView tvCount
        , FrameLayout flContainer, FrameLayout flOverlay, ImageView ivTertiary, TextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivPrimary = ivPrimary;
        this.ivSecondary = ivSecondary;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvCount = tvCount;
        this.flContainer = flContainer;
        this.flOverlay = flOverlay;
        this.ivTertiary = ivTertiary;
        this.tvAction = tvAction;
    }

}
