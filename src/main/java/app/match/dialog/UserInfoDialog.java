/*
 * Shows a bottom-animated profile card for one queried user and forwards taps on it to a
 * caller-supplied listener. A Builder holds the user data, display flags and listener, and build
 * passes that same Builder in as args. onViewInflated calls bindContent, which checks the data,
 * fills avatar, name, gender, verification, ID and info line, then wires the click handlers. Each
 * button forwards to UserInfoListener or, when none is set, simply closes the dialog. The more
 * button opens a UserManageDialogFragment whose hide callbacks are relayed the same way, and
 * resume and pause each report an exposure event.
 */
package app.match.dialog;

import app.databinding2.ProfileHeaderBinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.business.user.QueryUserResponseBean;
import com.app.sdk.bp.BPVideo;
import com.app.user.account.ui.relation.UserManageDialogFragment;
import com.app.user.beans.IdentityType;
import com.app.user.view.AvatarDecorateView;
import com.basic.dialog.BasicDialog;
import com.blind.date.pan.xin.R;

import java.util.Map;

import app.basic.toast.ToastUtil;
import app.base.fragment.GlideImageEngine;
import app.common.HometownFormatter;
import app.dialog2.DialogConfig;
import app.basic.event.UserManagerProvider;

public class UserInfoDialog extends BasicDialog<ProfileHeaderBinding> {

    public Builder args;

    public UserInfoDialog() {}

    @SuppressLint("ValidFragment")
    public UserInfoDialog(Builder builder) {
        this.args = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_info;
    }

    @SuppressLint("SetTextI18n")
    public final void bindContent(View view) {
        final TextView tvMore = view.findViewById(R.id.dialog_user_info_tv_more);
        final View ivGuard = view.findViewById(R.id.ivGuard);
        final TextView tvName = view.findViewById(R.id.dialog_user_info_tv_name);
        final TextView tvInfo = view.findViewById(R.id.dialog_user_info_tv_info);
        final TextView tvAddFriend = view.findViewById(R.id.dialog_user_info_tv_addFriend);
        final LinearLayout linAddFriend = view.findViewById(R.id.dialog_user_info_lin_addFriend);
        final TextView tvSendGift = view.findViewById(R.id.dialog_user_info_tv_sendGift);
        final ImageView ivAvatar = view.findViewById(R.id.dialog_user_info_iv_avatar);
        final AvatarDecorateView avatarDecorateView = view.findViewById(R.id.avatarDecorateView);
        final TextView tvId = view.findViewById(R.id.dialog_user_info_tv_visibleId);
        final ImageView ivGender = view.findViewById(R.id.ivGender);
        final ImageView ivVerified = view.findViewById(R.id.ivVerified);

        // Every later read goes through userInfo and its profile, so a missing one shows an error
        // toast and closes the dialog before any view is filled.
        if (this.args == null || this.args.userInfo == null || this.args.userInfo.getProfile() == null) {
            ToastUtil.show("获取用户信息异常");
            dismiss();
            return;
        }

        GlideImageEngine.getInstance().loadImage(
                requireContext(), this.args.userInfo.getProfile().getAvatar().getUrl(), ivAvatar);

        // 头像装饰
        AvatarDecorateView.AvatarDecorate state =
                AvatarDecorateView.fromQueryUser(this.args.userInfo);
        // Live and online are forced off so the avatar decoration never shows those states in this
        // card, whatever the queried user carries.
        state.setLive(false);
        state.setOnline(false);
        avatarDecorateView.updateDecorateState(state);
        // The identity text is prepended directly to the nickname with no separator between them.
        if (this.args.showIdentity) {
            tvName.setText(this.args.userInfo.getProfile().getIdentityText()
                    + this.args.userInfo.getProfile().getNick());
        } else {
            tvName.setText(this.args.userInfo.getProfile().getNick());
        }
        // Only gender 1 selects the male icon and its background; any other value, including 0,
        // gets the female pair.
        ivGender.setImageResource(this.args.userInfo.getProfile().getGender() == 1
                ? R.drawable.icon_personal_male : R.drawable.icon_personal_female);
        ivGender.setBackgroundResource(this.args.userInfo.getProfile().getGender() == 1
                ? R.drawable.shape_666cff_9_corners : R.drawable.shape_ff6685_bg_9_corners);
        Map<IdentityType, Boolean> identifyMap =
                UserManagerProvider.getUserManager().buildIdentityMap(this.args.userInfo);
        // The verified badge shows only when an identity map is returned and it maps FACE to true.
        int visible = identifyMap == null
                || !identifyMap.get(IdentityType.FACE) ? View.GONE : View.VISIBLE;
        ivVerified.setVisibility(visible);

        tvId.setText("ID：" + this.args.userInfo.getVisible_id());
        // canAddFriend decides whether the whole row shows; isFriend below only changes its label,
        // and both labels lead to onChatClick.
        linAddFriend.setVisibility(this.args.canAddFriend
                ? View.VISIBLE : View.GONE);
        // An age of 0 is treated as unknown and shown as a fixed phrase; otherwise, for age 25,
        // the line starts with 25 plus the age suffix, then a space, the shown location, the
        // hometown label and the formatted hometown.
        tvInfo.setText((this.args.userInfo.getProfile().getAge() == 0 ? "年龄未知"
                : this.args.userInfo.getProfile().getAge() + "岁") + " "
                + this.args.userInfo.getShowLocation() + " 老家"
                + HometownFormatter.format(this.args.userInfo.getProfile().getHometown()));
        if (this.args.isFriend) {
            tvAddFriend.setText("发送消息");
        } else {
            tvAddFriend.setText("加好友聊天");
        }

        tvMore.setOnClickListener(this::onMoreClick);

        // A view set to GONE receives no taps, so the guard handler only runs if something later
        // makes the icon visible.
        ivGuard.setVisibility(View.GONE);
        ivGuard.setOnClickListener(this::onGuardClick);

        tvAddFriend.setOnClickListener(this::onChatClick);
        tvSendGift.setOnClickListener(this::onGiftClick);
        // A tap on the root view that no child handles closes the dialog.
        view.setOnClickListener(this::onCloseClick);
        ivAvatar.setOnClickListener(this::onAvatarClick);
    }

    @Override
    public void onViewInflated(View view) {
        bindContent(view);
    }

    @Override
    public DialogConfig createDialogStyle() {
        return DialogConfig.getDefaultConfig().copyWithAnimationAndAlpha(R.style.DialogAnimBottom, 0.3f);
    }

    private void onMoreClick(View view) {
        showManageDialog();
    }

    /**
     * Each pause and the matching resume below report to the same exposure tracker, using a
     * different call for each.
     */
    @Override
    public void onPause() {
        super.onPause();
        BPVideo.UserEyeUserTracker.INSTANCE.trackPageExposure();
    }

    @Override
    public void onResume() {
        super.onResume();
        BPVideo.UserEyeUserTracker.INSTANCE.trackPageExposureDirect();
    }

    /**
     * Each button handler follows this rule: with a listener set, the listener decides what
     * happens and the dialog stays open unless it closes it; without one, the tap just dismisses.
     */
    private void onGuardClick(View view) {
        if (this.args.listener != null) this.args.listener.onGuardClicked(this);
        else this.dismiss();
    }

    private void onAvatarClick(View view) {
        if (this.args.listener != null) this.args.listener.onAvatarClicked(this);
        else this.dismiss();
    }

    private void onChatClick(View view) {
        if (this.args.listener != null) this.args.listener.onChatClicked(this);
        else this.dismiss();
    }

    private void onGiftClick(View view) {
        if (this.args.listener != null) this.args.listener.onGiftClicked(this);
        else this.dismiss();
    }

    /**
     * Opens the management sheet for this user with kick-out hidden, so the two kick-out callbacks
     * are left empty.
     */
    public final void showManageDialog() {
        UserManageDialogFragment.Builder builder = new UserManageDialogFragment.Builder();
        builder.setShowKickOut(false).setTargetUserId(this.args.userInfo.get_id()).setListener(new UserManageDialogFragment.Listener() {
            @Override
            public void onKickOutChanged(UserManageDialogFragment fragment, boolean isKickedOut) {

            }

            @Override
            public void onKickOutClick(UserManageDialogFragment fragment) {

            }

            @Override
            public void onHideChanged(UserManageDialogFragment fragment, boolean isHide) {
                // The new hide state goes to the listener, which then owns closing this dialog;
                // either way the management sheet itself is closed.
                if (args.listener != null) args.listener.onManageChanged(UserInfoDialog.this, isHide);
                else dismiss();
                if (fragment != null) fragment.dismiss();
            }

            @Override
            public void onHideClick(UserManageDialogFragment fragment) {
                // A hide click is reported as a removal rather than a state change, with the same
                // closing rule as above.
                if (args.listener != null) args.listener.onManageRemoved(UserInfoDialog.this);
                else dismiss();
                if (fragment != null) fragment.dismiss();
            }
        });
        builder.build().showDialog(getActivity());
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Skips showing when the activity is null or already finishing; otherwise it uses the
     * activity's support fragment manager with an empty tag.
     */
    public void showIn(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            this.show(activity.getSupportFragmentManager(), "");
        }
    }

    /**
     * Every callback passes the dialog itself so the handler can dismiss it or read args.
     */
    public interface UserInfoListener {
        void onChatClicked(UserInfoDialog dialog);

        void onAvatarClicked(UserInfoDialog dialog);

        void onGuardClicked(UserInfoDialog dialog);

        void onGiftClicked(UserInfoDialog dialog);

        void onManageChanged(UserInfoDialog dialog, boolean hide);

        void onManageRemoved(UserInfoDialog dialog);
    }

    /**
     * Fields are public and build passes this object itself, so the dialog reads whatever values
     * the Builder holds at bind time, including changes made after build.
     */
    public static class Builder {

        public QueryUserResponseBean userInfo;
        public boolean showIdentity;
        public boolean isFriend;
        public boolean canAddFriend;
        public boolean showRemove;
        public UserInfoListener listener;

        public Builder setUserInfo(QueryUserResponseBean userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setShowIdentity(boolean showIdentity) {
            this.showIdentity = showIdentity;
            return this;
        }

        public Builder setFriend(boolean isFriend) {
            this.isFriend = isFriend;
            return this;
        }

        public Builder setCanAddFriend(boolean canAddFriend) {
            this.canAddFriend = canAddFriend;
            return this;
        }

        public Builder setShowRemove(boolean showRemove) {
            this.showRemove = showRemove;
            return this;
        }

        public Builder setListener(UserInfoListener listener) {
            this.listener = listener;
            return this;
        }

        public final UserInfoDialog build() {
            return new UserInfoDialog(this);
        }
    }
}
