package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout adapter_room_two_up_mic_wait. The layout has no variable: its row,
 * UpMicWaitVH, gives none (getBindingVariableId is null) and fills the views from its bean itself.
 */
public abstract class AdapterRoomTwoUpMicWaitBinding extends ViewDataBinding {
    public final TextView actionButton;
    public final TextView ageText;
    public final ImageView avatarImg;
    public final TextView hometownText;
    public final TextView locationText;
    public final TextView nickText;
    public final View vipBadge;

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
}
