/*
 * Holds the views of layout_add_friend_success_message as public final fields and declares two
 * layout variables, the sender's and the receiver's avatar URL. The getters return
 * mSenderAvatarUrl and mReceiverAvatarUrl, and filling them is left to a subclass's setters.
 * inflate creates the binding through DataBindingUtil without a parent view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;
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
    /**
     * Read by the getters here; only a subclass writes it.
     */
    protected String mSenderAvatarUrl;
    protected String mReceiverAvatarUrl;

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

    public abstract void setSenderAvatarUrl(String senderAvatarUrl);

    public String getSenderAvatarUrl() {
        return mSenderAvatarUrl;
    }

    public abstract void setReceiverAvatarUrl(String receiverAvatarUrl);

    public String getReceiverAvatarUrl() {
        return mReceiverAvatarUrl;
    }

    public static AddFriendSuccessMessageBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root is not attached and gets no layout
        // params from a parent, so the caller adds it to a container.
        return DataBindingUtil.inflate(inflater, R.layout.layout_add_friend_success_message, null, false);
    }
}
