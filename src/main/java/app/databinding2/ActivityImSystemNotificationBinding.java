/*
 * Holds, as public final fields, the views of a system-notification screen: the empty-state image
 * and layout, the list RecyclerView and the BlurLayout named refreshLayout. A subclass constructor
 * sets them once.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.business.view.BlurLayout;

/** The views of layout simen_activity_im_system_notification. */
public abstract class ActivityImSystemNotificationBinding extends ViewDataBinding {
    public final View emptyImage;
    public final View emptyLayout;
    public final RecyclerView listView;
    public final BlurLayout refreshLayout;

    protected ActivityImSystemNotificationBinding(Object bindingComponent, View root, int localFieldCount,
            View emptyImage,
            View emptyLayout,
            RecyclerView listView,
            BlurLayout refreshLayout) {
        // localFieldCount comes from the subclass and sizes the base class's table of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
