/*
 * Shows a report dialog with the reported user's avatar and nickname above a two-column grid of
 * reasons supplied by a Builder. Tapping a reason makes it the only checked entry in the Builder's
 * list and enables the confirm button. Confirming reads the first checked entry and hands its
 * content, together with the dialog, to the Builder's listener. Binding starts from
 * onViewInflated, and a dialog without a Builder or reason list closes itself instead of binding.
 */
package app.match.dialog;

import app.databinding2.RecyclerListBinding2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.GlideImageEngine;
import app.basic.toast.ToastUtil;
import app.dialog.ComplaintDialogAdapter;
import app.dialog2.DialogConfig;

import com.basic.dialog.BasicDialog;
import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.ui.dialog.adapter.bean.DialogComplaintAdapterBean;

import java.util.List;

/***
 *
 * 举报对话框
 */
public class ComplaintDialog extends BasicDialog<RecyclerListBinding2> {

    /**
     * Set only through the Builder constructor; the no-arg constructor leaves it null, and
     * bindViews then dismisses instead of binding.
     */
    public Builder builder;

    @SuppressLint("ValidFragment")
    public ComplaintDialog(Builder builder) {
        this.builder = builder;
    }

    public ComplaintDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_complaint;
    }

    public final void bindViews(View view) {

        ImageView close = view.findViewById(R.id.dialog_complaint_iv_close);
        RecyclerView rv = view.findViewById(R.id.dialog_complaint_rv);
        TextView sure = view.findViewById(R.id.dialog_complaint_tv_sure);

        ImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        TextView tvNickName = view.findViewById(R.id.tvNickName);

        // The close button is wired after this branch, so it still responds on the dismissing
        // path.
        if (builder == null || builder.tag == null) {
            dismiss();
        } else {
            if (builder.avatarUrl != null) {
                GlideImageEngine.getInstance().loadCenterCropImage(ivAvatar.getContext(), builder.avatarUrl, ivAvatar);
            }
            if (builder.nickname != null) {
                tvNickName.setText(builder.nickname);
            }
            // Enables confirm at once when any reason arrives already checked; the scan stops at
            // the first checked one.
            for (int i = 0; i < builder.tag.size(); i++) {
                if (builder.tag.get(i).isChecked()) {
                    sure.setEnabled(true);
                    break;
                }
            }

            ComplaintDialogAdapter adapter = new ComplaintDialogAdapter(builder.tag);
            adapter.setOnItemClickListener((adapter1, view1, position) -> {

                // Single selection: for reasons [A, B, C] and a tap at position 1, B becomes
                // checked and A and C unchecked. The flags live on the Builder's list elements, so
                // the caller's list sees the change.
                for (int i = 0; i < builder.tag.size(); i++) {
                    if (i == position) {
                        builder.tag.get(i).setChecked(true);
                    } else {
                        builder.tag.get(i).setChecked(false);
                    }
                }

                // Redraws every cell because the previously checked reason may sit anywhere in the
                // grid.
                adapter1.notifyDataSetChanged();
                if (!sure.isEnabled()) {
                    sure.setEnabled(true);
                }
            });

            rv.setHasFixedSize(true);
            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rv.setAdapter(adapter);

            sure.setOnClickListener(view1 -> {
                // Without a listener the confirm button only closes the dialog.
                if (builder.listener == null) {
                    dismiss();
                    return;
                }

                boolean isSelect = false;
                String content = "";
                // Takes the first checked reason; after any tap exactly one is checked, though a
                // list passed in may already hold several.
                for (int i = 0; i < builder.tag.size(); i++) {
                    if (builder.tag.get(i).isChecked()) {
                        isSelect = true;
                        content = builder.tag.get(i).getContent();
                        break;
                    }
                }

                if (isSelect) {
                    // The dialog is not dismissed here; the listener receives it and decides when
                    // to close it.
                    builder.listener.onSubmit(ComplaintDialog.this,content);
                } else {
                    // Shown when no reason is checked at the moment of confirming.
                    ToastUtil.showToast("请选择投诉内容");
                }
            });
        }

        close.setOnClickListener(view1 -> {
            dismiss();
        });
    }

    @Override
    public DialogConfig createDialogStyle() {
        // Default configuration with no window animation resource and an alpha of 0.6.
        return DialogConfig.getDefaultConfig().copyWithAnimationAndAlpha(null, 0.6f);
    }

    public void showDialog(FragmentActivity activity) {
        // Does nothing for a null or finishing activity; the dialog is added under an empty tag.
        if (activity != null && !activity.isFinishing())
            show(activity.getSupportFragmentManager(), "");
    }


    @Override
    public void onViewInflated(View rootView) {
        bindViews(rootView);
    }

    public static class Builder {
        public List<DialogComplaintAdapterBean> tag;
        public OnSubmitListener listener;
        //昵称
        public String nickname;
        //头像
        public String avatarUrl;

        public Builder setListener(OnSubmitListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        /**
         * Stores the list by reference; the dialog later changes the checked flags of these same
         * elements.
         */
        public Builder setReasons(List<DialogComplaintAdapterBean> tags) {
            this.tag = tags;
            return this;
        }

        public final ComplaintDialog build() {
            return new ComplaintDialog(this);
        }
    }

    public interface OnSubmitListener {
        void onSubmit(ComplaintDialog dialog, String content);
    }
}
