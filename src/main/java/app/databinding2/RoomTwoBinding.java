/*
 * Abstract binding base for a room card that keeps an avatar view, root and badge frames, a cover
 * image, an RCRelativeLayout card and an avatar container as public final fields set by the
 * constructor. A subclass implements setRoom to take the RoomTwoAVM. The viewModel field is
 * public, and nothing here assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.room.two.RoomTwoAVM;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;

@SuppressWarnings("deprecation")
public abstract class RoomTwoBinding extends ViewDataBinding {


    // views
    @NonNull
    public final AvatarDecorateView avatarView;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final RCRelativeLayout rcCard;
    @NonNull
    public final FrameLayout flBadge;
    @NonNull
    public final AvatarDConstraintLayout avatarConstraint;


    public RoomTwoAVM viewModel;

    /**
     * flRoot and flBadge share the FrameLayout type, so their order must match the subclass's call
     * or each frame lands in the other's field.
     */
    public RoomTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AvatarDecorateView avatarView
            , FrameLayout flRoot
            , ImageView ivCover
            , RCRelativeLayout rcCard
            , FrameLayout flBadge
            , AvatarDConstraintLayout avatarConstraint
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatarView = avatarView;
        this.flRoot = flRoot;
        this.ivCover = ivCover;
        this.rcCard = rcCard;
        this.flBadge = flBadge;
        this.avatarConstraint = avatarConstraint;
    }

    public abstract void setRoom(@Nullable RoomTwoAVM room);
}
