package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.basic.view.SuperImageView;

/** The views that ChatHeaderBinding binds. */
public abstract class AddFriendSuccessMessageBinding extends ViewDataBinding {
    public final ImageView bgImg;
    public final TextView content;
    public final View receiveHeaderBg;
    public final SuperImageView contentImage;
    public final ConstraintLayout rootLayout;
    public final View sendHeaderBg;
    public final SuperImageView titleImage;
    public final TextView title;

    protected AddFriendSuccessMessageBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView bgImg,
            TextView content,
            View receiveHeaderBg,
            SuperImageView contentImage,
            ConstraintLayout rootLayout,
            View sendHeaderBg,
            SuperImageView titleImage,
            TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.bgImg = bgImg;
        this.content = content;
        this.receiveHeaderBg = receiveHeaderBg;
        this.contentImage = contentImage;
        this.rootLayout = rootLayout;
        this.sendHeaderBg = sendHeaderBg;
        this.titleImage = titleImage;
        this.title = title;
    }
}
