/*
 * Holds the five views of a dialog row as public final fields, set once by the subclass's
 * constructor call: an icon, name and description texts, a content layout and a line view. No
 * variables or binding logic are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** The views of layout posts_delete_dialog, bound by RightsItemBinding. */
public abstract class RightsItemBindingBase extends ViewDataBinding {
    public final TextView descText;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final TextView nameText;
    public final View lineView;

    protected RightsItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView descText,
            ImageView iconImage,
            ConstraintLayout contentLayout,
            TextView nameText,
            View lineView) {
        // localFieldCount is the number of observables the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.descText = descText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.lineView = lineView;
    }
}
