/*
 * Shows the image dialog on a usable activity and closes it automatically. show prefers the given
 * context when it is an unfinished FragmentActivity. Otherwise it falls back to PageManager's top
 * activity. Once shown, the dialog gets an eight-second timer that dismisses it if it is still
 * showing. The dialog is returned even when nothing was shown.
 */
package app.request;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.callback2.FragmentProvider;

import android.app.Activity;

import com.basic.PageManager;

/**
 * 弹窗帮助类。
 */
public class DialogHelper {

    /**
     * 弹窗8秒后自动关闭
     */
    public static void autoDismiss(final ImageDialog imageDialog) {
        // The timer ticks every second but onTick does nothing. Only onFinish, at 8000 ms, acts.
        new CountDownTimer(8000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (imageDialog != null && imageDialog.isDialogShowing()) {
                    imageDialog.dismiss();
                }
            }
        }.start();
    }

    public static DialogFragment show(Context context) {
        ImageDialog imageDialog = new ImageDialog.Builder().build();
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            imageDialog.showIfNotFinishing((FragmentActivity) context);
            autoDismiss(imageDialog);
        } else {
            final Activity top = PageManager.INSTANCE.getTopActivity();
            // A top activity that is not a FragmentActivity counts as none, so no dialog is shown.
            final FragmentActivity topActivity = top instanceof FragmentActivity ? (FragmentActivity) top : null;
            if (topActivity != null && !topActivity.isFinishing()) {
                imageDialog.showIfNotFinishing(topActivity);
                autoDismiss(imageDialog);
            }
        }
        return imageDialog;
    }

    public static FragmentProvider dialogProvider(final Context context) {
        // Creation is deferred, so each invocation of the provider builds and shows a new dialog.
        return () -> show(context);
    }
}
