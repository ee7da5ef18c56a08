/*
 * Declares the typed handle for the video-call setting screen: a PageTitleLayout and a
 * RecyclerView, both found by id and held as final fields, with no variables. The Impl subclass
 * supplies them from the inflated tree.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.basic.view.PageTitleLayout;

/** The views of layout room_video_call_setting_activity: the title bar and the setting rows. */
public abstract class RoomVideoCallSettingActivityBinding extends ViewDataBinding {
    public final PageTitleLayout titleBar;
    public final RecyclerView recyclerView;

    protected RoomVideoCallSettingActivityBinding(Object bindingComponent, View root, int localFieldCount,
            PageTitleLayout titleBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }
}
