/*
 * Shows a confirmation dialog after two users connect, with both avatars and names, plus a mid
 * image, bottom image and headline that switch between two variants according to the builder's
 * friend flag. Callers fill an AddFriendSuccessDialogBuilder, call build to wrap it in the dialog,
 * then call showIfActive or show. The builder is read when BasicDialog reports the inflated view
 * through onViewInflated. The close icon and the confirm text both only dismiss. show replaces the
 * usual display path with a reflective flag reset and a hand-built transaction.
 */
package app.match.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.basic.dialog.BasicDialog;
import com.blind.date.pan.xin.R;

import app.base.fragment.GlideImageEngine;
import app.databinding2.DialogAddFriendSuccessBinding;
import app.dialog2.DialogConfig;

public class AddFriendSuccessDialog extends BasicDialog<DialogAddFriendSuccessBinding> {

    /**
     * Set only by the builder constructor. It is null when the no-argument constructor was used,
     * for example when the framework recreates the fragment, and bindViews then dismisses instead
     * of binding.
     */
    public AddFriendSuccessDialogBuilder builder;

    /**
     * A plain mutable holder whose setters return this so calls chain, as in new
     * AddFriendSuccessDialogBuilder().setMaleName(a).setFriend(true).build(). The static getters
     * read the same public fields and throw NullPointerException on a null builder.
     */
    public static class AddFriendSuccessDialogBuilder {
        public String maleAvatar;
        public String femaleAvatar;
        public String maleName;
        public String femaleName;
        /**
         * When true, bindViews picks the friend images and headline; the default false picks the
         * other set.
         */
        public boolean friend;

        public static String getFemaleName(AddFriendSuccessDialogBuilder builder) {
            return builder.femaleName;
        }

        public static String getMaleName(AddFriendSuccessDialogBuilder builder) {
            return builder.maleName;
        }

        public static boolean isFriend(AddFriendSuccessDialogBuilder builder) {
            return builder.friend;
        }

        public static String getMaleAvatar(AddFriendSuccessDialogBuilder builder) {
            return builder.maleAvatar;
        }

        public static String getFemaleAvatar(AddFriendSuccessDialogBuilder builder) {
            return builder.femaleAvatar;
        }

        /**
         * Passes this builder itself, so setters called after build still change what is shown if
         * they run before the view is inflated.
         */
        public final AddFriendSuccessDialog build() {
            return new AddFriendSuccessDialog(this);
        }

        public AddFriendSuccessDialogBuilder setMaleAvatar(String maleAvatar) {
            this.maleAvatar = maleAvatar;
            return this;
        }

        public AddFriendSuccessDialogBuilder setFemaleAvatar(String femaleAvatar) {
            this.femaleAvatar = femaleAvatar;
            return this;
        }

        public AddFriendSuccessDialogBuilder setMaleName(String maleName) {
            this.maleName = maleName;
            return this;
        }

        public AddFriendSuccessDialogBuilder setFemaleName(String femaleName) {
            this.femaleName = femaleName;
            return this;
        }

        public AddFriendSuccessDialogBuilder setFriend(boolean friend) {
            this.friend = friend;
            return this;
        }
    }

    @Override
    public void onViewInflated(View view) {
        bindViews(view);
    }

    /**
     * The null-builder guard must come first because every later line reads builder fields.
     */
    public final void bindViews(View parent) {
        if (builder == null) {
            dismiss();
            return;
        }
        ImageView ivClose = parent.findViewById(R.id.dialog_add_friend_success_iv_close);
        ImageView ivMaleAvatar = parent.findViewById(R.id.dialog_add_friend_success_iv_maleAvatar);
        TextView tvMaleName = parent.findViewById(R.id.dialog_add_friend_success_tv_maleName);

        ImageView ivFemaleAvatar = parent.findViewById(R.id.dialog_add_friend_success_iv_femaleAvatar);

        ImageView ivMid = parent.findViewById(R.id.dialog_add_friend_success_iv_mid);
        ImageView ivBottom = parent.findViewById(R.id.dialog_add_friend_success_iv_bottom);

        TextView tvFemaleName = parent.findViewById(R.id.dialog_add_friend_success_tv_femaleName);
        TextView tvSuccessText = parent.findViewById(R.id.dialog_add_friend_success_tv_successText);

        TextView tvSure = parent.findViewById(R.id.dialog_add_friend_success_tv_sure);

        ivClose.setOnClickListener(this::onCloseClick);
        tvSure.setOnClickListener(this::onSureClick);


        GlideImageEngine.getInstance().loadCenterCropImage(requireContext(), builder.maleAvatar, ivMaleAvatar);
        GlideImageEngine.getInstance().loadCenterCropImage(requireContext(), builder.femaleAvatar, ivFemaleAvatar);

        // Names are set as given, so a null name leaves its TextView empty.
        tvMaleName.setText(builder.maleName);
        tvFemaleName.setText(builder.femaleName);

        // Each branch sets all three views, so neither variant can leave images or text from the
        // other behind.
        if (builder.friend) {
            ivMid.setImageResource(R.drawable.icon_dialog_add_friend_success_mid);
            ivBottom.setImageResource(R.drawable.icon_dialog_add_friend_heart);
            tvSuccessText.setText("加好友成功");
        } else {
            ivMid.setImageResource(R.drawable.icon_dialog_add_wx_success_mid);
            ivBottom.setImageResource(R.drawable.icon_dialog_add_wx);
            tvSuccessText.setText("加微信成功");
        }
    }

    /**
     * Resets the private DialogFragment fields mDismissed and mShownByMe to false by reflection,
     * then adds the fragment with commitAllowingStateLoss, which does not throw when the host has
     * already saved its state.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // 通过反射设置显示状态，再用事务添加
        try {
            java.lang.reflect.Field dismissedField = androidx.fragment.app.DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, Boolean.FALSE);
            java.lang.reflect.Field shownByMeField = androidx.fragment.app.DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, Boolean.FALSE);

            androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            // 降级使用正常的show方法
            androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSureClick(View view) {
        dismiss();
    }

    public AddFriendSuccessDialog() {
    }

    @SuppressLint("ValidFragment")
    public AddFriendSuccessDialog(AddFriendSuccessDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_friend_success;
    }

    @Override
    public DialogConfig createDialogStyle() {
        // Default config with a null animation argument and an alpha of 0.6, the same style as the
        // other match dialogs.
        return DialogConfig.getDefaultConfig().copyWithAnimationAndAlpha(null, 0.6f);
    }

    /**
     * Skips showing when the activity is null or already finishing. The fixed tag lets the
     * fragment be found by tag afterwards.
     */
    public void showIfActive(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            show(activity.getSupportFragmentManager(), "AddFriendSuccessDialogFragment");
        }
    }
}
