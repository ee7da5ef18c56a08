/*
 * Screen where the current user sets a login password, confirmed by an SMS code sent to their
 * stored mobile number. onCreate builds the countdown timer, loads the number and wires the
 * listeners, in that order. Tapping send calls requestSmsCode, and the presenter's onCodeSuccess
 * callback then locks the send button for a 60-second countdown. Confirm checks the fields locally
 * before calling setLoginPassword, and onSmsSuccess broadcasts the result over EventBus and closes
 * the screen.
 */
package com.mitezo.blind.date.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.base.MvvmBaseActivity
import org.greenrobot.eventbus.EventBus
import com.blind.date.pan.xin.R
import contract.SetPasswordView
import app.databinding2.EditInputBinding
import app.basic.event.EventBusMessage
import autosize.AutoSizeHelper
import app.basic.toast.ToastUtil
import app.moments.track.AccountTracker
import app.qrcode.UserInfoUtils
import app.util.DebounceClickListener
import app.presenter.SmsLoginPresenter
import app.crypto.EmptyTextWatcher

class SetPasswordActivity : MvvmBaseActivity<EditInputBinding, SmsLoginPresenter>(), SetPasswordView {

    override fun createViewModel(): SmsLoginPresenter {
        return defaultViewModelProviderFactory.create(SmsLoginPresenter::class.java)
    }

    /**
     * Stays null until createCountDownTimer runs in onCreate.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Empty until initData fills it, and both presenter calls send whatever value it holds.
     */
    var mobile: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_set_password
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onSendCodeClick(view: View) {
        presenter.requestSmsCode(mobile)
    }

    /**
     * Checks run in order (empty password, then fewer than 6 characters, then empty code), and the
     * first failure shows a toast and stops. For example, password "12345" with any code fails the
     * length check, while exactly 6 characters passes.
     */
    fun onConfirmClick(view: View) {
        val password = binding.etPassword.text.toString()
        val code = binding.etCode.text.toString()
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码")
            return
        }
        if (password.length < 6) {
            ToastUtil.show("请输入6位以上密码")
            return
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码")
            return
        }
        hideKeyboard()
        presenter.setLoginPassword(mobile, code, password)
    }

    /**
     * Greys out and disables the send button. Calling cancel before start restarts the full 60
     * seconds even if a countdown is already running.
     */
    fun startCountDown() {
        binding.tvSendCode.isEnabled = false
        binding.tvSendCode.setTextColor(resources.getColor(R.color.c_99))
        countDownTimer?.let {
            it.cancel()
            it.start()
        }
    }

    override fun showError(s: String?) {
        ToastUtil.show(s)
    }

    override fun onCodeSuccess() {
        startCountDown()
    }

    override fun onSmsSuccess() {
        ToastUtil.show("设置密码成功")
        // Lets other screens subscribed to EventBus react to this message key after the password
        // is set.
        EventBus.getDefault().post(EventBusMessage<Any>("SET_USER_LOGIN_PASSWORD_SUCCESS"))
        finish()
    }

    fun initTitleBar() {
        val tvTitle = binding.titleBar.commonTitleBarTvTitle
        val ivBack = binding.titleBar.commonTitleBarIvBack
        tvTitle.text = "设置密码"
        ivBack.setOnClickListener { onBackClick(it) }
    }

    /**
     * Uses the password field's window token to find the window whose keyboard to close.
     */
    fun hideKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.also { ime ->
            ime.hideSoftInputFromWindow(binding.etPassword.windowToken, 0)
        }

    }

    @SuppressLint("SetTextI18n")
    fun initData() {
        // Sets up the presenter's model before any click can reach the presenter.
        presenter.initModel(context)
        mobile = UserInfoUtils.getCurrentMobile()
        binding.tvPhone.text = mobile
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        binding.btnConfirm.setOnClickListener(DebounceClickListener {
            onConfirmClick(it)
        })
        binding.etPassword.addTextChangedListener(object : EmptyTextWatcher() {

            override fun onTextChanged(
                content: CharSequence, start: Int, before: Int,
                count: Int,
            ) {
                // The confirm button is enabled only when the password has at least 6 characters
                // and the code is non-empty. The code watcher below applies the same rule from the
                // other field, so typing in either field recomputes it. For example, "abcdef" with
                // an empty code stays disabled.
                if (TextUtils.isEmpty(content) || content.length < 6) {
                    binding.btnConfirm.isEnabled = false
                } else {
                    binding.btnConfirm.isEnabled = TextUtils.isEmpty(binding.etCode.text) == false
                }

            }
        })
        binding.etCode.addTextChangedListener(object : EmptyTextWatcher() {

            override fun onTextChanged(
                content: CharSequence, start: Int, before: Int,
                count: Int,
            ) {
                if (TextUtils.isEmpty(content)) {
                    binding.btnConfirm.isEnabled = false
                } else {
                    binding.btnConfirm.isEnabled =
                        if (TextUtils.isEmpty(binding.etPassword.text)) {
                            false
                        } else {
                            (binding.etPassword.text.length >= 6)
                        }
                }

            }
        })
        binding.tvSendCode.setOnClickListener(DebounceClickListener {
            onSendCodeClick(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets a 375 design width for screen scaling before super.onCreate runs.
        AutoSizeHelper.setDesignWidth(this, 375f);
        super.onCreate(savedInstanceState)
        initTitleBar()
        // The timer must exist before initView makes the send button clickable, or startCountDown
        // would have nothing to restart.
        createCountDownTimer()
        initData()
        initView()
    }

    override fun showMessage(s: String?) {
        ToastUtil.show(s)
    }

    override fun onPause() {
        super.onPause()
        // Paired with trackViewExposure in onResume, so exposure is tracked around each visible
        // period.
        AccountTracker.SetPasswordTracker.trackViewExposureDefault()
    }

    override fun onResume() {
        super.onResume()
        AccountTracker.SetPasswordTracker.trackViewExposure()
    }

    override fun onDestroy() {
        // Stops pending ticks so they do not update the views after the screen is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object Launcher {

        fun start(context: Context) {
            context.startActivity(Intent(context, SetPasswordActivity::class.java))
        }
    }

    fun createCountDownTimer() {
        // Runs 60000 ms with a tick every 1000 ms. onTick uses integer division to show whole
        // seconds, so 59500 ms remaining shows "59s".
        countDownTimer = object : CountDownTimer(60000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendCode.text = "${millisUntilFinished / 1000}s"
            }

            // Restores the resend label, re-enables the button and restores its purple color.
            override fun onFinish() {
                binding.tvSendCode.text = "重新发送"
                binding.tvSendCode.isEnabled = true
                binding.tvSendCode.setTextColor(resources.getColor(R.color.c_8F40F6))
            }
        }
    }
}
