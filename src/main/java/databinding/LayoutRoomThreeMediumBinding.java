package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_room_three_medium. */
public abstract class LayoutRoomThreeMediumBinding extends ViewDataBinding {
    public final android.widget.FrameLayout flMediumVideo;

    protected LayoutRoomThreeMediumBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout flMediumVideo) {
        super(bindingComponent, root, localFieldCount);
        this.flMediumVideo = flMediumVideo;
    }
}
