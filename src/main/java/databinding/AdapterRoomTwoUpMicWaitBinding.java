package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.room.two.adapter.UpMicWaitVH;

/** The views and variable of layout adapter_room_two_up_mic_wait. */
public abstract class AdapterRoomTwoUpMicWaitBinding extends ViewDataBinding {
    public final TextView actionButton;
    public final TextView ageText;
    public final ImageView avatarImg;
    public final TextView hometownText;
    public final TextView locationText;
    public final TextView nickText;
    public final View vipBadge;
    protected UpMicWaitVH viewModel;

    protected AdapterRoomTwoUpMicWaitBinding(Object bindingComponent, View root, int localFieldCount,
            TextView actionButton,
            TextView ageText,
            ImageView avatarImg,
            TextView hometownText,
            TextView locationText,
            TextView nickText,
            View vipBadge) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.ageText = ageText;
        this.avatarImg = avatarImg;
        this.hometownText = hometownText;
        this.locationText = locationText;
        this.nickText = nickText;
        this.vipBadge = vipBadge;
    }

    public abstract void setViewModel(UpMicWaitVH viewModel);

    public UpMicWaitVH getViewModel() {
        return viewModel;
    }
}
