/*
 * Stores fifteen views of the VIP centre screen from the array that a subclass maps. blurLayout
 * comes from slot 0, the layout root, and slots 2 to 15 match the id table in
 * MemberCenterBindingImpl. No field reads slot 1. The constructor only casts, so a slot that holds
 * a view of another type throws ClassCastException during construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.business.view.BlurLayout;
import com.app.user.view.AvatarDecorateView;
import com.google.android.material.card.MaterialCardView;

/** The views of layout activity_personal_info_member (the VIP centre); it has no variable. */
public abstract class MemberCenterBinding extends ViewDataBinding {
    public final BlurLayout blurLayout;
    public final NestedScrollView scrollView;
    public final ImageView backButton;
    public final View titleBarShadow;
    public final ImageView avatarView;
    public final AvatarDecorateView avatarDecorate;
    public final TextView nickText;
    public final MaterialCardView vipCard;
    public final ImageView vipBadge;
    public final TextView vipStatusText;
    public final TextView vipAction;
    public final LottieAnimationView lottieIntro;
    public final LottieAnimationView lottieLoop;
    public final RecyclerView paymentRecycler;
    public final RecyclerView privilegeRecycler;

    /**
     * localFieldCount is passed on to ViewDataBinding; MemberCenterBindingImpl passes 0.
     */
    protected MemberCenterBinding(Object bindingComponent, View root, int localFieldCount, Object[] views) {
        super(bindingComponent, root, localFieldCount);
        // Slot 0 holds the root view that mapBindings was given.
        this.blurLayout = (BlurLayout) views[0];
        this.scrollView = (NestedScrollView) views[2];
        this.backButton = (ImageView) views[3];
        this.titleBarShadow = (View) views[4];
        this.avatarView = (ImageView) views[5];
        this.avatarDecorate = (AvatarDecorateView) views[6];
        this.nickText = (TextView) views[7];
        this.vipCard = (MaterialCardView) views[8];
        this.vipBadge = (ImageView) views[9];
        this.vipStatusText = (TextView) views[10];
        this.vipAction = (TextView) views[11];
        this.lottieIntro = (LottieAnimationView) views[12];
        this.lottieLoop = (LottieAnimationView) views[13];
        this.paymentRecycler = (RecyclerView) views[14];
        this.privilegeRecycler = (RecyclerView) views[15];
    }
}
