/*
 * Screen where a user types a password for a phone number, either to log in or as part of the
 * forget-password flow. Callers build the launching intent with createIntent. onCreate copies
 * those extras into the view model, wires the buttons and observes the view model's password and
 * startType. Password changes drive the submit and clear buttons. A startType emission either
 * navigates to phone binding for Register or starts an app service otherwise. Page-show tracking
 * uses the forget-password or input-password tracker, chosen by the view model's password type.
 */
package com.app.user.account.ui.login.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import com.app.business.app.APPModuleService
import com.app.business.user.PasswordType
import com.app.business.user.UserNavModuleService
import com.app.business.user.VerificationType
import com.app.user.account.ui.login.StartType
import com.basic.NavManager
import app.common.ActivityNavigator
import databinding.ActivityPasswordLoginBinding
import app.spans.setOnClickBlock
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.BR
import app.basic.event.LayoutIds
import app.moments.track.AccountTracker
import util.KeyboardHelper

class PasswordLoginActivity : BaseActivity<ActivityPasswordLoginBinding>() {

    companion object {
        private const val INTENT_KEY_PHONE = "user_phone"
        private const val INTENT_KEY_PASSWORD_TYPE = "user_type"
        private const val INTENT_KEY_SMS_CODE = "user_code"

        /**
         * The SMS code extra is only written when smsCode is non-null, so readIntentExtras
         * receives null for it otherwise; the PasswordType travels as a Serializable extra.
         */
        fun createIntent(context: Context, phoneNum: String, type: PasswordType, smsCode: String?): Intent {
            return Intent(context, PasswordLoginActivity::class.java).apply {
                putExtra(INTENT_KEY_PHONE, phoneNum)
                putExtra(INTENT_KEY_PASSWORD_TYPE, type)
                smsCode?.let { putExtra(INTENT_KEY_SMS_CODE, it) }
            }
        }
    }

    override fun getLayoutId(): Int = LayoutIds.passwordLogin

    /**
     * Created on first access, which happens in readIntentExtras during onCreate, so passwordType
     * is already set by the time onResume and onPause read it.
     */
    val viewModel by lazy { bindViewModel(this, BR.viewModel, PasswordLoginViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        readIntentExtras()
        initListener()
        observeViewModel()
        // Launched on lifecycleScope, so the delayed keyboard request is dropped if the activity
        // is destroyed within the 500 ms.
        lifecycleScope.launch {
            delay(500)
            KeyboardHelper.showKeyboard(binding.passwordEdit, this@PasswordLoginActivity)
        }
    }

    override fun onPause() {
        super.onPause()
        if (viewModel.passwordType == PasswordType.ForgetPassword) {
            AccountTracker.ForgetPasswordTracker.trackPageShowDefault()
        } else {
            AccountTracker.InputPasswordTracker.trackPageShowDefault()
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.passwordType == PasswordType.ForgetPassword) {
            AccountTracker.ForgetPasswordTracker.trackPageShow()
        } else {
            AccountTracker.InputPasswordTracker.trackPageShow()
        }
    }

    private fun readIntentExtras() {
        val phone = intent.getStringExtra(INTENT_KEY_PHONE)
        // A missing extra, or one that is not a PasswordType, falls back to PasswordLogin.
        val type = intent.getSerializableExtra(INTENT_KEY_PASSWORD_TYPE) as? PasswordType
        val code = intent.getStringExtra(INTENT_KEY_SMS_CODE)
        viewModel.setLoginInfo(phone, type ?: PasswordType.PasswordLogin, code)
    }

    private fun initListener() {
        binding.clearButton.setOnClickBlock { binding.passwordEdit.setText("") }
        binding.submitButton.setOnClickBlock { submitLogin() }
        binding.forgetButton.setOnClickBlock { doForget() }
    }

    private fun observeViewModel() = viewModel.run {
        password.observe(this@PasswordLoginActivity) {
            updateButtonState(it)
        }
        startType.observe(this@PasswordLoginActivity) {
            handleStartType(it)
        }
    }

    private fun handleStartType(startType: StartType) = lifecycleScope.launch {
        if (startType == StartType.Register) {
            val intent = UserNavModuleService.getInstance().intentForBindPhone(this@PasswordLoginActivity)
            NavManager.navTo(this@PasswordLoginActivity, intent)
        } else {
            APPModuleService.getInstance().startService(this@PasswordLoginActivity)
        }
    }

    private fun updateButtonState(password: String) = binding.run {
        // PasswordLogin accepts any non-empty input, so "abc" enables submit; every other type
        // needs at least 6 characters, so "abcde" keeps it disabled.
        submitButton.isEnabled =
            if (viewModel.passwordType == PasswordType.PasswordLogin) password.isNotEmpty() else password.length >= 6
        clearButton.isVisible = password.isNotEmpty()
    }

    /**
     * 发起忘记密码请求
     */
    private fun doForget() {
        // Without a phone number there is nothing to send to verification, so the click does
        // nothing, not even tracking.
        if (viewModel.phoneNum.isEmpty()) return
        // Always the input-password tracker, whatever the current password type.
        AccountTracker.InputPasswordTracker.trackForgetClick()
        lifecycleScope.launch {
            val intent = UserNavModuleService.getInstance().intentForVerification(this@PasswordLoginActivity, viewModel.phoneNum, VerificationType.Forget)
            NavManager.navTo(this@PasswordLoginActivity, intent)
        }
    }

    private fun submitLogin() {
        hideKeyboard()
        // The page is opened right after onConfirmClick returns, with no check of its outcome
        // here.
        viewModel.onConfirmClick()
        ActivityNavigator.openPage(this,"LOGIN_VIA_PASSWORD")
    }

    private fun hideKeyboard(){
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the password field's window token, so the keyboard is hidden for that window; a
        // flag value of 0 means no hide options.
        imm.hideSoftInputFromWindow(binding.passwordEdit.windowToken, 0)
    }
}
