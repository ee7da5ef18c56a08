/*
 * Keeps an item's icon image and background view as public final fields set by the constructor. It
 * also has a protected AwardItemViewModel field for subclasses to assign and bind; ViewDataBinding
 * gets the component, root and field count.
 */
package app.ui.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.basic.view.SuperImageView;
import com.noober.background.view.BLView;

/** The views that BlackGoldItemBinding binds. */
public abstract class ListItemBindingBase extends ViewDataBinding {
    protected app.turntable.award.AwardItemViewModel itemViewModel;
    public final SuperImageView iconImage;
    public final BLView itemBackground;

    protected ListItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            SuperImageView iconImage,
            BLView itemBackground) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.itemBackground = itemBackground;
    }
}
