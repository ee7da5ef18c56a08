/*
 * Abstract binding base that stores three views handed in by a subclass as public final fields: a
 * frame, an icon image and a label. It declares no view model and no binding logic.
 */
package app.databinding;

import android.view.View;

public abstract class FrameImageTextBindingBase  extends androidx.databinding.ViewDataBinding  {

    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView labelText;

    public FrameImageTextBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView iconImage
        , android.widget.TextView labelText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
