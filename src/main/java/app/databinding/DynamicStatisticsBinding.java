/*
 * Abstract binding base with no variable slot, holding only view references: two barriers, an
 * avatar image, two dividers and four text views. The constructor forwards the component, root and
 * field count to ViewDataBinding, then stores each view as given.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DynamicStatisticsBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierTop;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierBottom;
    @NonNull
    public final com.basic.view.SuperImageView avatarImage;
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView countText;

    /**
     * Four TextView and two Barrier parameters sit side by side, so a caller that swaps two of
     * them compiles but binds the wrong view. The argument order must match this list.
     */
    public DynamicStatisticsBinding(@Nullable Object _bindingComponent, @NonNull android.view.View root, int localFieldCount
        , androidx.constraintlayout.widget.Barrier barrierTop
        , androidx.constraintlayout.widget.Barrier barrierBottom
        , com.basic.view.SuperImageView avatarImage
        , android.view.View dividerTop
        , android.view.View dividerBottom
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView contentText
        , android.widget.TextView countText
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.barrierTop = barrierTop;
        this.barrierBottom = barrierBottom;
        this.avatarImage = avatarImage;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
        this.countText = countText;
    }

}
