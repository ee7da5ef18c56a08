/*
 * Shows a dialog with the two users' avatars and nicknames and an add button, built from an
 * AddWxDialogBuilder that holds both profiles and an OnAddWxListener. build wraps the builder,
 * showIfActive displays the dialog, and BasicDialog's onViewInflated callback drives bindViews to
 * fill the views. The add button hands the dialog to the listener, which then decides what
 * happens, including dismissal. The close icon only dismisses.
 */
package app.match.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.business.user.QueryUserResponseBean;
import com.basic.dialog.BasicDialog;
import com.blind.date.pan.xin.R;

import app.base.fragment.GlideImageEngine;
import app.databinding2.LayoutFrameBinding;
import app.dialog2.DialogConfig;

/**
 * 微信交换页面
 */
public class AddWxDialog extends BasicDialog<LayoutFrameBinding> {

    /**
     * Null when the dialog was created through the no-argument constructor, which makes bindViews
     * dismiss at once.
     */
    public AddWxDialogBuilder builder;

    public static class AddWxDialogBuilder {


        /**
         * Receives the dialog when the add button is tapped; without a listener the tap just
         * dismisses.
         */
        public OnAddWxListener listener;
        public QueryUserResponseBean.Profile maleProfile;
        public QueryUserResponseBean.Profile femaleProfile;

        /**
         * Static getters read the public fields directly and throw on a null builder.
         */
        public static OnAddWxListener getListener(AddWxDialogBuilder builder) {
            return builder.listener;
        }

        public static QueryUserResponseBean.Profile getMaleProfile(AddWxDialogBuilder builder) {
            return builder.maleProfile;
        }

        public static QueryUserResponseBean.Profile getFemaleProfile(AddWxDialogBuilder builder) {
            return builder.femaleProfile;
        }

        public final AddWxDialog build() {
            return new AddWxDialog(this);
        }

        public AddWxDialogBuilder setMaleProfile(QueryUserResponseBean.Profile maleProfile) {
            this.maleProfile = maleProfile;
            return this;
        }

        public AddWxDialogBuilder setFemaleProfile(QueryUserResponseBean.Profile femaleProfile) {
            this.femaleProfile = femaleProfile;
            return this;
        }


        public AddWxDialogBuilder setListener(OnAddWxListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * Implementations get the dialog instance so they can dismiss it themselves, because
     * onAddClick does not dismiss while a listener is set.
     */
    public interface OnAddWxListener {
        void onAddWx(AddWxDialog dialog);
    }

    @Override
    public void onViewInflated(View view) {
        bindViews(view);
    }

    public final void bindViews(View parent) {
        if (builder == null) {
            dismiss();
            return;
        }
        ImageView ivClose = parent.findViewById(R.id.dialog_add_wx_iv_close);
        ImageView ivMaleAvatar = parent.findViewById(R.id.dialog_add_wx_iv_maleAvatar);
        TextView tvMaleName = parent.findViewById(R.id.dialog_add_wx_tv_maleName);

        ImageView ivFemaleAvatar = parent.findViewById(R.id.dialog_add_wx_iv_femaleAvatar);
        TextView tvFemaleName = parent.findViewById(R.id.dialog_add_wx_tv_femaleName);

        TextView tvAdd = parent.findViewById(R.id.dialog_add_wx_tv_add);

        ivClose.setOnClickListener(this::onCancelClick);
        tvAdd.setOnClickListener(this::onAddClick);

        // Each side is bound only when its profile is set, so a missing profile leaves that avatar
        // and name as the layout defines them.
        if (builder.maleProfile != null) {
            GlideImageEngine.getInstance().loadImage(requireContext(), builder.maleProfile.getAvatar().getUrl(), ivMaleAvatar);
            tvMaleName.setText(builder.maleProfile.getNick());
        }

        if (builder.femaleProfile != null) {
            GlideImageEngine.getInstance().loadImage(requireContext(), builder.femaleProfile.getAvatar().getUrl(), ivFemaleAvatar);
            tvFemaleName.setText(builder.femaleProfile.getNick());
        }
    }


    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Only reachable through the click listener wired after bindViews' null-builder check, so
     * builder is non-null here.
     */
    private void onAddClick(View view) {
        if (builder.listener != null) {
            builder.listener.onAddWx(this);
        } else {
            dismiss();
        }
    }

    public AddWxDialog() {
    }

    @SuppressLint("ValidFragment")
    public AddWxDialog(AddWxDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_wx;
    }

    @Override
    public DialogConfig createDialogStyle() {
        return DialogConfig.getDefaultConfig().copyWithAnimationAndAlpha(null, 0.6f);
    }

    /**
     * Shows only for a non-null activity that is not finishing, and passes an empty tag.
     */
    public void showIfActive(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            show(activity.getSupportFragmentManager(), "");
        }
    }
}
