/*
 * Abstract binding for a user-info item that stores sixteen views handed in by a subclass,
 * including a Lottie animation view, a Space and three plain Views, in final fields. It also
 * carries a view-model field that the constructor leaves unset. It holds a dialog reference whose
 * setter is left to subclasses, while the getter here returns whatever was stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.basic.view.SuperImageView;

import profile.pair.PairProfileViewModel;

public abstract class ItemUserInfoBinding extends ViewDataBinding {
    /**
     * Public and non-final; the constructor does not set it.
     */
    public PairProfileViewModel viewModel;

    public final TextView titleText;

    public final ImageView avatarImage;

    public final ImageView vipImage;

    public final View divider;

    public final ImageView badgeImage;

    public final LottieAnimationView animationView;

    public final TextView ageText;

    public final TextView homeText;

    public final View placeDivider;

    public final SuperImageView avatarFrame;

    /**
     * Arrives as an ordinary constructor argument like the other views, rather than being taken
     * from a slot array here.
     */
    public final ConstraintLayout rootLayout;

    public final View bottomDivider;

    public final SuperImageView vipBadge;

    public final Space spacer;

    public final TextView nameText;

    public final TextView agreeText;

    public ItemUserInfoBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleText,
            ImageView avatarImage,
            ImageView vipImage,
            View divider,
            ImageView badgeImage,
            LottieAnimationView animationView,
            TextView ageText,
            TextView homeText,
            View placeDivider,
            SuperImageView avatarFrame,
            ConstraintLayout rootLayout,
            View bottomDivider,
            SuperImageView vipBadge,
            Space spacer,
            TextView nameText,
            TextView agreeText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.vipImage = vipImage;
        this.divider = divider;
        this.badgeImage = badgeImage;
        this.animationView = animationView;
        this.ageText = ageText;
        this.homeText = homeText;
        this.placeDivider = placeDivider;
        this.avatarFrame = avatarFrame;
        this.rootLayout = rootLayout;
        this.bottomDivider = bottomDivider;
        this.vipBadge = vipBadge;
        this.spacer = spacer;
        this.nameText = nameText;
        this.agreeText = agreeText;
    }

    /**
     * Nothing in this class assigns it, so it stays null until a subclass's setDialog stores a
     * value.
     */
    protected com.app.im.ui.dialog.AddFriendDialog mDialog;

    public abstract void setDialog(com.app.im.ui.dialog.AddFriendDialog dialog);

    /**
     * Returns the stored dialog as is, so callers must handle null before setDialog has run.
     */
    public com.app.im.ui.dialog.AddFriendDialog getDialog() {
        return mDialog;
    }
}
