/*
 * Shows a two-button prompt whose texts come from a ShowType preset carried by a Builder. The
 * Builder collects the preset and optional cancel and sure listeners, build() wraps it in the
 * dialog, and showFrom shows it through the activity's fragment manager. Once the view is
 * inflated, initViews copies the preset texts in, hides empty text rows, and wires both buttons so
 * that each calls its listener if one is set and otherwise dismisses. The layout id and the dialog
 * style come from the overrides at the end.
 */
package com.app.user.account.ui.personal_info.setting;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.basic.dialog.BasicDialog;

import app.databinding.ProfileTextBindingBase;
import app.basic.toast.StringUtils;

import app.basic.event.LayoutIds;
import app.basic.event.ResourceIds;
import app.dialog2.DialogConfig;

public class IMCommonToastDialogFragment extends BasicDialog<ProfileTextBindingBase> {

  /**
   * builder
   */
  public Builder builder;

  /**
   * The no-argument constructor leaves builder null; onViewInflated checks for that before
   * touching it.
   */
  public IMCommonToastDialogFragment() {
  }

  /**
   * Stores the builder by reference only, so later changes to that builder are seen by this
   * dialog.
   */
  @SuppressLint("ValidFragment")
  public IMCommonToastDialogFragment(Builder builder) {
    this.builder = builder;
  }


  /**
   * Collects what the dialog needs; every setter returns this for chaining. showType must be set
   * before the view inflates, since initViews dereferences it without a null check.
   */
  public static class Builder {
    public ShowType showType;
    public CancelListener cancelListener;
    public SureListener sureListener;

    /**
     * Preset texts for each prompt. Enum constants are single shared instances, so a setter such
     * as setMessage changes that preset for every later dialog using it in the process.
     */
    public enum ShowType {
      /**
       * 心意值不足
       */
      IM_PAY_TOAST("提示", "当前心意值不足，请充值", "", "取消", "马上充值"),
      /**
       * 认证提示
       */
      CERTIFICATION_TOAST("提示", "", "", "取消", "去认证"),

      /**
       * 接口请求失败提示框
       */
      API_REQUEST_FAIL_TOAST("提示", "接口请求失败", "", "取消", "重试"),

      /**
       * 保存用户信息失败
       */
      UPDATE_USERINFO_FAIL_TOAST("提示", "保存用户信息失败", "", "返回", "确定"),

      /**
       * 仅VIP用户可查看他人主页
       */
      SYSTEM_NOTIFICATION_PAY_TOAST("提示", "只有VIP用户才能查看他人主页", "", "取消", "充值VIP")
      ;

      private String title;
      private String message;
      private String remind;
      private String cancel;
      private String sure;

      /**
       * Arguments are title, message, remind, cancel label and sure label. An empty title, message
       * or remind hides that row, and an empty button label leaves the layout's own text.
       */
      ShowType(String title, String message, String remind, String cancel, String sure) {
        this.title = title;
        this.message = message;
        this.remind = remind;
        this.cancel = cancel;
        this.sure = sure;
      }

      public String getTitle() {
        return title;
      }

      /**
       * Returns the same constant so calls can chain, e.g.
       * ShowType.CERTIFICATION_TOAST.setMessage(text).
       */
      public ShowType setTitle(String title) {
        this.title = title;
        return this;
      }

      public String getMessage() {
        return message;
      }

      public ShowType setMessage(String message) {
        this.message = message;
        return this;
      }

      public String getRemind() {
        return remind;
      }

      public ShowType setRemind(String remind) {
        this.remind = remind;
        return this;
      }

      public String getCancel() {
        return cancel;
      }

      public ShowType setCancel(String cancel) {
        this.cancel = cancel;
        return this;
      }

      public String getSure() {
        return sure;
      }

      public ShowType setSure(String sure) {
        this.sure = sure;
        return this;
      }
    }

    /**
     * The new dialog shares this builder, so setters called after build() still affect it until
     * the views are initialised.
     */
    public final IMCommonToastDialogFragment build() {
      return new IMCommonToastDialogFragment(this);
    }

    public Builder setCancelListener(CancelListener cancelListener) {
      this.cancelListener = cancelListener;
      return this;
    }

    public Builder setSureListener(SureListener sureListener) {
      this.sureListener = sureListener;
      return this;
    }

    public Builder setShowType(ShowType showType) {
      this.showType = showType;
      return this;
    }

  }

  /**
   * 取消按钮点击
   */
  private void onCancelClicked(View view) {
    // A set listener replaces the default dismissal, so it receives the dialog and must dismiss it
    // itself if the dialog should close.
    if (builder.cancelListener != null) {
      builder.cancelListener.onClick(this);
    } else {
      dismiss();
    }
  }

  /**
   * 确定按钮点击
   */
  private void onSureClicked(View view) {
    // Same rule as cancel: with a listener set, the dialog stays open unless the listener
    // dismisses it.
    if (builder.sureListener != null) {
      builder.sureListener.onClick(this);
    } else {
      dismiss();
    }
  }

  public final void initViews(View view) {
    TextView title = view.findViewById(ResourceIds.toastTitle);
    TextView message = view.findViewById(ResourceIds.toastMessage);
    TextView remind = view.findViewById(ResourceIds.toastRemind);
    TextView cancel = view.findViewById(ResourceIds.toastCancel);
    TextView sure = view.findViewById(ResourceIds.toastSure);

    // Every preset has an empty remind, so the remind row stays hidden unless setRemind is used;
    // CERTIFICATION_TOAST likewise hides its message row.
    if (StringUtils.isNotEmpty(builder.showType.getTitle())) {
      title.setText(builder.showType.getTitle());
    } else {
      title.setVisibility(View.GONE);
    }

    if (StringUtils.isNotEmpty(builder.showType.getMessage())) {
      message.setText(builder.showType.getMessage());
    } else {
      message.setVisibility(View.GONE);
    }

    if (StringUtils.isNotEmpty(builder.showType.getRemind())) {
      remind.setText(builder.showType.getRemind());
    } else {
      remind.setVisibility(View.GONE);
    }

    // Buttons are never hidden; an empty label only means the layout's default text is kept.
    if (StringUtils.isNotEmpty(builder.showType.getCancel())) {
      cancel.setText(builder.showType.getCancel());
    }

    if (StringUtils.isNotEmpty(builder.showType.getSure())) {
      sure.setText(builder.showType.getSure());
    }

    cancel.setOnClickListener(this::onCancelClicked);
    sure.setOnClickListener(this::onSureClicked);
  }

  /**
   * 取消监听
   */
  public interface CancelListener {
    /**
     * 点击事件
     */
    void onClick(IMCommonToastDialogFragment dialog);
  }

  /**
   * 确定监听
   */
  public interface SureListener {
    /**
     * 点击事件
     */
    void onClick(IMCommonToastDialogFragment dialog);
  }

  @Override
  public void onViewInflated(View view) {
    if (builder == null) {
      // Recreated by the framework without a builder: nothing to show.
      dismiss();
      return;
    }
    initViews(view);
  }

  public void showFrom(FragmentActivity activity) {
    // Shows through the activity's support fragment manager.
    show(activity.getSupportFragmentManager(), "");
  }

  @Override
  public DialogConfig createDialogStyle() {
    // Starts from the default config and passes null for the animation and 0.6f for the alpha.
    return DialogConfig.getDefaultConfig().copyWithAnimationAndAlpha(null, 0.6f);
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.layoutImCommonToast;
  }

}
