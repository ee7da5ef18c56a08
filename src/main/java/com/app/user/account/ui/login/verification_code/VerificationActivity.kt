/*
 * Runs an SMS verification-code screen. It reads a phone number and a verification type from the
 * launching intent, passes them with a device id to VerificationViewModel, and submits the code
 * once the input field reports it complete. When the view model's smsSent signal fires, a
 * 60-second resend countdown starts on thirdTextView. Its startType signal picks the screen to
 * open next. The timer is built in onCreate before the observers are attached, so a smsSent event
 * always finds a timer to start.
 */
package com.app.user.account.ui.login.verification_code

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import com.app.business.app.APPModuleService
import com.app.business.user.PasswordType
import com.app.business.user.UserNavModuleService
import com.app.business.user.VerificationType
import com.app.sdk.niu_data.NiuDataPlusHelper
import com.app.user.account.ui.login.StartType
import com.basic.view.VerificationCodeEditText
import com.basic.NavManager
import com.basic.util.KLog
import androidx.core.content.ContextCompat
import app.databinding.VerificationCodeBindingBase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.BR
import app.basic.event.LayoutIds
import app.basic.event.MiscResIds
import app.moments.track.AccountTracker
import util.KeyboardHelper

class VerificationActivity : BaseActivity<VerificationCodeBindingBase>() {
    private val viewModel by lazy {
        bindViewModel(this, BR.viewModel, VerificationViewModel::class.java)
    }

    override fun getLayoutId() = LayoutIds.verificationCode

    /**
     * Built once in initCountdownTimer and reused for every resend.
     */
    private var countDownTimer: CountDownTimer? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // The retained view model already holds the arguments after a configuration change; a new
        // one (first start, or a restore after the process died) still needs them.
        if (viewModel.phoneNum.value == null) {
            initArguments()
        }
        initCountdownTimer()
        observeViewModel()
        binding.codeEditText.setOnEditCompleteListener(object : VerificationCodeEditText.OnEditCompleteListener {
            override fun onEditComplete(text: String) {
                viewModel.submitSmsCode(text)
            }
        })
        lifecycleScope.launch {
            // Give the layout a moment before showing the keyboard
            delay(500)
            KeyboardHelper.showKeyboard(binding.codeEditText, this@VerificationActivity)
        }
    }

    private fun initArguments() {
        // Missing extra yields null, which is passed on to the view model unchanged.
        val key_phone = intent.getStringExtra(PHONE_KEY)
        // A missing or non-VerificationType extra becomes null and falls back to Login below.
        val type = intent.getSerializableExtra(TYPE_KEY) as? VerificationType
        // The view model is initialized only from this callback, once a device id is delivered.
        NiuDataPlusHelper.instance.getUUID { uuid ->
            viewModel.initialize(
                phone = key_phone,
                verificationType = type ?: VerificationType.Login,
                deviceId = uuid
            )
        }

    }

    private fun observeViewModel() {

        viewModel.smsSent.observe(this) {
            startCountdown()
        }

        viewModel.startType.observe(this) { type ->
            navTo(type)
        }
    }

    /**
     * ForgetPassWord forwards the formatted phone and the entered smsCode to the password screen,
     * Register opens the bind-phone screen, and every other type starts the main app service.
     */
    private fun navTo(type: StartType) {
        lifecycleScope.launch {
            when (type) {
                StartType.ForgetPassWord -> {
                    KLog.logDebug("LoginLog", "验证码输入完成 跳转忘记密码")
                    val intent = UserNavModuleService.getInstance().intentForPasswordLogin(
                        this@VerificationActivity,
                        viewModel.getFormattedPhone(),
                        PasswordType.ForgetPassword,
                        viewModel.smsCode
                    )
                    NavManager.navTo(this@VerificationActivity, intent)
                    return@launch
                }

                StartType.Register -> {
                    KLog.logDebug("LoginLog", "没有完善信息，跳转信息完善界面")
                    val intent =
                        UserNavModuleService.getInstance().intentForBindPhone(this@VerificationActivity)
                    NavManager.navTo(this@VerificationActivity, intent)
                    return@launch
                }

                else -> {
                    KLog.logDebug("LoginLog", "跳转首页")
                    APPModuleService.getInstance().startService(this@VerificationActivity)
                    return@launch
                }
            }

        }
    }

    private fun startCountdown() {
        // The resend control stays disabled and recoloured until onFinish re-enables it.
        binding.thirdTextView.isEnabled = false
        binding.thirdTextView.setTextColor(ContextCompat.getColor(this, MiscResIds.iconBack))
        // Cancelling first makes each smsSent event restart the full 60 seconds instead of running
        // two countdowns. For example, a resend with 20s left shows 60s again.
        countDownTimer?.cancel()
        countDownTimer?.start()

    }

    @SuppressLint("SetTextI18n")
    private fun initCountdownTimer() {
        // Runs for 60,000 ms with a tick every 1000 ms. The label shows whole seconds by integer
        // division, so 59,400 ms displays as "59s".
        countDownTimer = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.thirdTextView.text = "重新发送 (${millisUntilFinished / 1000}s)"
            }

            override fun onFinish() {
                binding.thirdTextView.text = "重新发送"
                binding.thirdTextView.isEnabled = true
                binding.thirdTextView.setTextColor(Color.parseColor("#8840F6"))

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Page-show and exposure events fire on every resume. onPause records the matching default
        // exposure event.
        AccountTracker.InputCodeTracker.trackPageShowDefault()
        AccountTracker.InputCodeTracker.trackViewExposure()
    }

    override fun onPause() {
        super.onPause()
        AccountTracker.InputCodeTracker.trackViewExposureDefault()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks so the timer no longer updates the binding after the activity is
        // destroyed.
        countDownTimer?.cancel()
    }


    companion object {
        private const val PHONE_KEY = "key_phone"
        private const val TYPE_KEY = "key_type"
        /**
         * Writes the two extras that initArguments reads back. The type is stored as a
         * Serializable, which matches the getSerializableExtra call there.
         */
        fun createIntent(context: Context, phoneNum: String, type: VerificationType): Intent {
            val intent = Intent(context, VerificationActivity::class.java)
            intent.putExtra(PHONE_KEY, phoneNum)
            intent.putExtra(TYPE_KEY, type)
            return intent
        }
    }

}
