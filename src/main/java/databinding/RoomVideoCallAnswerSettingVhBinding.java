/*
 * Declares the typed handle for a video-call answer setting row: its CheckBox, found by id, and a
 * VideoCallAnswerSettingVH variable. The Impl subclass's setViewModel stores the variable and
 * schedules a rebind, and getViewModel returns it, null until set.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import androidx.databinding.ViewDataBinding;
import com.app.room.video_call.setting.VideoCallAnswerSettingVH;

/** The views and variable of layout room_video_call_answer_setting_vh. */
public abstract class RoomVideoCallAnswerSettingVhBinding extends ViewDataBinding {
    public final CheckBox switchCompat;
    protected VideoCallAnswerSettingVH viewModel;

    protected RoomVideoCallAnswerSettingVhBinding(Object bindingComponent, View root, int localFieldCount,
            CheckBox switchCompat) {
        super(bindingComponent, root, localFieldCount);
        this.switchCompat = switchCompat;
    }

    public abstract void setViewModel(VideoCallAnswerSettingVH viewModel);

    public VideoCallAnswerSettingVH getViewModel() {
        return viewModel;
    }
}
