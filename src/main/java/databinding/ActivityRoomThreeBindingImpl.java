/*
 * Binds the three-person room layout to a RoomUIVM and the RoomBottomBarVM it holds. Bits 0 to 19
 * of mDirtyFlags are the model's observed fields, bit 20 a new model and bit 21 a full
 * invalidation. onFieldChange and the setters set these bits, and executeBindings copies and
 * clears them. Each pass then writes every text and visibility through watch, which also renews
 * that field's registration. Avatars reload only when their own bit or bit 20 or 21 is set. Click
 * listeners are replaced only on bit 20 or 21.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import app.BR;
import com.app.room.three.RoomBottomBarVM;
import com.app.room.three.RoomUIVM;
import com.blind.date.pan.xin.R;
import com.bumptech.glide.Glide;
import roomtype.BottomBtnType;
import roomtype.RoomClickEvent;

/**
 * Binds layout activity_room_three: its views by id, included layouts built from their roots. The
 * matchmaker, the guests' seats, the mic controls, the notice and the bottom bar (views of the
 * includes) show RoomUIVM's fields; their taps send RoomUIVM.onClick / RoomBottomBarVM.onClick.
 */
public class ActivityRoomThreeBindingImpl extends ActivityRoomThreeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot values must match the constructor's casts. Slots 4 to 8 and 10 to 12 are include roots
     * that the constructor wraps in binding objects, and the other slots are cast directly.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flAddFriend, 1);
        sViewsWithIds.put(R.id.ivHeart, 2);
        sViewsWithIds.put(R.id.layoutAddFriend, 3);
        sViewsWithIds.put(R.id.layoutBottom, 4);
        sViewsWithIds.put(R.id.layoutGiftNormal1, 5);
        sViewsWithIds.put(R.id.layoutGiftNormal2, 6);
        sViewsWithIds.put(R.id.layoutGiftNormal3, 7);
        sViewsWithIds.put(R.id.layoutGuestInfo, 8);
        sViewsWithIds.put(R.id.layoutHeartAnim, 9);
        sViewsWithIds.put(R.id.layoutMediumInfo, 10);
        sViewsWithIds.put(R.id.layoutRight, 11);
        sViewsWithIds.put(R.id.layoutVipEnter, 12);
        sViewsWithIds.put(R.id.rvBottom, 13);
        sViewsWithIds.put(R.id.rvMessage, 14);
        sViewsWithIds.put(R.id.tvNotice, 15);
    }

    /** The model's fields this binding watches, in the order of their registration ids. */
    private static final int FIELD_COUNT = 20;

    private long mDirtyFlags = -1;

    public ActivityRoomThreeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus 15 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityRoomThreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT,
                (android.widget.FrameLayout) bindings[1],
                (com.airbnb.lottie.LottieAnimationView) bindings[2],
                (android.view.View) bindings[3],
                new LayoutRoomThreeBottomBindingImpl(bindingComponent, (View) bindings[4]),
                new app.databinding2.GiftMessageItemBinding(bindingComponent, (View) bindings[5]),
                new app.databinding2.GiftMessageItemBinding(bindingComponent, (View) bindings[6]),
                new app.databinding2.GiftMessageItemBinding(bindingComponent, (View) bindings[7]),
                new LayoutGuestInfoBindingImpl(bindingComponent, (View) bindings[8]),
                (android.view.View) bindings[9],
                new LayoutRoomThreeMediumBindingImpl(bindingComponent, (View) bindings[10]),
                new LayoutRoomRightMenuBindingImpl(bindingComponent, (View) bindings[11]),
                new app.databinding2.VipEnterBindingImpl(bindingComponent, (View) bindings[12]),
                (androidx.recyclerview.widget.RecyclerView) bindings[13],
                (androidx.recyclerview.widget.RecyclerView) bindings[14],
                (TextView) bindings[15]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 21 is set. executeBindings treats it like bit 20 for avatars and click
            // listeners.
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
            setViewModel((RoomUIVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RoomUIVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 20 makes the next pass reload the avatars and attach listeners that capture this
            // model.
            mDirtyFlags |= 1L << FIELD_COUNT;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every change of a registered field is accepted, whatever its property id. For
            // example, a notice change on local id 16 sets 1L << 16 (0x10000).
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomUIVM model = viewModel;
        // With no model, the flags are already cleared and the views keep what they last showed.
        // The next setViewModel sets bit 20 again.
        if (model == null) return;
        // The bottom-bar model supplies local ids 17 to 19 and is the target of the bottom
        // buttons' listeners.
        RoomBottomBarVM bottomBar = model.getBottomBarVM();
        // Texts and visibilities are written on every pass, not only when their bit is set. Each
        // watch call re-registers its id on the current model's field, so a swapped model's fields
        // become the ones observed.
        layoutMediumInfo.tvMediumNick.setText(watch(0, model.getMediumNick()));
        avatar(layoutMediumInfo.ivMediumAvatar, watch(1, model.getMediumAvatar()), dirtyFlags, 1);
        layoutRight.tvOnlineCount.setText(watch(2, model.getOnlineCount()));
        layoutGuestInfo.tvMaleNick.setText(watch(3, model.getMaleNick()));
        avatar(layoutGuestInfo.ivMaleAvatar, watch(4, model.getMaleAvatar()), dirtyFlags, 4);
        visibility(layoutGuestInfo.llMaleSeat, watch(5, model.getMaleSeatVisibility()));
        visibility(layoutGuestInfo.tvInviteMale, watch(6, model.getInviteMaleVisibility()));
        layoutGuestInfo.tvFemaleNick.setText(watch(7, model.getFemaleNick()));
        avatar(layoutGuestInfo.ivFemaleAvatar, watch(8, model.getFemaleAvatar()), dirtyFlags, 8);
        visibility(layoutGuestInfo.llFemaleSeat, watch(9, model.getFemaleSeatVisibility()));
        visibility(layoutGuestInfo.tvInviteFemale, watch(10, model.getInviteFemaleVisibility()));
        visibility(layoutGuestInfo.tvApplyMic, watch(11, model.getApplyMicVisibility()));
        visibility(layoutGuestInfo.tvApplyMicFree, watch(12, model.getApplyMicFreeVisibility()));
        // One text serves both apply buttons, so it is read once under id 13.
        String applyMicText = watch(13, model.getApplyMicText());
        layoutGuestInfo.tvApplyMic.setText(applyMicText);
        layoutGuestInfo.tvApplyMicFree.setText(applyMicText);
        visibility(layoutGuestInfo.tvDownMic, watch(14, model.getDownMicVisibility()));
        visibility(layoutGuestInfo.llRelation, watch(15, model.getRelationVisibility()));
        tvNotice.setText(watch(16, model.getNoticeText()));
        visibility(layoutBottom.tvBottomUnread, watch(17, bottomBar.getUnreadVisibility()));
        layoutBottom.tvBottomUnread.setText(watch(18, bottomBar.getUnreadText()));
        visibility(layoutBottom.tvBottomUtil, watch(19, bottomBar.getUtilVisibility()));
        // 3L << FIELD_COUNT covers bits 20 and 21. A field change alone does not rebind the
        // listeners, since it cannot change which model a lambda captured.
        if ((dirtyFlags & (3L << FIELD_COUNT)) != 0) {
            click(layoutMediumInfo.ivMediumAvatar, model, RoomClickEvent.MEDIUM_AVATAR);
            click(layoutMediumInfo.tvMediumGift, model, RoomClickEvent.GIFT_MEDIUM);
            click(layoutRight.tvOnlineCount, model, RoomClickEvent.ONLINE_USERS);
            click(layoutRight.tvMediumMore, model, RoomClickEvent.MEDIUM_MORE);
            click(layoutRight.tvSwitchCamera, model, RoomClickEvent.SWITCH_CAMERA);
            click(layoutRight.tvCloseRoom, model, RoomClickEvent.CLOSE_ROOM);
            click(layoutGuestInfo.ivMaleAvatar, model, RoomClickEvent.MALE_AVATAR);
            click(layoutGuestInfo.tvMaleGift, model, RoomClickEvent.GIFT_MALE);
            click(layoutGuestInfo.tvMaleDetail, model, RoomClickEvent.MALE_DETAIL);
            click(layoutGuestInfo.tvMaleWechat, model, RoomClickEvent.MALE_WECHAT);
            click(layoutGuestInfo.tvInviteMale, model, RoomClickEvent.INVITE_MALE);
            click(layoutGuestInfo.ivFemaleAvatar, model, RoomClickEvent.FEMALE_AVATAR);
            click(layoutGuestInfo.tvFemaleGift, model, RoomClickEvent.GIFT_FEMALE);
            click(layoutGuestInfo.tvFemaleDetail, model, RoomClickEvent.FEMALE_DETAIL);
            click(layoutGuestInfo.tvFemaleWechat, model, RoomClickEvent.FEMALE_WECHAT);
            click(layoutGuestInfo.tvInviteFemale, model, RoomClickEvent.INVITE_FEMALE);
            click(layoutGuestInfo.tvAddFriend, model, RoomClickEvent.ADD_FRIEND);
            click(layoutGuestInfo.tvAddWechat, model, RoomClickEvent.ADD_WECHAT);
            click(layoutGuestInfo.tvApplyMic, model, RoomClickEvent.APPLY_MIC_NORMAL);
            click(layoutGuestInfo.tvApplyMicFree, model, RoomClickEvent.APPLY_MIC_FREE);
            click(layoutGuestInfo.tvDownMic, model, RoomClickEvent.DOWN_MIC);
            click(layoutBottom.tvBottomInput, bottomBar, BottomBtnType.INPUT);
            click(layoutBottom.tvBottomMessage, bottomBar, BottomBtnType.MESSAGE);
            click(layoutBottom.tvBottomShare, bottomBar, BottomBtnType.SHARE);
            click(layoutBottom.tvBottomUtil, bottomBar, BottomBtnType.UTIL);
            click(layoutBottom.tvBottomRecharge, bottomBar, BottomBtnType.RECHARGE);
            click(layoutBottom.tvBottomGift, bottomBar, BottomBtnType.GIFT);
            click(layoutBottom.ivGame, bottomBar, BottomBtnType.GAME);
        }
    }

    /**
     * Registers the field under its local id, so its later changes reach onFieldChange with that
     * id, then returns its current value. The field must be non-null, because get is called on it
     * directly.
     */
    private <T> T watch(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field.get();
    }

    private void avatar(ImageView view, String url, long dirtyFlags, int localFieldId) {
        // Reloads only on its own bit or on bit 20 or 21. For example, a male-avatar change sets
        // 1L << 4, so only ivMaleAvatar (id 4) reloads, not the avatars at ids 1 and 8.
        if ((dirtyFlags & ((1L << localFieldId) | (3L << FIELD_COUNT))) != 0) {
            // A user without an avatar gets the same placeholder icon as a failed load.
            Glide.with(view).load(url).error(android.R.drawable.ic_menu_myplaces).into(view);
        }
    }

    private static void visibility(View view, Integer visibility) {
        // A null value leaves the view's visibility as it was instead of failing on unboxing.
        if (visibility != null) view.setVisibility(visibility);
    }

    private static void click(View view, RoomUIVM model, RoomClickEvent event) {
        // Each tap sends the fixed event for that view to the model captured here.
        view.setOnClickListener(v -> model.onClick(event));
    }

    private static void click(View view, RoomBottomBarVM model, BottomBtnType type) {
        // Each tap sends the fixed button type to the captured bottom-bar model.
        view.setOnClickListener(v -> model.onClick(type));
    }
}
