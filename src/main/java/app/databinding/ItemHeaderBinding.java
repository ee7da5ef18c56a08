/*
 * Abstract binding base that holds five header views handed in by a subclass constructor, for code
 * to reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ConstraintLayout headerLayout;
    public final ImageView headerIcon;
    public final TextView subtitleText;
    public final TextView countText;

    public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ConstraintLayout headerLayout
        , ImageView headerIcon
        , TextView subtitleText
        , TextView countText
    ) {
        // The subclass passes its local field count through, which sizes the observable
        // registration slots in ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.headerIcon = headerIcon;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
}
