/*
 * Bottom-sheet card showing another user's profile with admin actions. A UserInfoAdminBuilder
 * holds the user, state flags (on mic, muted, friend, anchor) and a listener, and build() hands it
 * to the dialog. After inflation, bindViews() fills in avatar, name, ID, gender, verification and
 * summary, sets button labels from the flags and attaches click handlers. Most handlers forward to
 * the listener with this dialog, or dismiss when no listener is set; the "more" entry opens a
 * UserManageDialogFragment whose callbacks reach the same listener. Exposure tracking runs on each
 * resume and pause.
 */
package app.match.dialog;

import app.databinding2.DialogAvatarDecorateBinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.fragment.GlideImageEngine;
import app.basic.event.UserManagerProvider;
import app.basic.toast.ToastUtil;
import app.dialog2.DialogConfig;
import app.qrcode.UserInfoUtils;

import com.app.business.user.QueryUserResponseBean;
import com.app.sdk.bp.BPVideo;
import com.app.user.account.ui.relation.UserManageDialogFragment;
import com.app.user.beans.IdentityType;
import com.app.user.view.AvatarDecorateView;
import com.basic.dialog.BasicDialog;
import com.blind.date.pan.xin.R;

import java.util.Map;

public class UserInfoAdminDialog extends BasicDialog<DialogAvatarDecorateBinding> {

    /**
     * Handlers read it directly; they are attached only after bindViews has confirmed it, its user
     * and the profile are non-null.
     */
    public UserInfoAdminBuilder builder;

    /**
     * Used when the system re-creates the fragment; builder stays null, so bindViews only shows a
     * toast.
     */
    public UserInfoAdminDialog() {
    }

    @SuppressLint("ValidFragment")
    public UserInfoAdminDialog(UserInfoAdminBuilder builder) {
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_info_admin;
    }

    @Override
    public void onViewInflated(View view) {
        bindViews(view);

    }

    /**
     * Copies the default config with the bottom slide animation and an alpha value of 0.3f.
     */
    @Override
    public DialogConfig createDialogStyle() {
        return DialogConfig.getDefaultConfig().copyWithAnimationAndAlpha(R.style.DialogAnimBottom, 0.3f);
    }

    /**
     * Does nothing for a null or finishing activity, so show() never runs against a fragment
     * manager that is going away.
     */
    public void showDialog(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show(activity.getSupportFragmentManager(), "");
    }

    public interface UserInfoAdminListener {

        void onAvatarClick(UserInfoAdminDialog dialog);

        void onBan(UserInfoAdminDialog dialog);

        void onGift(UserInfoAdminDialog dialog);

        void onInviteMic(UserInfoAdminDialog dialog);

        void onSetManager(UserInfoAdminDialog dialog);

        void onRemoveManager(UserInfoAdminDialog dialog);

        void onChat(UserInfoAdminDialog dialog);

        void onGuard(UserInfoAdminDialog dialog);

        /**
         * Carries the new hide state picked in the manage sheet, not a value read from the user.
         */
        void onManageResult(UserInfoAdminDialog dialog, boolean isAdmin);
    }

    /**
     * Plain mutable holder; fields that are never set keep Java defaults (false or null), so an
     * unset onMic makes the mic button show the invite label.
     */
    public static class UserInfoAdminBuilder {
        public boolean onMic;
        public QueryUserResponseBean user;
        public UserInfoAdminListener listener;
        public boolean muted;
        public boolean friend;
        public boolean showGift;
        public boolean showMore;
        /**
         * When true, the invite-to-mic click shows a toast and never reaches the listener.
         */
        public boolean isAnchor;

        public UserInfoAdminBuilder setOnMic(boolean onMic) {
            this.onMic = onMic;
            return this;
        }

        public UserInfoAdminBuilder setUser(QueryUserResponseBean user) {
            this.user = user;
            return this;
        }

        public UserInfoAdminBuilder setListener(UserInfoAdminListener listener) {
            this.listener = listener;
            return this;
        }

        public UserInfoAdminBuilder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public UserInfoAdminBuilder setFriend(boolean friend) {
            this.friend = friend;
            return this;
        }

        public UserInfoAdminBuilder setShowGift(boolean showGift) {
            this.showGift = showGift;
            return this;
        }

        public UserInfoAdminBuilder setShowMore(boolean showMore) {
            this.showMore = showMore;
            return this;
        }

        public UserInfoAdminBuilder setAnchor(boolean anchor) {
            isAnchor = anchor;
            return this;
        }

        public final UserInfoAdminDialog build() {
            return new UserInfoAdminDialog(this);
        }
    }

    /**
     * Attached to the inflated root view, so taps that no child view handles close the dialog.
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The anchor check runs only when a listener exists; without one, the dialog is dismissed even
     * for an anchor.
     */
    private void onInviteMicClick(View view) {
        if (builder.listener != null) {
            if (builder.isAnchor) {
                ToastUtil.showToast("无法邀请主播上麦");
                return;
            }
            builder.listener.onInviteMic(this);
        } else {
            dismiss();
        }
    }

    private void onGiftClick(View view) {
        if (builder.listener != null) {
            builder.listener.onGift(this);
        } else {
            dismiss();
        }
    }

    private void onBanInputClick(View view) {
        if (builder.listener != null) {
            builder.listener.onBan(this);
        } else {
            dismiss();
        }
    }

    private void onAvatarClick(View view) {
        if (builder.listener != null) {
            builder.listener.onAvatarClick(this);
        } else {
            dismiss();
        }
    }

    /**
     * Tracking runs on each pause and resume of the fragment, not once per show.
     */
    @Override
    public void onPause() {
        super.onPause();
        BPVideo.AnchorEyeUserTracker.INSTANCE.trackPageExposure();
    }

    @Override
    public void onResume() {
        super.onResume();
        BPVideo.AnchorEyeUserTracker.INSTANCE.trackPageExposureDirect();
    }

    @SuppressLint("SetTextI18n")
    public final void bindViews(View view) {
        final ImageView ivAvatar = view.findViewById(R.id.dialog_user_info_admin_iv_avatar);
        final TextView tvName = view.findViewById(R.id.dialog_user_info_admin_tv_name);
        final TextView tvVisibleId = view.findViewById(R.id.dialog_user_info_admin_tv_visibleId);
        final ImageView ivVerified = view.findViewById(R.id.ivVerified);
        final ImageView ivGender = view.findViewById(R.id.dialog_user_info_admin_iv_gender);
        final TextView tvInfo = view.findViewById(R.id.dialog_user_info_admin_tv_info);
        final TextView tvMore = view.findViewById(R.id.dialog_user_info_admin_tv_more);
        final View ivGuard = view.findViewById(R.id.ivGuard);
        final TextView tvBan = view.findViewById(R.id.dialog_user_info_admin_tv_banInput);
        final TextView tvChat = view.findViewById(R.id.dialog_user_info_admin_tv_addFriend);
        final TextView tvGift = view.findViewById(R.id.dialog_user_info_admin_tv_sendGift);
        final TextView tvInviteMic = view.findViewById(R.id.dialog_user_info_admin_tv_inviteMic);
        final AvatarDecorateView avatarDecorateView = view.findViewById(R.id.avatarDecorateView);
        // Every later read goes through builder.user.getProfile(); if any link is null a toast is
        // shown and the method returns before any click listener, including the close tap, is
        // attached.
        if (builder == null || builder.user == null || builder.user.getProfile() == null) {
            ToastUtil.showToast("为获取到用户信息");
            return;
        }
        GlideImageEngine.getInstance().loadImage(requireContext(), builder.user.getProfile().getAvatar().getUrl(), ivAvatar);
        // Decorations come from the user record, then live and online are forced off so this card
        // never shows those indicators.
        AvatarDecorateView.AvatarDecorate decorateState = AvatarDecorateView.fromQueryUser(builder.user);
        decorateState.setLive(false);
        decorateState.setOnline(false);
        avatarDecorateView.updateDecorateState(decorateState);

        tvName.setText(builder.user.getProfile().getNick());
        // Example: visible id 12345 is shown as "ID：12345" with a full-width colon.
        tvVisibleId.setText("ID：" + builder.user.getVisible_id());
        // Only gender 1 gets the male icon and background; any other value, such as 0 or 2, falls
        // through to the female style.
        if (builder.user.getProfile().getGender() == 1) {
            ivGender.setImageResource(R.drawable.icon_personal_male);
            ivGender.setBackgroundResource(R.drawable.shape_666cff_9_corners);
        } else {
            ivGender.setImageResource(R.drawable.icon_personal_female);
            ivGender.setBackgroundResource(R.drawable.shape_ff6685_bg_9_corners);
        }

        Map<IdentityType, Boolean> identityTypeBooleanMap = UserManagerProvider.getUserManager().buildIdentityMap(builder.user);
        // The verified badge appears only when the identity map exists and its FACE entry is true.
        ivVerified.setVisibility((identityTypeBooleanMap != null && identityTypeBooleanMap.get(IdentityType.FACE)) ? View.VISIBLE : View.GONE);
        boolean vipMode = builder.user.getSecure().isVip();
        // Every '|' in the summary becomes a space, e.g. "a|b|c" shows as "a b c"; the VIP flag
        // from the secure record selects the summary mode.
        tvInfo.setText(UserInfoUtils.getProfileSummary(builder.user.getProfile(), vipMode).replace("|", " "));

        // The labels mirror the builder flags (muted, friend, onMic), but each button fires the
        // same listener callback in both states, so the listener must read the flags to know which
        // action was meant.
        if (builder.muted) {
            tvBan.setText("取消禁言");
        } else {
            tvBan.setText("禁言");
        }

        if (builder.friend) {
            tvChat.setText("发送消息");
        } else {
            tvChat.setText("加好友聊天");
        }

        if (builder.onMic) {
            tvInviteMic.setText("抱下麦");
        } else {
            tvInviteMic.setText("邀请上麦");
        }

        // The guard entry is always hidden, its click handler is still attached
        ivGuard.setVisibility(View.GONE);
        tvMore.setOnClickListener(this::onMoreClick);
        ivGuard.setOnClickListener(this::onGuardClick);
        tvChat.setOnClickListener(this::onChatClick);
        tvGift.setOnClickListener(this::onGiftClick);
        tvBan.setOnClickListener(this::onBanInputClick);
        tvInviteMic.setOnClickListener(this::onInviteMicClick);
        view.setOnClickListener(this::onCloseClick);
        ivAvatar.setOnClickListener(this::onAvatarClick);
    }

    /**
     * Opens the manage sheet without dismissing this dialog and without consulting the listener.
     */
    private void onMoreClick(View view) {
        showManageDialog();
    }

    private void onGuardClick(View view) {
        if (builder.listener != null) {
            builder.listener.onGuard(this);
        } else {
            dismiss();
        }
    }

    private void onChatClick(View view) {
        if (builder.listener != null) {
            builder.listener.onChat(this);
        } else {
            dismiss();
        }
    }

    public final void showManageDialog() {
        // This local builder shadows the field, which is why the callbacks below reach the
        // listener through UserInfoAdminDialog.this.builder.
        UserManageDialogFragment.Builder builder = new UserManageDialogFragment.Builder()
                .setShowKickOut(true)
                .setTargetUserId(this.builder.user.get_id()).setListener(new UserManageDialogFragment.Listener() {
                    @Override
                    public void onKickOutClick(UserManageDialogFragment fragment) {
                        if (UserInfoAdminDialog.this.builder.listener != null) {
                            UserInfoAdminDialog.this.builder.listener.onSetManager(UserInfoAdminDialog.this);
                        } else {
                            dismiss();
                        }

                        if (fragment != null) {
                            fragment.dismiss();
                        }
                    }

                    @Override
                    public void onHideClick(UserManageDialogFragment fragment) {
                        // The hide click is reported as onRemoveManager, then the manage fragment
                        // is closed.
                        if (UserInfoAdminDialog.this.builder.listener != null) {
                            UserInfoAdminDialog.this.builder.listener.onRemoveManager(UserInfoAdminDialog.this);
                        } else {
                            dismiss();
                        }

                        if (fragment != null) {
                            fragment.dismiss();
                        }
                    }

                    @Override
                    public void onKickOutChanged(UserManageDialogFragment fragment, boolean kickOut) {

                    }

                    @Override
                    public void onHideChanged(UserManageDialogFragment fragment, boolean hide) {
                        if (UserInfoAdminDialog.this.builder.listener != null) {
                            UserInfoAdminDialog.this.builder.listener.onManageResult(UserInfoAdminDialog.this, hide);
                        } else {
                            dismiss();
                        }

                        if (fragment != null) {
                            fragment.dismiss();
                        }
                    }

                });
        // Shown on the host activity of this dialog, which stays open underneath.
        builder.build().showDialog(getActivity());
    }
}
