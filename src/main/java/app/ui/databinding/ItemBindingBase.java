/*
 * Holds a header row's views as public final fields: an icon, its ConstraintLayout root and five
 * texts for subtitle, value, title, tip and label. The constructor passes the binding component,
 * root view and local field count to ViewDataBinding first, then stores each view once; subclasses
 * supply the views they found.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** The views that TurntableHeaderBinding binds. */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView headerSubtitleText;
    public final TextView headerValueText;
    public final TextView headerTitleText;
    public final TextView headerTipText;
    public final TextView headerLabelText;

    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView iconImage,
            ConstraintLayout rootLayout,
            TextView headerSubtitleText,
            TextView headerValueText,
            TextView headerTitleText,
            TextView headerTipText,
            TextView headerLabelText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.headerSubtitleText = headerSubtitleText;
        this.headerValueText = headerValueText;
        this.headerTitleText = headerTitleText;
        this.headerTipText = headerTipText;
        this.headerLabelText = headerLabelText;
    }
}
