/*
 * Holds a setting row's spacer, icon, title text and description text as public final fields. The
 * constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then stores each view once.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views that SettingItemBinding binds. */
public abstract class AbstractSettingItemBinding extends ViewDataBinding {
    public final Space spacer;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDesc;

    protected AbstractSettingItemBinding(Object bindingComponent, View root, int localFieldCount,
            Space spacer,
            ImageView ivIcon,
            TextView tvTitle,
            TextView tvDesc) {
        super(bindingComponent, root, localFieldCount);
        this.spacer = spacer;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
    }
}
