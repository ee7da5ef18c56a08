/*
 * Reads the icon, title and content views from slots 1 to 3 of the mapped array and leaves slot 0,
 * the root, unread. A static inflate builds the binding for the privilege item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

/** The views of layout item_membercenter_viewpager_desc: one privilege of the VIP centre. */
public abstract class ItemVipDescBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView title;
    public final TextView content;

    protected ItemVipDescBinding(Object bindingComponent, View root, int localFieldCount, Object[] views) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = (ImageView) views[1];
        this.title = (TextView) views[2];
        this.content = (TextView) views[3];
    }

    public static ItemVipDescBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses a null binding component; attachToRoot decides whether the inflated view is added
        // to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_membercenter_viewpager_desc, root, attachToRoot, null);
    }
}
