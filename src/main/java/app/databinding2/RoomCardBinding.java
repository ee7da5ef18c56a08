/*
 * Wraps a room card layout with final references to a cover ImageView, an RCRelativeLayout card,
 * four TextViews and a divider, assigned once after ViewDataBinding is set up. It declares no
 * variables or binding steps, leaving those to a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;

public abstract class RoomCardBinding extends ViewDataBinding {

    public final ImageView ivCover;
    public final RCRelativeLayout cardLayout;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvDesc;
    public final TextView tvPrice;
    /**
     * The divider is typed as a plain View, so any view class in the layout can serve as the
     * divider.
     */
    public final View divider;

    public RoomCardBinding(Object bindingComponent, View root, int localFieldCount,
                            ImageView ivCover, RCRelativeLayout cardLayout, TextView tvTitle, TextView tvSubtitle, TextView tvDesc, TextView tvPrice, View divider) {
        super(bindingComponent, root, localFieldCount);

        this.ivCover = ivCover;
        this.cardLayout = cardLayout;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.divider = divider;
    }

}
