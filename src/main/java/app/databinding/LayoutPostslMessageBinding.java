/*
 * Holds five views as final fields: two texts, a line view, a cover image and an item
 * ConstraintLayout. A subclass passes them in after mapping its layout, and the constructor first
 * forwards the root and the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_dialog_person_report, bound by VideoItemBinding. */
public abstract class LayoutPostslMessageBinding extends ViewDataBinding {
    public final TextView descText;
    public final View lineView;
    public final ImageView coverImage;
    public final ConstraintLayout itemLayout;
    public final TextView titleText;

    protected LayoutPostslMessageBinding(Object bindingComponent, View root, int localFieldCount,
            TextView descText,
            View lineView,
            ImageView coverImage,
            ConstraintLayout itemLayout,
            TextView titleText) {
        // localFieldCount sets how many observables a subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.descText = descText;
        this.lineView = lineView;
        this.coverImage = coverImage;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
    }
}
