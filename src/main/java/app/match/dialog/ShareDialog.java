/*
 * Bottom-sheet share dialog. A ShareDialogBuilder collects a ShareDialogListener, build() wraps it
 * in a new dialog, and showDialog() attaches that dialog to an activity's fragment manager. After
 * inflation, bindViews() wires the three share rows and the cancel text to private handlers. Each
 * handler passes this dialog to the matching listener method, or just dismisses when there is no
 * builder or no listener. Whether the dialog closes after a share is up to the listener.
 */
package app.match.dialog;

import app.databinding2.FourLinearBinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.basic.dialog.BasicDialog;
import com.blind.date.pan.xin.R;

import app.dialog2.DialogConfig;

public class ShareDialog extends BasicDialog<FourLinearBinding> {
    /**
     * Null when the dialog was made through the no-argument constructor; every click handler
     * checks for that before touching the listener.
     */
    public ShareDialogBuilder builder;

    /**
     * No-argument constructor used when the system re-creates the fragment; it leaves builder
     * null, so every click then only dismisses.
     */
    public ShareDialog() {
    }

    @SuppressLint("ValidFragment")
    public ShareDialog(ShareDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void onViewInflated(View view) {
        bindViews(view);

    }

    @Override
    public DialogConfig createDialogStyle() {
        return DialogConfig.getDefaultConfig().copyWithAnimationAndAlpha(R.style.DialogAnimBottom, 0.3f);
    }

    /**
     * Does nothing for a null or finishing activity, so show() is never called with the fragment
     * manager of an activity that is going away.
     */
    public void showDialog(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show(activity.getSupportFragmentManager(), "");
    }

    public static class ShareDialogBuilder {
        public ShareDialogListener listener;

        public ShareDialogBuilder setListener(ShareDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public final ShareDialog build() {
            return new ShareDialog(this);
        }
    }

    public interface ShareDialogListener {

        void onWxShare(ShareDialog dialog);

        void onFriendCircleShare(ShareDialog dialog);

        void onFriendShare(ShareDialog dialog);

        void onCancel(ShareDialog dialog);
    }

    /**
     * Runs from onViewInflated; each lookup expects its id to exist in the dialog_share layout.
     */
    public final void bindViews(View view) {
        final LinearLayout linWx = view.findViewById(R.id.dialog_share_lin_wx);
        final LinearLayout linFriendCircle = view.findViewById(R.id.dialog_share_lin_friendCircle);
        final LinearLayout linFriend = view.findViewById(R.id.dialog_share_lin_friend);
        final TextView tvCancel = view.findViewById(R.id.dialog_share_tv_cancel);
        linWx.setOnClickListener(this::onWxClick);
        linFriendCircle.setOnClickListener(this::onFriendCircleClick);
        linFriend.setOnClickListener(this::onFriendClick);
        tvCancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * The dialog stays open after the listener is called; only the fallback path dismisses it, and
     * the other three handlers follow the same pattern.
     */
    private void onWxClick(View view) {
        if (builder != null && builder.listener != null) {
            builder.listener.onWxShare(this);
        } else {
            dismiss();
        }
    }

    private void onFriendClick(View view) {
        if (builder != null && builder.listener != null) {
            builder.listener.onFriendShare(this);
        } else {
            dismiss();
        }
    }


    private void onCancelClick(View view) {
        if (builder != null && builder.listener != null) {
            builder.listener.onCancel(this);
        } else {
            dismiss();
        }
    }

    private void onFriendCircleClick(View view) {
        if (builder != null && builder.listener != null) {
            builder.listener.onFriendCircleShare(this);
        } else {
            dismiss();
        }
    }

}
