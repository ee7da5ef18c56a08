/*
 * Lets the user verify a mobile number with an SMS code. Taps on confirmText or cancelText check
 * the number and ask the presenter to send a code, and a tap on titleText checks the number and
 * code and asks the presenter to verify them. The presenter answers through the PhoneAuthView
 * callbacks. onCodeSent stores the send time in MmkvCache, and the next send request reads that
 * time to enforce a 60-second wait. onCheckCodeSuccess records the mobile identity, posts an
 * EventBus message and closes the screen with RESULT_OK.
 */
package com.mitezo.blind.date.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.app.business.SimenMvvmBaseActivity;
import com.app.user.beans.IdentityType;
import com.blind.date.pan.xin.R;
import com.mitezo.blind.date.bean.response.CheckCheckCodeResponseBean;

import java.util.regex.Pattern;

import app.databinding2.BaseIncomeBinding;
import app.basic.event.EventBusMessage;
import org.greenrobot.eventbus.EventBus;
import app.ui.input.TextInputWatcher;
import app.base.fragment.MmkvCache;
import app.view.PhoneAuthView;
import app.presenter.CheckCodePresenter;
import app.util.DensityUtil;
import app.window.SystemBarsKt;
import app.basic.toast.StringUtils;
import app.basic.toast.ToastUtil;
import app.qrcode.UserInfoUtils;
import app.util.ResourceUtils;

public class PersonalInfoPhoneAuthenticationActivity extends SimenMvvmBaseActivity<BaseIncomeBinding, CheckCodePresenter> implements PhoneAuthView, View.OnClickListener {

    public static final String TAG = PersonalInfoPhoneAuthenticationActivity.class.getSimpleName();
    public int retryCount = 0;
    /**
     * Accepts exactly 11 ASCII digits and nothing else, so "12345678901" passes while a 10-digit
     * string, one with spaces or one with a leading "+" fails; the pattern is compiled again on
     * every call.
     */
    public final boolean isPhoneNumberValid(String phoneNumber) {
        String regex = "^[0-9]{11}$";
        return Pattern.compile(regex).matcher(phoneNumber).matches();
    }

    @Override
    public void initData() {
        // Gives the presenter the activity context before any send or verify request can be made
        // from onClick.
        presenter.attachContext(context);
        setTitleText("手机认证");
        setTitleStyle(false, ResourceUtils.getColor(this, R.color.c_white), ResourceUtils.getColor(this, R.color.c_transparent));
    }

    @Override
    public void initView() {
        binding.confirmText.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);

        // At first only confirmText is shown; onCodeSent swaps it for cancelText, and both buttons
        // lead to the same send-code branch in onClick.
        binding.confirmText.setVisibility(View.VISIBLE);
        binding.cancelText.setVisibility(View.GONE);

        TextInputWatcher.bind(binding.titleText,
                binding.remarkEdit,
                binding.amountEdit);
    }

    @Override
    public void onClick(View view) {

        // Send branch: an empty number and a badly formed number are each rejected with a toast
        // before the cooldown is checked or the presenter is called.
        if (view == binding.confirmText || view == binding.cancelText) {
            String phoneNUmber = binding.remarkEdit.getText().toString();
            if (StringUtils.isEmpty(phoneNUmber)) {
                ToastUtil.showToast("请输入手机号");
                return;
            }
            if (!isPhoneNumberValid(phoneNUmber)){
                ToastUtil.showToast("手机号格式错误，请重新输入");
                return;
            }

            // a new code may only be requested once every 60 seconds
            Long lastTime = MmkvCache.getInstance().getObject("MMKV_KEY_PHONE_AUTHENTICATION_GET_CHECK_CODE_TIME", Long.class);
            // No stored time means no code has been sent yet, so the request goes through. Elapsed
            // time is counted in whole seconds by integer division: a send 25.9 s ago gives 25,
            // which is under 60, so the toast asks for 35 more seconds.
            if (lastTime != null) {
                long now = System.currentTimeMillis();
                if ((now - lastTime ) / 1000 < 60) {
                    ToastUtil.showToast("获取验证码频繁，请等待" +  ( 60 - ( (now - lastTime)  / 1000 ) ) + "后再试");
                    return;
                }
            }
            presenter.sendSmsCode(phoneNUmber);
        }else if (view == binding.titleText) {

            // Verify branch: the checks run in this order, so an empty code is reported before a
            // badly formed number. A code shorter than 4 characters is rejected here without
            // calling the presenter.
            String phoneNUmber = binding.remarkEdit.getText().toString();
            String checkCode = binding.amountEdit.getText().toString();
            if (StringUtils.isEmpty(phoneNUmber)) {
                ToastUtil.showToast("请输入手机号");
                return;
            }

            if (StringUtils.isEmpty(checkCode)) {
                ToastUtil.showToast("请输入验证码");
                return;
            }

            if (checkCode.length() < 4){
                ToastUtil.showToast("验证码不正确，请重新输入");
                return;
            }

            if (!isPhoneNumberValid(phoneNUmber)){
                ToastUtil.showToast("手机号格式错误，请重新输入");
                return;
            }

            presenter.checkMobileCode(phoneNUmber, checkCode);
        }

    }

    @Override
    public void onCheckCodeFailed(int code, String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.simen_activity_personal_info_phone_authentication;
    }

    @Override
    public void onCheckCodeSuccess(CheckCheckCodeResponseBean bean) {

        // When updateIdentity returns false the user sees no message and the screen stays open;
        // only a debug log is written.
        if (UserInfoUtils.updateIdentity(IdentityType.MOBILE, true)) {
            ToastUtil.showToast("手机认证成功");
            EventBus.getDefault().post(new EventBusMessage<>("RECEIVE_USER_INFO_PHONEAUTH_SUCCESS"));
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            Log.d(TAG, "onCertificateQuerySuccess: save auth result fail");
        }

    }

    @Override
    public void onSendCodeFailed(int code, String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onCodeSent() {
        // remember the request time so repeated requests can be throttled
        MmkvCache.getInstance().putObject("MMKV_KEY_PHONE_AUTHENTICATION_GET_CHECK_CODE_TIME", System.currentTimeMillis());
        // Runs after each successful send. The time stored just above is what the cooldown check
        // in onClick compares against, and the buttons are swapped so cancelText now offers the
        // resend.
        binding.confirmText.setVisibility(View.GONE);
        binding.cancelText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarsKt.setStatusBarDarkTheme(getWindow(), false);
        // Moves the title bar down by the status-bar height so it sits below the status bar.
        setTitleBarTopMargin(DensityUtil.getStatusBarHeight(this));
    }

    @Override
    public CheckCodePresenter createViewModel() {
        return getDefaultViewModelProviderFactory().create(CheckCodePresenter.class);
    }

}
