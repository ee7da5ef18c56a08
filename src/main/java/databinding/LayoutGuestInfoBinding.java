package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_guest_info. */
public abstract class LayoutGuestInfoBinding extends ViewDataBinding {
    public final android.widget.FrameLayout flMaleVideo;
    public final android.widget.FrameLayout flFemaleVideo;

    protected LayoutGuestInfoBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout flMaleVideo,
            android.widget.FrameLayout flFemaleVideo) {
        super(bindingComponent, root, localFieldCount);
        this.flMaleVideo = flMaleVideo;
        this.flFemaleVideo = flFemaleVideo;
    }
}
