/*
 * Shows a prompt dialog whose title, message, button label, color, link row and clicks all come
 * from a Builder passed to the constructor. getLayoutId supplies AttrRes.dialogLayout, and
 * onViewInflated hands the inflated view to bindViews, which applies the builder's fields.
 * bindViews also routes confirm and link taps to the builder's ButtonListener. With no builder, as
 * after the no-argument constructor, bindViews dismisses at once and the click handlers fall back
 * to dismiss. onCreate registers a dismiss callback that forwards to ButtonListener.onDismiss.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.basic.dialog.BasicDialog;

import app.base2.AttrRes;
import app.base2.IdRes;
import basicbinding.DialogIosPromptBinding;

/**
 * 通用 iOS 风格提示弹窗
 */
public class IosPromptDialog extends BasicDialog<DialogIosPromptBinding> {
    /**
     * Source of every setting bindViews applies; it stays null when the no-argument constructor is
     * used.
     */
    public Builder                  builder;
    public TextView                 messageView;
    /**
     * Kept so getConfirmButton can return it; set to null in onDestroyView.
     */
    public TextView                 confirmButton;

    /**
     * Only this constructor sets builder; every null check below handles the no-argument path.
     */
    @SuppressLint("ValidFragment")
    public IosPromptDialog(Builder builder) {
        this.builder = builder;
    }

    public IosPromptDialog() {

    }

    @Override
    public DialogConfig createDialogStyle() {
        // Both boolean arguments come from builder.cancelable, or are true when there is no
        // builder. Builder.cancelable defaults to false, so a builder-made dialog gets false
        // unless setCancelable(true) was called.
        return DialogConfig.getDefaultConfig().copyWithCancelFlags(null, 0.6f, builder == null || builder.cancelable, builder == null || builder.cancelable);
    }

    @Override
    public int getLayoutId() {
        return AttrRes.dialogLayout;
    }

    @Override
    public void onViewInflated(View view) {
        bindViews(view);
    }

    public final void bindViews(View view) {
        TextView titleView = view.findViewById(IdRes.titleView);
        messageView = view.findViewById(IdRes.messageView);
        confirmButton = view.findViewById(IdRes.confirmButton);
        RelativeLayout linkContainer = view.findViewById(IdRes.linkContainer);
        TextView linkView = view.findViewById(IdRes.linkView);

        // Nothing can be configured without a builder, so the dialog closes instead of showing the
        // bare layout.
        if (builder == null) {
            dismiss();
            return;
        }

        // 设置标题
        if (TextUtils.isEmpty(builder.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(builder.title);
        }

        // 设置消息内容
        if (TextUtils.isEmpty(builder.message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(builder.message);
        }

        // 设置重心
        messageView.setGravity(builder.gravity);
        // A MATCH_PARENT width lets a gravity such as Gravity.START place text against the
        // dialog's edge; with a wrap-content width the box hugs its text and horizontal gravity
        // has no visible effect.
        if (builder.gravity != Gravity.CENTER) {
            ViewGroup.LayoutParams layoutParams = messageView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            messageView.setLayoutParams(layoutParams);
        }
        // LinkMovementMethod lets ClickableSpans in the message respond to taps; the transparent
        // color hides the highlight shown while a span is pressed.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setHighlightColor(Color.TRANSPARENT);

        // 设置确定按钮
        if (TextUtils.isEmpty(builder.confirmText)) {
            confirmButton.setText("取消");
        } else {
            confirmButton.setText(builder.confirmText);
        }

        // 设置确定按钮是否显示
        boolean hideConfirmButton = builder.hideConfirm;
        if (hideConfirmButton) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
        }

        if (builder.confirmTextColor != null) {
            confirmButton.setTextColor(builder.confirmTextColor);
        }

        // Taps go to onConfirmClick; with a listener present, the listener decides whether to
        // dismiss.
        confirmButton.setOnClickListener(view1 -> onConfirmClick(view1));

        // 链接显示样式切换
        boolean hasLinkVisible = !TextUtils.isEmpty(builder.linkText);
        view.findViewById(IdRes.dividerView).setVisibility(hasLinkVisible && !hideConfirmButton ? View.VISIBLE : View.GONE);
        // Without link text the confirm button is the only action. Its label is forced to a fixed
        // text, replacing confirmText set above. It is bolded and colored with confirmTextColor or
        // a fixed default color.
        if (TextUtils.isEmpty(builder.linkText)) {
            linkContainer.setVisibility(View.GONE);
            confirmButton.setText("知道了");
            confirmButton.setTypeface(null, Typeface.BOLD);
            confirmButton.setTextColor(builder.confirmTextColor == null ? Color.parseColor("#7334FF") : builder.confirmTextColor);
        } else {
            linkContainer.setVisibility(View.VISIBLE);
            linkView.setText(builder.linkText);
            // The link acts as the cancel action: taps go to onCancelClick.
            linkView.setOnClickListener(view12 -> onCancelClick(view12));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks builder and listener on each call because either may be null; returning null
        // satisfies the Kotlin Function0<Unit> signature from Java.
        addOnDismissListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (builder == null || builder.listener == null) return null;
                builder.listener.onDismiss();
                return null;
            }
        });
    }

    /**
     * Without a listener the dialog closes itself; with one, closing is left to onConfirm, which
     * receives this dialog so it can call dismiss.
     */
    private void onConfirmClick(View view) {
        if (builder == null || builder.listener == null) {
            dismiss();
        } else {
            builder.listener.onConfirm(this);
        }
    }

    /**
     * Same rule as onConfirmClick, but the dialog is handed to onCancel.
     */
    private void onCancelClick(View view) {
        if (builder == null || builder.listener == null) {
            dismiss();
        } else {
            builder.listener.onCancel(this);
        }
    }

    /**
     * Calls show with the tag IOSPromptDialogFragment only when the activity is non-null and not
     * finishing.
     */
    public void showIfActive(FragmentActivity activity) {
        if (builder == null) dismiss();
        if (activity == null || activity.isFinishing()) return;
        show(activity.getSupportFragmentManager(), "IOSPromptDialogFragment");
    }

    /**
     * Mutable settings read when bindViews runs; setters return the builder for chaining. Defaults
     * are gravity CENTER, cancelable and hideConfirm false, and null for the other fields.
     */
    public static class Builder {
        public CharSequence     title;
        public CharSequence     message;
        public CharSequence     linkText;
        public CharSequence     confirmText;
        public Integer          confirmTextColor;
        public boolean          cancelable;
        public boolean          hideConfirm;
        public int              gravity = Gravity.CENTER;
        public ButtonListener   listener;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setConfirmTextColor(Integer confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setLinkText(CharSequence linkText) {
            this.linkText = linkText;
            return this;
        }

        /**
         * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
         * NullPointerException.
         */
        public Builder setHideConfirm(Boolean hideConfirm) {
            this.hideConfirm = hideConfirm;
            return this;
        }

        public Builder setListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each dialog keeps a reference to this builder, not a copy, so setter calls made before a
         * dialog's view is bound still affect that dialog.
         */
        public final IosPromptDialog create() {
            return new IosPromptDialog(this);
        }
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }

    /**
     * Confirm and cancel receive the dialog so they can dismiss it; onDismiss is called from the
     * callback registered in onCreate.
     */
    public interface ButtonListener {
        void onCancel(IosPromptDialog dialog);

        void onConfirm(IosPromptDialog dialog);

        void onDismiss();
    }

    /**
     * Releases the confirm button along with the view; getConfirmButton returns null afterwards
     * until bindViews runs again.
     */
    @Override
    public void onDestroyView() {
        confirmButton = null;
        super.onDestroyView();
    }
}
