/*
 * Exposes the eight views of the room bottom bar layout, ivGame and seven TextViews, as public
 * final fields stored once in the constructor; a concrete subclass looks the views up and supplies
 * them.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_room_three_bottom. */
public abstract class LayoutRoomThreeBottomBinding extends ViewDataBinding {
    public final android.widget.ImageView ivGame;
    public final android.widget.TextView tvBottomInput;
    public final android.widget.TextView tvBottomMessage;
    public final android.widget.TextView tvBottomUnread;
    public final android.widget.TextView tvBottomShare;
    public final android.widget.TextView tvBottomUtil;
    public final android.widget.TextView tvBottomRecharge;
    public final android.widget.TextView tvBottomGift;

    /**
     * Seven parameters in a row are TextViews, so the order from tvBottomInput to tvBottomGift
     * must match the subclass's casts exactly. A swap compiles and attaches the wrong view.
     */
    protected LayoutRoomThreeBottomBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivGame,
            android.widget.TextView tvBottomInput,
            android.widget.TextView tvBottomMessage,
            android.widget.TextView tvBottomUnread,
            android.widget.TextView tvBottomShare,
            android.widget.TextView tvBottomUtil,
            android.widget.TextView tvBottomRecharge,
            android.widget.TextView tvBottomGift) {
        super(bindingComponent, root, localFieldCount);
        this.ivGame = ivGame;
        this.tvBottomInput = tvBottomInput;
        this.tvBottomMessage = tvBottomMessage;
        this.tvBottomUnread = tvBottomUnread;
        this.tvBottomShare = tvBottomShare;
        this.tvBottomUtil = tvBottomUtil;
        this.tvBottomRecharge = tvBottomRecharge;
        this.tvBottomGift = tvBottomGift;
    }
}
