/*
 * Keeps references to the thirteen views of a profile detail layout, plus a bindable RoomItemVM
 * that concrete subclasses read. The constructor passes the component, root and local field count
 * to the superclass and stores each view. setViewModel is abstract, so each subclass decides how
 * the model is stored and bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import evvanix.room.list.RoomItemVM;
import com.app.business.view.circle.RCRelativeLayout;

public abstract class ProfileDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final RCRelativeLayout rlPhotos;

    @NonNull
    public final RCRelativeLayout rlInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ImageView ivEdit;
    /**
     * The field is public and not final; assigning it directly skips setViewModel.
     */
    @Bindable
    public RoomItemVM mViewModel;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvHeader;
    /**
     * Each argument is stored as given, so a subclass must pass every view its layout holds to
     * keep the NonNull fields non-null.
     */
    public ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar, ImageView ivVip, ImageView ivBadge, ImageView ivCover
        , RCRelativeLayout rlPhotos, RCRelativeLayout rlInfo, TextView tvName, TextView tvAge
        , TextView tvCity, TextView tvDesc, ImageView ivEdit, LinearLayout llContainer
        , TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivVip = ivVip;
        this.ivBadge = ivBadge;
        this.ivCover = ivCover;
        this.rlPhotos = rlPhotos;
        this.rlInfo = rlInfo;
        this.tvName = tvName;
        this.tvAge = tvAge;
        this.tvCity = tvCity;
        this.tvDesc = tvDesc;
        this.ivEdit = ivEdit;
        this.llContainer = llContainer;
        this.tvHeader = tvHeader;
    }
    /**
     * Subclasses implement this to accept the model; a null model is allowed.
     */
    public abstract void setViewModel(@Nullable RoomItemVM viewModel);

}
