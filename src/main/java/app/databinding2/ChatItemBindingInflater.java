/*
 * Exposes seven views of one message layout, an avatar, two layouts and four text views, as public
 * final fields set once by the constructor. A static inflate builds the whole binding from a
 * LayoutInflater through the default binding component and returns it typed as this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;
import com.makeramen.roundedimageview.RoundedImageView;

/** The views of layout layout_postsl_message, bound by ItemUserInfoBinding2. */
public abstract class ChatItemBindingInflater extends ViewDataBinding {
    public final RoundedImageView ivUserAvatar;
    public final RelativeLayout rlContent;
    public final ConstraintLayout rootLayout;
    public final TextView tvNickName;
    public final TextView tvSelfIntroduction;
    public final TextView tvTag;
    public final TextView tvUserInfo;

    protected ChatItemBindingInflater(Object bindingComponent, View root, int localFieldCount,
            RoundedImageView ivUserAvatar,
            RelativeLayout rlContent,
            ConstraintLayout rootLayout,
            TextView tvNickName,
            TextView tvSelfIntroduction,
            TextView tvTag,
            TextView tvUserInfo) {
        super(bindingComponent, root, localFieldCount);
        this.ivUserAvatar = ivUserAvatar;
        this.rlContent = rlContent;
        this.rootLayout = rootLayout;
        this.tvNickName = tvNickName;
        this.tvSelfIntroduction = tvSelfIntroduction;
        this.tvTag = tvTag;
        this.tvUserInfo = tvUserInfo;
    }

    public static ChatItemBindingInflater inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflated root is not attached anywhere,
        // and its layout params are not resolved against a parent. The caller must add
        // binding.getRoot() to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_postsl_message, null, false, DataBindingUtil.getDefaultComponent());
    }
}
