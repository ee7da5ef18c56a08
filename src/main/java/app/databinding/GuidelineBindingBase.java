/*
 * Holds six views of the new-year activity entrance layout as final fields: a guideline, two
 * images and three texts. A subclass sets them once through this constructor after it has mapped
 * the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_new_year_activity_entrance, bound by GuidelineBinding. */
public abstract class GuidelineBindingBase extends ViewDataBinding {
    public final Guideline guideline;
    public final ImageView iconImage;
    public final ImageView stateImage;
    public final TextView hintText;
    public final TextView titleText;
    public final TextView subtitleText;

    protected GuidelineBindingBase(Object bindingComponent, View root, int localFieldCount,
            Guideline guideline,
            ImageView iconImage,
            ImageView stateImage,
            TextView hintText,
            TextView titleText,
            TextView subtitleText) {
        // localFieldCount is handed to ViewDataBinding, which sizes its observable registrations
        // by it.
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.stateImage = stateImage;
        this.hintText = hintText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
