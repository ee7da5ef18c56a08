/*
 * Drives the video-chat screen from VideoChatUIVM. Twenty-five observable fields of the model are
 * each registered under their own local id, 0 to 24, and a change to one of them sets the dirty
 * bit with that id. Bit 25 marks a new model and bit 26 a full invalidation. Unlike the other
 * bindings here, executeBindings writes every text, icon, background and visibility on each pass.
 * Only the avatar image load and the click listeners are guarded by flag masks, so these are
 * redone only when their own bits are set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.business.view.circle.RCRelativeLayout;
import com.app.room.video_call.video_chat.VideoChatUIVM;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.StatusBarHolderView;
import com.basic.view.SuperImageView;
import com.blind.date.pan.xin.R;
import com.bumptech.glide.Glide;
import com.faceunity.nama.ui.FaceUnityView;

/**
 * Binds layout activity_video_chat to VideoChatUIVM: the other user's avatar, nick and info, the
 * call time, the states and visibility of the controls follow the model's fields; the controls
 * call its click listeners. The three gift lanes are layout_gift_normal includes, bound by
 * GiftMessageItemBinding.
 */
public class VideoChatBindingImpl extends VideoChatBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarDecorateView, 1);
        sViewsWithIds.put(R.id.faceUnityView, 2);
        sViewsWithIds.put(R.id.flContainer, 3);
        sViewsWithIds.put(R.id.flSecond, 4);
        sViewsWithIds.put(R.id.flThird, 5);
        sViewsWithIds.put(R.id.flFourth, 6);
        sViewsWithIds.put(R.id.ivOne, 7);
        sViewsWithIds.put(R.id.ivTwo, 8);
        sViewsWithIds.put(R.id.ivThree, 9);
        sViewsWithIds.put(R.id.ivFour, 10);
        sViewsWithIds.put(R.id.ivFive, 11);
        sViewsWithIds.put(R.id.ivSuperOne, 12);
        sViewsWithIds.put(R.id.ivSuperTwo, 13);
        sViewsWithIds.put(R.id.ivSuperThree, 14);
        sViewsWithIds.put(R.id.tagOne, 15);
        sViewsWithIds.put(R.id.tagTwo, 16);
        sViewsWithIds.put(R.id.tagThree, 17);
        sViewsWithIds.put(R.id.layoutInfo, 18);
        sViewsWithIds.put(R.id.rcLayout, 19);
        sViewsWithIds.put(R.id.statusBarHolderView, 20);
        sViewsWithIds.put(R.id.tvOne, 21);
        sViewsWithIds.put(R.id.tvTwo, 22);
        sViewsWithIds.put(R.id.tvThree, 23);
        sViewsWithIds.put(R.id.tvFour, 24);
        sViewsWithIds.put(R.id.tvFive, 25);
        sViewsWithIds.put(R.id.tvSix, 26);
    }

    /** The model's fields this binding watches, in the order of their registration ids. */
    private static final int FIELD_COUNT = 25;

    /**
     * The constructor's invalidateAll replaces this start value with bit 26.
     */
    private long mDirtyFlags = -1;

    public VideoChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 slots: 0 is the root and 1 to 26 are the ids in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private VideoChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots 15 to 17 are include roots, each wrapped in its own GiftMessageItemBinding
        // rather than cast to a view.
        super(bindingComponent, root, FIELD_COUNT,
                (AvatarDecorateView) bindings[1],
                (FaceUnityView) bindings[2],
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (ImageView) bindings[11],
                (SuperImageView) bindings[12],
                (SuperImageView) bindings[13],
                (SuperImageView) bindings[14],
                new GiftMessageItemBinding(bindingComponent, (View) bindings[15]),
                new GiftMessageItemBinding(bindingComponent, (View) bindings[16]),
                new GiftMessageItemBinding(bindingComponent, (View) bindings[17]),
                (LinearLayout) bindings[18],
                (RCRelativeLayout) bindings[19],
                (StatusBarHolderView) bindings[20],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (TextView) bindings[25],
                (TextView) bindings[26]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L << 26, one bit above the model bit, so that both fit inside the mask 3L <<
            // FIELD_COUNT.
            mDirtyFlags = 1L << (FIELD_COUNT + 1);
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            viewModel = (VideoChatUIVM) variable;
            synchronized (this) {
                // Bit 25 marks a new model, which sets the click listeners again on the next pass.
                mDirtyFlags |= 1L << FIELD_COUNT;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The bit index is the local id, so id 7 sets 0x80. The field id is not checked, so
            // any notification from a watched field counts.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoChatUIVM model = viewModel;
        // With no model the pass stops after the flags are cleared, and no field is read or
        // registered.
        if (model == null) return;
        tvOne.setText(watch(0, model.getNickText()));
        tvTwo.setText(watch(1, model.getInfoText()));
        String avatarUrl = watch(2, model.getCameraStatusText());
        // The load runs only when the value is non-null and bit 2, 25 or 26 is set. For example, a
        // change to field 9 alone sets 0x200, which misses this mask, so the image is not loaded
        // again.
        if (avatarUrl != null && (dirtyFlags & ((1L << 2) | (3L << FIELD_COUNT))) != 0) {
            Glide.with(ivSuperOne).load(avatarUrl).into(ivSuperOne);
        }
        avatarDecorateView.updateDecorateState(watch(3, model.getAvatarDecorate()));
        tvThree.setText(watch(4, model.getCallTimeText()));
        tvFour.setText(watch(5, model.getMicStatusText()));
        // A null icon leaves ivOne's current image unchanged, where setImageResource would need an
        // int.
        Integer micIcon = watch(6, model.getMicIcon());
        if (micIcon != null) ivOne.setImageResource(micIcon);
        ivOne.setBackground(watch(7, model.getMirrorBackground()));
        tvFive.setText(watch(8, model.getCameraToggleText()));
        tvSix.setText(watch(9, model.getSpeakerStatusText()));
        Integer speakerIcon = watch(10, model.getSpeakerIcon());
        if (speakerIcon != null) ivThree.setImageResource(speakerIcon);
        ivThree.setBackground(watch(11, model.getSpeakerBackground()));
        visibility(ivFive, watch(12, model.getFlipVisible()));
        visibility(rcLayout, watch(13, model.getBeautyLayoutVisible()));
        visibility(faceUnityView, watch(14, model.getBeautyOnVisible()));
        visibility(layoutInfo, watch(15, model.getAvatarVisible()));
        visibility(ivOne, watch(16, model.getMicIconVisible()));
        visibility(tvFour, watch(17, model.getMicStateVisible()));
        visibility(ivTwo, watch(18, model.getCameraIconVisible()));
        visibility(tvFive, watch(19, model.getCameraVisible()));
        visibility(ivSuperTwo, watch(20, model.getSpeakerVisible()));
        visibility(tvSix, watch(21, model.getVoiceVisible()));
        visibility(ivThree, watch(22, model.getVoiceIconVisible()));
        visibility(ivSuperThree, watch(23, model.getEndCallVisible()));
        visibility(ivFour, watch(24, model.getHangUpVisible()));
        // The listeners follow the model and invalidation bits only, so a field change never
        // resets them.
        if ((dirtyFlags & (3L << FIELD_COUNT)) != 0) {
            ivOne.setOnClickListener(model.getOnClickMirMute());
            ivTwo.setOnClickListener(model.getCameraClick());
            ivFive.setOnClickListener(model.getFlipClick());
            rcLayout.setOnClickListener(model.getBeautyClick());
            ivSuperTwo.setOnClickListener(model.getSpeakerClick());
            ivSuperThree.setOnClickListener(model.getEndCallClick());
            ivFour.setOnClickListener(model.getHangUpClick());
            layoutInfo.setOnClickListener(model.getFriendClick());
        }
    }

    /**
     * Registers the field under its local id before reading it, so the next change to it comes
     * back through onFieldChange with that id.
     */
    private <T> T watch(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field.get();
    }

    /**
     * A null value leaves the view's visibility as it is.
     */
    private static void visibility(View view, Integer visibility) {
        if (visibility != null) view.setVisibility(visibility);
    }
}
