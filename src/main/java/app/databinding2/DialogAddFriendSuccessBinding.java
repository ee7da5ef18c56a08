/*
 * Holds eleven views of one dialog layout as public final fields: five ImageViews, four TextViews
 * and two FrameLayouts. The female and male fields form matching sets of an avatar image, a name
 * text and a wrapping frame. The constructor passes the binding component, root and field count up
 * to ViewDataBinding and then assigns each view once. Nothing here reads data or rebinds, so any
 * content must be set on these fields by a caller or a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_add_friend_success, bound by AddFriendSuccessDialogBinding. */
public abstract class DialogAddFriendSuccessBinding extends ViewDataBinding {
    public final ImageView dialogAddFriendSuccessIvBottom;
    public final ImageView dialogAddFriendSuccessIvClose;
    public final ImageView dialogAddFriendSuccessIvFemaleAvatar;
    public final ImageView dialogAddFriendSuccessIvMaleAvatar;
    public final ImageView dialogAddFriendSuccessIvMid;
    public final TextView dialogAddFriendSuccessTvFemaleName;
    public final TextView dialogAddFriendSuccessTvMaleName;
    public final TextView dialogAddFriendSuccessTvSuccessText;
    public final TextView dialogAddFriendSuccessTvSure;
    public final FrameLayout flFemaleAvatar;
    public final FrameLayout flMaleAvatar;

    /**
     * The views arrive in field-declaration order. Neighbouring parameters often share a type, so
     * a subclass that swaps two of them still compiles but fills the wrong fields.
     */
    protected DialogAddFriendSuccessBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView dialogAddFriendSuccessIvBottom,
            ImageView dialogAddFriendSuccessIvClose,
            ImageView dialogAddFriendSuccessIvFemaleAvatar,
            ImageView dialogAddFriendSuccessIvMaleAvatar,
            ImageView dialogAddFriendSuccessIvMid,
            TextView dialogAddFriendSuccessTvFemaleName,
            TextView dialogAddFriendSuccessTvMaleName,
            TextView dialogAddFriendSuccessTvSuccessText,
            TextView dialogAddFriendSuccessTvSure,
            FrameLayout flFemaleAvatar,
            FrameLayout flMaleAvatar) {
        super(bindingComponent, root, localFieldCount);
        this.dialogAddFriendSuccessIvBottom = dialogAddFriendSuccessIvBottom;
        this.dialogAddFriendSuccessIvClose = dialogAddFriendSuccessIvClose;
        this.dialogAddFriendSuccessIvFemaleAvatar = dialogAddFriendSuccessIvFemaleAvatar;
        this.dialogAddFriendSuccessIvMaleAvatar = dialogAddFriendSuccessIvMaleAvatar;
        this.dialogAddFriendSuccessIvMid = dialogAddFriendSuccessIvMid;
        this.dialogAddFriendSuccessTvFemaleName = dialogAddFriendSuccessTvFemaleName;
        this.dialogAddFriendSuccessTvMaleName = dialogAddFriendSuccessTvMaleName;
        this.dialogAddFriendSuccessTvSuccessText = dialogAddFriendSuccessTvSuccessText;
        this.dialogAddFriendSuccessTvSure = dialogAddFriendSuccessTvSure;
        this.flFemaleAvatar = flFemaleAvatar;
        this.flMaleAvatar = flMaleAvatar;
    }
}
