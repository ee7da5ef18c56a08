/*
 * Shows an image loaded from the Builder's URL with a close button and a save button. bindViews
 * runs when the base class reports the inflated view, and without a Builder the dialog closes at
 * once. Saving is delegated to the Builder's listener, which receives the dialog; the dialog only
 * closes itself on save when no listener is set.
 */
package app.match.dialog;

import app.databinding2.ImageTextBinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.basic.dialog.BasicDialog;
import com.blind.date.pan.xin.R;

import app.base.fragment.GlideImageEngine;
import app.dialog2.DialogConfig;

/***
 * 微信信息
 */
public class WxInfoDialog extends BasicDialog<ImageTextBinding> {

    /**
     * Required by bindViews, which dismisses the dialog when it is null. The no-arg constructor
     * leaves it null.
     */
    public Builder builder;

    @SuppressLint("ValidFragment")
    public WxInfoDialog(Builder builder) {
        this.builder = builder;
    }

    public WxInfoDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wx_info;
    }

    public final void bindViews(View view) {
        if (builder == null) {
            dismiss();
            return;
        }
        ImageView close = view.findViewById(R.id.dialog_wx_info_iv_close);
        ImageView wxImage = view.findViewById(R.id.dialog_wx_info_iv_wxImage);
        TextView saveWx = view.findViewById(R.id.dialog_wx_info_tv_saveWx);

        close.setOnClickListener(view1 -> {
            onCloseClick(view1);
        });

        saveWx.setOnClickListener(view1 -> {
            onSaveWxClick(view1);
        });

        // requireContext throws if the fragment is no longer attached; the URL is passed to the
        // loader as given.
        GlideImageEngine.getInstance().loadImage(requireContext(), builder.wxImageUrl, wxImage);
    }

    /***
     * 保存微信
     */
    private void onSaveWxClick(View view) {
        // With a listener the dialog stays open, and closing it is left to the listener.
        if (builder.listener != null) {
            builder.listener.onSaveWx(this);
        } else {
            dismiss();
        }
    }

    /***
     * 关闭弹窗
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public DialogConfig createDialogStyle() {
        // Default configuration with no window animation resource and an alpha of 0.6.
        return DialogConfig.getDefaultConfig().copyWithAnimationAndAlpha(null, 0.6f);
    }

    public void showDialog(FragmentActivity activity) {
        // Ignored for a null or finishing activity; the dialog is added under an empty tag.
        if (activity != null && !activity.isFinishing())
            show(activity.getSupportFragmentManager(), "");
    }


    @Override
    public void onViewInflated(View rootView) {
        bindViews(rootView);
    }

    public static class Builder {
        public String wxImageUrl;
        public OnWxSaveListener listener;
        public String wxNumber;

        public Builder setWxImageUrl(String wxImageUrl) {
            this.wxImageUrl = wxImageUrl;
            return this;
        }

        public Builder setWxNumber(String wxNumber) {
            this.wxNumber = wxNumber;
            return this;
        }

        public Builder setListener(OnWxSaveListener listener) {
            this.listener = listener;
            return this;
        }

        public final WxInfoDialog build() {
            return new WxInfoDialog(this);
        }
    }

    public interface OnWxSaveListener {
        /**
         * Receives the dialog so the handler can dismiss it once saving is done.
         */
        void onSaveWx(WxInfoDialog dialog);
    }
}
