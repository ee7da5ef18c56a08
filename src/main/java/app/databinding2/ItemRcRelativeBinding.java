/*
 * Abstract base binding that keeps seven views of a rounded-layout list item in final fields, for
 * subclasses and callers to use.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;

public abstract class ItemRcRelativeBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final RCRelativeLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final View divider;

    /**
     * localFieldCount goes to ViewDataBinding as the observed-slot count. The views are stored in
     * the order given, with no checks, so a null argument stays null.
     */
    public ItemRcRelativeBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, LinearLayout contentLayout, RCRelativeLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.divider = divider;
    }
}
