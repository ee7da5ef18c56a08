package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_video_call_setting_activity. */
public abstract class RoomVideoCallSettingActivityBinding extends ViewDataBinding {
    protected RoomVideoCallSettingActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
