/*
 * A full-screen dialog fragment that shows one drawable loaded with Glide. The Builder carries no
 * options and only produces a dialog that keeps a reference to it. showDialog sets two private
 * DialogFragment fields through reflection and adds itself with commitAllowingStateLoss. dismiss
 * likewise uses dismissAllowingStateLoss and swallows any failure. showIfNotFinishing shows the
 * dialog only on a live activity.
 */
package app.request;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.fragment.DrawableIds;
import app.base.fragment.LayoutIds;
import app.base.fragment.StyleIds;
import app.base.fragment.ViewIds;
import app.dialog2.DialogConfig;

import com.basic.dialog.BasicDialog;
import com.bumptech.glide.Glide;

import java.lang.reflect.Field;

import dialogmodel.DialogModel;

/**
 * 通用图片弹窗
 */
public class ImageDialog extends BasicDialog<DialogModel> {
    public Builder builder;

    /**
     * Used by Builder. The no-argument constructor below is the one the fragment framework uses to
     * recreate the fragment, which leaves builder null.
     */
    @SuppressLint("ValidFragment")
    public ImageDialog(Builder builder) {
        this.builder = builder;
    }

    public ImageDialog() {
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.layoutRow;
    }

    @Override
    public void onViewInflated(View view) {
        loadImage(view);
    }

    @Override
    public DialogConfig createDialogStyle() {
        DialogConfig dialogConfig = DialogConfig.getDefaultConfig();
        // Copies the default config and passes null for the other five parameters, setting only
        // the fullscreen style.
        dialogConfig = dialogConfig.copy(null, null,
                null, null, null,
                StyleIds.styleFullscreen);
        return dialogConfig;
    }

    /**
     * 加载图片
     */
    public final void loadImage(View view) {
        ImageView iconImage = view.findViewById(ViewIds.dialogImage);
        // Glide is bound to the host activity. Without an attached activity the image view stays
        // empty.
        if (getActivity() != null) {
            Glide.with(getActivity()).asDrawable()
                    .load(DrawableIds.iconPrevious).into(iconImage);
        }
    }

    @Override
    public boolean shouldOffsetChild() {
        return false;
    }

    public static class Builder {

        public final ImageDialog build() {
            return new ImageDialog(this);
        }
    }

    public void showDialog(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        try {
            // Sets mDismissed to false and mShownByMe to true, the same state DialogFragment.show
            // sets before adding itself. If a field is missing, the error is printed and the
            // transaction still goes ahead.
            Field fieldDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            fieldDismissed.setAccessible(true);
            fieldDismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field fieldShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            fieldShownByMe.setAccessible(true);
            fieldShownByMe.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        // commitAllowingStateLoss commits even after the activity has saved its state, instead of
        // throwing. The dialog may then be lost on restore.
        ft.add(this, "");
        ft.commitAllowingStateLoss();
    }

    public void showIfNotFinishing(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            showDialog(activity);
        }
    }

    @Override
    public void dismiss() {
        try {
            // With no context the fragment is not attached, so dismissal is skipped. Any exception
            // from dismissing is ignored.
            if (getContext() != null) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception e) {

        }
    }
}
