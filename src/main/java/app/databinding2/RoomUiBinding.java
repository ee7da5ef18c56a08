/*
 * Abstract binding base for the in-room screen. It holds a RoomUIVM reference and final references
 * to the video container, avatar, cover image, two side panels, header, several text labels, a
 * disabled-state icon and two microphone views. A subclass finds these views, passes them through
 * the constructor and implements setRoomVm; the base only stores them for callers to read.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.room.three.RoomUIVM;

/**
 * 房间内界面
 *
 */
public abstract class RoomUiBinding extends ViewDataBinding {
    /**
     * Mutable, unlike the view fields; this class never assigns it, so it stays null until set
     * from outside the constructor.
     */
    public RoomUIVM mRoomVm;
    @NonNull
    public final com.mitezo.blind.date.ui.view.RadiusCornerFrameLayoutForSurfaceView videoContainer;
    @NonNull
    public final com.basic.view.SuperImageView avatarView;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.LinearLayout leftPanel;
    @NonNull
    public final android.widget.LinearLayout rightPanel;
    @NonNull
    public final com.app.business.view.circle.RCRelativeLayout headerLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvOwnerName;
    @NonNull
    public final android.widget.TextView tvMaleNick;
    @NonNull
    public final android.widget.TextView tvFemaleNick;
    @NonNull
    public final android.widget.TextView tvPrivate;
    @NonNull
    public final android.widget.TextView tvSetting;
    @NonNull
    public final android.widget.TextView tvNotOwner;
    @NonNull
    public final android.widget.TextView tvRoomType;
    @NonNull
    public final android.widget.ImageView ivDisabled;
    @NonNull
    public final android.widget.TextView tvMale;
    @NonNull
    public final android.widget.TextView tvFemale;
    @NonNull
    public final android.view.View maleMicView;
    @NonNull
    public final android.view.View femaleMicView;
    /**
     * Parameters are positional and many share a type, so swapping two TextView arguments would
     * compile and bind the wrong view to a field.
     */
    public RoomUiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mitezo.blind.date.ui.view.RadiusCornerFrameLayoutForSurfaceView videoContainer
        , com.basic.view.SuperImageView avatarView
        , android.widget.ImageView coverImage
        , android.widget.LinearLayout leftPanel
        , android.widget.LinearLayout rightPanel
        , com.app.business.view.circle.RCRelativeLayout headerLayout
        , android.widget.TextView tvTitle
        , android.widget.TextView tvOwnerName
        , android.widget.TextView tvMaleNick
        , android.widget.TextView tvFemaleNick
        , android.widget.TextView tvPrivate
        , android.widget.TextView tvSetting
        , android.widget.TextView tvNotOwner
        , android.widget.TextView tvRoomType
        , android.widget.ImageView ivDisabled
        , android.widget.TextView tvMale
        , android.widget.TextView tvFemale
        , android.view.View maleMicView
        , android.view.View femaleMicView
    ) {
        // The superclass is initialised first; the nineteen view arguments are then stored in
        // their declared order with no checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.videoContainer = videoContainer;
        this.avatarView = avatarView;
        this.coverImage = coverImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.headerLayout = headerLayout;
        this.tvTitle = tvTitle;
        this.tvOwnerName = tvOwnerName;
        this.tvMaleNick = tvMaleNick;
        this.tvFemaleNick = tvFemaleNick;
        this.tvPrivate = tvPrivate;
        this.tvSetting = tvSetting;
        this.tvNotOwner = tvNotOwner;
        this.tvRoomType = tvRoomType;
        this.ivDisabled = ivDisabled;
        this.tvMale = tvMale;
        this.tvFemale = tvFemale;
        this.maleMicView = maleMicView;
        this.femaleMicView = femaleMicView;
    }
    /**
     * Each concrete subclass must implement this; the parameter is nullable, so implementations
     * need to handle a null view model.
     */
    public abstract void setRoomVm(@Nullable RoomUIVM RoomVm);
}
