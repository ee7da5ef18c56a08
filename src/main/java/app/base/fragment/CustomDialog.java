/*
 * Configures a BasicDialog subclass with a layout id and a dialog config, wires a cancel button on
 * the inflated view, and overrides show and dismiss so that both commit or dismiss allowing state
 * loss. show first resets two private DialogFragment flags through reflection and then adds the
 * fragment with a plain transaction. dismiss reaches dismissAllowingStateLoss only while a context
 * is attached, and it swallows any exception.
 */
package app.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import binding.BusinessNoticeRequestPermissionDialogBinding;
import app.dialog2.DialogConfig;

import com.basic.dialog.BasicDialog;

import java.lang.reflect.Field;

public class CustomDialog extends BasicDialog<BusinessNoticeRequestPermissionDialogBinding> {

    @Override
    public int getLayoutId() {
        return LayoutIds.layoutDialog;
    }

    @Override
    public DialogConfig createDialogStyle() {
        return DialogConfig.getDefaultConfig().copyWithCancelFlags(null,  0.6f, false, false);
    }

    @Override
    public void onViewInflated(View dialogView) {
        bindViews(dialogView);
    }

    public final void bindViews(View dialogView) {
        ImageView iconView = dialogView.findViewById(ViewIds.ivIcon);
        TextView titleView = dialogView.findViewById(ViewIds.tvTitle);
        TextView btnRecord = dialogView.findViewById(ViewIds.txtRecord);
        TextView btnCancel = dialogView.findViewById(ViewIds.txtCancel);

        // The tap goes through the overridden dismiss below, so a tap after the fragment is
        // detached does nothing instead of throwing.
        btnCancel.setOnClickListener(v -> dismiss());

    }

    @Override
    public void dismiss() {
        try {
            if (getContext() != null) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String string) {
        try {
            // Both private flags are set to false by reflection before the add, so a dialog that
            // was dismissed earlier starts out not dismissed. The add then uses
            // commitAllowingStateLoss.
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);

            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, false);

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, string);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            // 如果反射失败，使用替代方案
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, string);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        }
    }

}
