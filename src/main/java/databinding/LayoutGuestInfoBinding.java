/*
 * Declares typed, public, final references to the 22 views of the guest info layout: flMaleVideo
 * and flFemaleVideo, the male group from llMaleSeat to tvInviteMale, the female group from
 * llFemaleSeat to tvInviteFemale, and llRelation through tvDownMic. A concrete subclass looks the
 * views up and passes them to the constructor, which stores each one once, so the references do
 * not change for the binding's life.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_guest_info. */
public abstract class LayoutGuestInfoBinding extends ViewDataBinding {
    public final android.widget.FrameLayout flMaleVideo;
    public final android.widget.FrameLayout flFemaleVideo;
    /**
     * Typed as plain View, so only View methods are available without a cast; llFemaleSeat and
     * llRelation are typed the same way.
     */
    public final android.view.View llMaleSeat;
    public final android.widget.ImageView ivMaleAvatar;
    public final android.widget.TextView tvMaleNick;
    public final android.widget.TextView tvMaleGift;
    public final android.widget.TextView tvMaleDetail;
    public final android.widget.TextView tvMaleWechat;
    public final android.widget.TextView tvInviteMale;
    /**
     * The female group mirrors the male one field for field, in the same order here, in the
     * constructor and in the subclass's id map.
     */
    public final android.view.View llFemaleSeat;
    public final android.widget.ImageView ivFemaleAvatar;
    public final android.widget.TextView tvFemaleNick;
    public final android.widget.TextView tvFemaleGift;
    public final android.widget.TextView tvFemaleDetail;
    public final android.widget.TextView tvFemaleWechat;
    public final android.widget.TextView tvInviteFemale;
    public final android.view.View llRelation;
    public final android.widget.TextView tvAddFriend;
    public final android.widget.TextView tvAddWechat;
    public final android.widget.TextView tvApplyMic;
    public final android.widget.TextView tvApplyMicFree;
    public final android.widget.TextView tvDownMic;

    /**
     * Parameter order must match the field order and the subclass's argument order exactly.
     * Because many neighbouring parameters share the TextView type, swapping two of them would
     * compile and silently attach the wrong view.
     */
    protected LayoutGuestInfoBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout flMaleVideo,
            android.widget.FrameLayout flFemaleVideo,
            android.view.View llMaleSeat,
            android.widget.ImageView ivMaleAvatar,
            android.widget.TextView tvMaleNick,
            android.widget.TextView tvMaleGift,
            android.widget.TextView tvMaleDetail,
            android.widget.TextView tvMaleWechat,
            android.widget.TextView tvInviteMale,
            android.view.View llFemaleSeat,
            android.widget.ImageView ivFemaleAvatar,
            android.widget.TextView tvFemaleNick,
            android.widget.TextView tvFemaleGift,
            android.widget.TextView tvFemaleDetail,
            android.widget.TextView tvFemaleWechat,
            android.widget.TextView tvInviteFemale,
            android.view.View llRelation,
            android.widget.TextView tvAddFriend,
            android.widget.TextView tvAddWechat,
            android.widget.TextView tvApplyMic,
            android.widget.TextView tvApplyMicFree,
            android.widget.TextView tvDownMic) {
        // Hands the root and the number of observable fields to ViewDataBinding before the views
        // are stored.
        super(bindingComponent, root, localFieldCount);
        this.flMaleVideo = flMaleVideo;
        this.flFemaleVideo = flFemaleVideo;
        this.llMaleSeat = llMaleSeat;
        this.ivMaleAvatar = ivMaleAvatar;
        this.tvMaleNick = tvMaleNick;
        this.tvMaleGift = tvMaleGift;
        this.tvMaleDetail = tvMaleDetail;
        this.tvMaleWechat = tvMaleWechat;
        this.tvInviteMale = tvInviteMale;
        this.llFemaleSeat = llFemaleSeat;
        this.ivFemaleAvatar = ivFemaleAvatar;
        this.tvFemaleNick = tvFemaleNick;
        this.tvFemaleGift = tvFemaleGift;
        this.tvFemaleDetail = tvFemaleDetail;
        this.tvFemaleWechat = tvFemaleWechat;
        this.tvInviteFemale = tvInviteFemale;
        this.llRelation = llRelation;
        this.tvAddFriend = tvAddFriend;
        this.tvAddWechat = tvAddWechat;
        this.tvApplyMic = tvApplyMic;
        this.tvApplyMicFree = tvApplyMicFree;
        this.tvDownMic = tvDownMic;
    }
}
