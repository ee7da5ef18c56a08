package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.view.AvatarDecorateView;

/** The views that SenderInfoBinding binds. */
public abstract class SenderInfoBaseBinding extends ViewDataBinding {
    public final AvatarDecorateView avatarDecorateView;
    public final ImageView ivBg;
    public final ImageView ivCar;
    public final ImageView ivSenderAvatar;
    public final RCRelativeLayout rcRelAvatar;
    public final TextView tvDesc;
    public final TextView tvNick;

    protected SenderInfoBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AvatarDecorateView avatarDecorateView,
            ImageView ivBg,
            ImageView ivCar,
            ImageView ivSenderAvatar,
            RCRelativeLayout rcRelAvatar,
            TextView tvDesc,
            TextView tvNick) {
        super(bindingComponent, root, localFieldCount);
        this.avatarDecorateView = avatarDecorateView;
        this.ivBg = ivBg;
        this.ivCar = ivCar;
        this.ivSenderAvatar = ivSenderAvatar;
        this.rcRelAvatar = rcRelAvatar;
        this.tvDesc = tvDesc;
        this.tvNick = tvNick;
    }
}
