/*
 * Keeps the top bar in step with the room through four LiveData slots and rebinds by dirty bit.
 * Setting the view model, or any change of an observed LiveData, only ORs a bit into mDirtyFlags
 * and schedules a rebind. executeBindings then takes and clears the flags under the lock and
 * re-registers each LiveData whose group bit is set. It reads the current values and writes only
 * the views those bits cover. Click listeners are rebuilt only when the view model or everything
 * is dirty, and one share listener object is reused across passes.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.extensions.ImageViewExtKt;
import app.extensions.ViewExtKt;
import app.spans.SingleClickListener;
import com.airbnb.lottie.LottieAnimationView;
import com.app.business.user.QueryUserResponseBean;
import com.app.room.two.RoomTwoAVM;
import com.app.room.two.RoomTwoBean;
import com.app.room.two.business.RoomTwoDataVM;
import com.app.room.two.business.UserActionVM;
import com.blind.date.pan.xin.R;
import room.RoomTwoActionViewModel;
import room.RoomTwoViewModel;

/**
 * Binds layout room_two_top_layout to the room's RoomTwoAVM (variable 22): the anchor's avatar,
 * name and the room's heart value from dataVM, the online count and the add-friend button's
 * visibility from interactionVM, the free mic cards (read with the room, for a guest), and the
 * taps of overlayVM (the anchor's card, add friend, the online list, report, close) and of
 * userActionVM (share).
 * Dirty bits: 0x1-0x8 the observed fields 0-3, 0x10 mViewModel, 0x20 invalidate all.
 */
public class RoomTwoTopLayoutBindingImpl extends RoomTwoTopLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.avatarBgView, 2);
        sViewsWithIds.put(R.id.addFriendAnimView, 3);
        sViewsWithIds.put(R.id.guestRv, 4);
        sViewsWithIds.put(R.id.ownerAvatarImg, 5);
        sViewsWithIds.put(R.id.ownerNickText, 6);
        sViewsWithIds.put(R.id.heartValueText, 7);
        sViewsWithIds.put(R.id.addFriendText, 8);
        sViewsWithIds.put(R.id.onlineCountText, 9);
        sViewsWithIds.put(R.id.roomTypeText, 10);
        sViewsWithIds.put(R.id.freeMicCardText, 11);
        sViewsWithIds.put(R.id.reportText, 12);
        sViewsWithIds.put(R.id.shareText, 13);
        sViewsWithIds.put(R.id.closeText, 14);
    }

    /**
     * Created on the first pass that has a UserActionVM and reused after that. Each pass points it
     * at the current UserActionVM through setValue.
     */
    private OnClickListenerImpl mViewModelUserActionVMShareToFriendAndroidViewViewOnClickListener;
    /**
     * All bits are set at first, so hasPendingBindings is true before the first pass.
     * invalidateAll in the constructor then replaces the value with 0x20.
     */
    private long mDirtyFlags = -1;

    public RoomTwoTopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RoomTwoTopLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 the room, 1 the heart value, 2 the online count, 3 the add-friend
        // button's visibility.
        super(bindingComponent, root, 4,
                (View) bindings[1],
                (View) bindings[2],
                (LottieAnimationView) bindings[3],
                (RecyclerView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone reaches every group in executeBindings, since each of its masks (0x31,
            // 0x32, 0x34, 0x38, 0x30) includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 22 is the id this layout accepts for the view model variable. Any other id returns false
        // and leaves the binding unchanged.
        if (22 == variableId) {
            setViewModel((RoomTwoAVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RoomTwoAVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of every group's mask. So a new view model re-registers all four
            // LiveData slots against its sub-models and rebuilds the click listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (field id 0) of an observed field marks its bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // Field ids 0 to 3 map to bits 0x1 to 0x8. For example, a heart value change arrives
            // on slot 1 and sets 1L << 1 = 0x2, so only the heartValueText group runs on the next
            // pass.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The setters use the same lock to set bits. A change that arrives while this pass
            // runs therefore sets a fresh bit and is picked up by the next rebind rather than
            // being wiped.
            mDirtyFlags = 0;
        }
        final RoomTwoAVM viewModel = this.mViewModel;
        RoomTwoDataVM dataVM = null;
        RoomTwoViewModel interactionVM = null;
        String ownerNick = null;
        String ownerAvatarUrl = null;
        String roomType = null;
        String freeMicCards = null;
        // Defaults used when data is missing: texts are null, and the free mic card and add-friend
        // views are hidden.
        int freeMicCardsVisibility = View.GONE;
        String heartValue = null;
        String onlineCount = null;
        int addFriendVisibility = View.GONE;
        SingleClickListener avatarClick = null;
        SingleClickListener addFriendClick = null;
        SingleClickListener onlineClick = null;
        SingleClickListener reportClick = null;
        SingleClickListener closeClick = null;
        View.OnClickListener shareClick = null;

        if (viewModel != null) {
            dataVM = viewModel.getDataVM();
            interactionVM = viewModel.getInteractionVM();
        }
        // 0x31 covers slot 0, the view model bit and invalidate-all. updateLiveDataRegistration
        // moves slot 0 to the current room LiveData, or drops it when that is null, so a replaced
        // dataVM stops driving these views.
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<RoomTwoBean> roomData = dataVM != null ? dataVM.getRoomLiveData() : null;
            updateLiveDataRegistration(0, roomData);
            // The value is null until the room is first posted. In that case name, avatar, type
            // and free mic card all keep their defaults.
            RoomTwoBean room = roomData != null ? roomData.getValue() : null;
            QueryUserResponseBean owner = room != null ? room.getOwner() : null;
            // A missing profile leaves both name and avatar null. A profile without an avatar
            // still yields the name.
            if (owner != null && owner.getProfile() != null) {
                ownerNick = owner.getProfile().getNick();
                ownerAvatarUrl = owner.getProfile().getAvatar() != null ? owner.getProfile().getAvatar().getUrl() : null;
            }
            if (room != null) {
                roomType = room.getTypeStr();
                // The free mic cards are read with the room (the room refresh asks for them first);
                // the anchor has none.
                freeMicCards = "免费上麦卡 " + dataVM.getFreeUpMicCount();
                // dataVM cannot be null here, because room came from its LiveData. For the anchor
                // the text is still built, but the view is hidden.
                freeMicCardsVisibility = dataVM.isOwner() ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData<String> heartData = dataVM != null ? dataVM.getHeartValueLiveData() : null;
            updateLiveDataRegistration(1, heartData);
            String heart = heartData != null ? heartData.getValue() : null;
            // For example, a value "520" shows as the prefix followed by "520". A null value
            // clears the text instead of showing the bare prefix.
            heartValue = heart != null ? "心意值 " + heart : null;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<String> applyText = interactionVM != null ? interactionVM.getApplyText() : null;
            updateLiveDataRegistration(2, applyText);
            String count = applyText != null ? applyText.getValue() : null;
            onlineCount = count != null ? "在线 " + count : null;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            LiveData<Integer> waitingVisible = interactionVM != null ? interactionVM.getWaitingVisible() : null;
            updateLiveDataRegistration(3, waitingVisible);
            Integer waitingValue = waitingVisible != null ? waitingVisible.getValue() : null;
            // The LiveData carries a View visibility constant that is applied as is, and an absent
            // value hides the button. Null was already handled, so safeUnbox only unboxes here.
            addFriendVisibility = waitingValue != null ? ViewDataBinding.safeUnbox(waitingValue) : View.GONE;
        }
        // Listeners depend only on the view model, so they are rebuilt on 0x10 or 0x20 and not on
        // LiveData changes. With a null overlayVM or userActionVM the matching listeners stay
        // null.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            RoomTwoActionViewModel overlayVM = viewModel.getOverlayVM();
            if (overlayVM != null) {
                avatarClick = overlayVM.getOnAcceptClick();
                addFriendClick = overlayVM.getOnSendInviteClick();
                onlineClick = overlayVM.getOnSeatClick();
                reportClick = overlayVM.getOnUserBanClick();
                closeClick = overlayVM.getOnCloseVideoClick();
            }
            UserActionVM userActionVM = viewModel.getUserActionVM();
            if (userActionVM != null) {
                // setValue returns null for a null argument. Here the argument is non-null, so the
                // result is the reused object, now pointing at this pass's userActionVM.
                shareClick = (mViewModelUserActionVMShareToFriendAndroidViewViewOnClickListener == null
                        ? (mViewModelUserActionVMShareToFriendAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mViewModelUserActionVMShareToFriendAndroidViewViewOnClickListener).setValue(userActionVM);
            }
        }

        // View writes use the same masks as the reads above, so a view is touched only when a
        // value it shows may have changed.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.ownerNickText, ownerNick);
            // Only the URL is given; every other optional parameter of loadImage is passed as
            // null.
            ImageViewExtKt.loadImage(this.ownerAvatarImg, ownerAvatarUrl, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.roomTypeText, roomType);
            TextViewBindingAdapter.setText(this.freeMicCardText, freeMicCards);
            this.freeMicCardText.setVisibility(freeMicCardsVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.heartValueText, heartValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.onlineCountText, onlineCount);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.addFriendText.setVisibility(addFriendVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewExtKt.setOnClickAction(this.ownerAvatarImg, avatarClick);
            ViewExtKt.setOnClickAction(this.addFriendText, addFriendClick);
            ViewExtKt.setOnClickAction(this.onlineCountText, onlineClick);
            ViewExtKt.setOnClickAction(this.reportText, reportClick);
            ViewExtKt.setOnClickAction(this.closeText, closeClick);
            // Uses the plain setOnClickListener rather than setOnClickAction, so a null shareClick
            // removes any earlier listener from the view.
            this.shareText.setOnClickListener(shareClick);
        }
    }

    /** The share button's listener: userActionVM.shareToFriend(). */
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Replaced through setValue on each pass that rebuilds listeners, while one instance
         * serves the binding's whole life.
         */
        private UserActionVM value;

        public OnClickListenerImpl setValue(UserActionVM value) {
            this.value = value;
            // Returning null when there is no model lets the caller install no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.shareToFriend();
        }
    }
}
