/*
 * Base type for user_video_1v1_row_vh: it exposes the bottom and container FrameLayouts and holds
 * a VideoMatchVH slot. The subclass writes that slot in setViewModel and getViewModel reads it
 * back.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import dynamic.VideoMatchVH;

/** The views and variable of layout user_video_1v1_row_vh. */
public abstract class UserVideo1v1RowVhBinding extends ViewDataBinding {
    public final FrameLayout bottomLayout;
    public final FrameLayout containerLayout;
    /**
     * Null until setViewModel runs.
     */
    protected VideoMatchVH viewModel;

    protected UserVideo1v1RowVhBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout bottomLayout,
            FrameLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.containerLayout = containerLayout;
    }

    public abstract void setViewModel(VideoMatchVH viewModel);

    public VideoMatchVH getViewModel() {
        return viewModel;
    }
}
