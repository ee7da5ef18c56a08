/*
 * Holds the four views of the medium seat that the generated subclass finds when the layout is
 * inflated. Each field is final and is set once in the constructor, which also passes the
 * subclass's local field count through to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_room_three_medium. */
public abstract class LayoutRoomThreeMediumBinding extends ViewDataBinding {
    public final android.widget.FrameLayout flMediumVideo;
    public final android.widget.ImageView ivMediumAvatar;
    public final android.widget.TextView tvMediumNick;
    public final android.widget.TextView tvMediumGift;

    protected LayoutRoomThreeMediumBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout flMediumVideo,
            android.widget.ImageView ivMediumAvatar,
            android.widget.TextView tvMediumNick,
            android.widget.TextView tvMediumGift) {
        // localFieldCount tells ViewDataBinding how many observables the subclass may register;
        // the shown subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.flMediumVideo = flMediumVideo;
        this.ivMediumAvatar = ivMediumAvatar;
        this.tvMediumNick = tvMediumNick;
        this.tvMediumGift = tvMediumGift;
    }
}
