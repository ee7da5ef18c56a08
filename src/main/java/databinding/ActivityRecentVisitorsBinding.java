/*
 * Gives callers the recent-visitors screen's blurred image, blur container, empty placeholder and
 * list as public final fields. The subclass constructor supplies them from the mapped views and
 * passes the observer count to ViewDataBinding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.business.view.BlurLayout;

/** The views of layout simen_activity_recent_visitors. */
public abstract class ActivityRecentVisitorsBinding extends ViewDataBinding {
    public final ImageView blurImage;
    public final BlurLayout blurLayout;
    public final View emptyView;
    public final RecyclerView recyclerView;

    protected ActivityRecentVisitorsBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView blurImage, BlurLayout blurLayout, View emptyView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.blurImage = blurImage;
        this.blurLayout = blurLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
