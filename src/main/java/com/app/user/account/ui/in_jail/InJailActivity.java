/*
 * Full-screen blocking page for a confined user. start and startWithVisibleId put the reason, an
 * end time and optionally a visible id into the intent. onCreate binds the views and then initData
 * reads those extras, shows the id and reason, and counts down to the end time against server
 * time, closing itself when the count ends. Back finishes this page and every page PageManager
 * tracks, and the service button asks APPModuleService to clear its cache.
 */
package com.app.user.account.ui.in_jail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

import com.app.business.app.APPModuleService;
import com.app.business.network.ServiceTimeManager;
import com.app.user.UserManager;
import com.basic.PageManager;

import app.spans.SingleClickListener;
import app.basic.event.LayoutIds;
import app.basic.event.ResourceIds;
import app.common.DurationFormatter;

/**
 * 关禁闭
 */
public class InJailActivity extends Activity {
  public long activeTime;
  public CountDownTimer countDownTimer = null;

  public TextView idText;
  public TextView reasonText;
  public TextView countdownText;
  public TextView serviceButton;

  /**
   * Kept from the intent; when empty, a fixed default text is shown instead.
   */
  public String reason;

  public static void start(Context context, String reason, long effectiveTime) {
    Intent intent = new Intent(context, InJailActivity.class);
    intent.putExtra("reason", reason);
    intent.putExtra("active_time", effectiveTime);
    context.startActivity(intent);
  }

  /**
   * @param context       上下文
   * @param reason        原因
   * @param effectiveTime 过期时间
   * @param visibleId     用户id
   */
  public static void startWithVisibleId(Context context, String reason, long effectiveTime, String visibleId) {
    Intent intent = new Intent(context, InJailActivity.class);
    intent.putExtra("reason", reason);
    intent.putExtra("active_time", effectiveTime);
    intent.putExtra("visibleId", visibleId);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.layoutInJail);
    bindViews();
    initData();

  }

  public final void bindViews() {
    idText = findViewById(ResourceIds.visibleIdText);
    reasonText = findViewById(ResourceIds.reasonText);
    countdownText = findViewById(ResourceIds.countdownText);
    serviceButton = findViewById(ResourceIds.serviceButton);
  }

  @SuppressLint("SetTextI18n")
  public final void initData() {

    reason = getIntent().getStringExtra("reason");
    activeTime = getIntent().getLongExtra("active_time", System.currentTimeMillis() + 24 * 60 * 60L);

    String visibleId;
    // A logged-in user's visible id wins; the id passed to startWithVisibleId is used only when
    // UserManager has no user info.
    if (UserManager.Companion.getInstance().getUserInfo() != null) {
      visibleId = UserManager.Companion.getInstance().getUserInfo().getVisible_id();
    } else {
      visibleId = getIntent().getStringExtra("visibleId");
    }

    idText.setText("盼心号：" + visibleId);
    reasonText.setText(TextUtils.isEmpty(reason) ? "由于被发现不良行为的原因，您被关进了小黑屋" : reason);
    // Remaining time is the end time minus server time, plus one second: an end 5,000 ms after
    // server time gives a 6,000 ms timer. A zero or negative result makes CountDownTimer call
    // onFinish at once, so the page closes immediately.
    long milliSec = ServiceTimeManager.getServiceTimeMillis();
    //剩余时间额外加1秒
    startCountDown(activeTime - milliSec + 1000);

    serviceButton.setOnClickListener(new SingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // Passes this activity as the context for clearing the cache; SingleClickListener handles
        // repeated taps.
        APPModuleService.Companion.getInstance().clearCache(InJailActivity.this);
      }
    });
  }

  /**
   * Nulls the field after cancelling, so calling this more than once is harmless.
   */
  public final void cancelTimer() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  /**
   * Cancels any running timer first so two timers never write to the same text view; the new timer
   * replaces it in the field.
   */
  public final void startCountDown(long times) {
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    countDownTimer = new CountDownTimer(times, 1000) {
      public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 10,999 ms left is shown as 10 seconds.
        countdownText.setText("还有" + DurationFormatter.formatClock((int) (millisUntilFinished / 1000))+"释放");
      }

      public void onFinish() {
        finish();
      }
    }.start();
  }

  @Override
  public void onDestroy() {
    // Stops the timer before teardown so no tick or finish runs against a destroyed activity.
    cancelTimer();
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back does not simply pop this page: it finishes it and then every activity PageManager
    // tracks, and still forwards the event to super.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
      PageManager.INSTANCE
          .finishAllActivities(InJailActivity:: buildBackAction);
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Callback handed to finishAllActivities as a Kotlin function; it does nothing with each
   * activity and returns null in place of Unit.
   */
  public static Unit buildBackAction(Activity activity) {
    return null;
  }

}
