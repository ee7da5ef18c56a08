/*
 * Runs a phone-number login screen. Typed digits are grouped with spaces as the user types. The
 * login button is enabled by the view model's phoneNumber value. Login sends the number, with
 * spaces removed, to the view model for a status check. The view model then answers through two
 * observed values: startType chooses the verification or password screen, and jailInfo opens the
 * in-jail screen.
 */
package com.app.user.account.ui.login.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import app.databinding.PhoneLoginBinding2
import app.spans.setOnClickBlock
import app.spans.showToast
import util.KeyboardHelper
import res.BindingIds
import app.basic.event.LayoutIds
import app.moments.track.AccountTracker
import com.app.business.user.PasswordType
import com.app.business.user.UserNavModuleService
import com.app.business.user.VerificationType
import com.app.user.account.ui.in_jail.InJailActivity
import com.app.user.account.ui.login.StartType
import com.basic.view.AddSpaceTextWatcher
import com.basic.NavManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhoneLoginActivity: BaseActivity<PhoneLoginBinding2>() {

    /**
     * The button is enabled only at exactly 11 characters, so 10 or 12 disables it. The clear icon
     * shows for any non-empty value.
     */
    fun updateInputState(phoneNumber: String) {
        val enable = phoneNumber.length == 11
        binding.loginText.isEnabled = enable
        binding.clearIcon.visibility = if (phoneNumber.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.phoneInput.windowToken, 0)
    }

    /**
     * Only a leading "1" is checked here, and a failure shows a toast and stops. On success the
     * keyboard is hidden before the status check, whose outcome arrives later through the
     * observers set up in initObserver.
     */
    fun login() {
        val phone = binding.phoneInput.text.toString()
        if (!phone.startsWith("1")) {
            showToast("手机号格式错误")
            return
        }
        hideKeyboard()
        viewModel.checkUserStatus(phone.replace(" ", ""))
    }

    fun initListener() {
        // 11 digits plus the two separating spaces
        AddSpaceTextWatcher(binding.phoneInput, 13)
            .setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType)
        binding.clearIcon.setOnClickBlock {
            binding.phoneInput.setText("")
        }

        binding.loginText.setOnClickBlock {
            login()
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.phoneLogin
    }

    /**
     * Created on first access, which happens in onCreate through initObserver, after
     * super.onCreate has run.
     */
    val viewModel: PhoneLoginViewModel by lazy {
        bindViewModel(this, BindingIds.viewModel, PhoneLoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        AccountTracker.MobileInputTracker.trackPageShowDefault()
        binding.getCodeText.movementMethod = LinkMovementMethod.getInstance()
        initListener()
        initObserver()

        viewModel.showRandomMatchTip()

        // The keyboard opens 500 ms after creation. Running it in lifecycleScope cancels the
        // pending call if the activity is destroyed first.
        lifecycleScope.launch {
            delay(500)
            KeyboardHelper.showKeyboard(binding.phoneInput, this@PhoneLoginActivity)
        }
    }

    fun initObserver() {
        viewModel.phoneNumber.observe(this) {
            updateInputState(it)
        }
        viewModel.startType.observe(this) {
            navTo(it)
        }
        viewModel.jailInfo.observe(this) {
            InJailActivity.startWithVisibleId(this, it.reason, it.active_time, it.user_id)
        }
    }

    /**
     * The verification screen receives the field text as shown, spaces included. Every other start
     * type receives it with spaces removed.
     */
    fun navTo(type: StartType) {
        lifecycleScope.launch {
            if (type == StartType.Verification) {
                val intent = UserNavModuleService.getInstance()
                    .intentForVerification(this@PhoneLoginActivity, binding.phoneInput.text.toString(), VerificationType.Login)
                NavManager.navTo(this@PhoneLoginActivity, intent)
            } else {
                val intent = UserNavModuleService.getInstance()
                    .intentForPasswordLogin(this@PhoneLoginActivity, binding.phoneInput.text.toString().replace(" ", ""), PasswordType.PasswordLogin)
                NavManager.navTo(this@PhoneLoginActivity, intent)
            }
        }
    }

    /**
     * onPause and onResume each send a different tracking event, so one fires on every pause and
     * the other on every resume.
     */
    override fun onPause() {
        super.onPause()
        AccountTracker.MobileInputTracker.trackBindPageShowDefault()
    }

    override fun onResume() {
        super.onResume()
        AccountTracker.MobileInputTracker.trackBindPageShow()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PhoneLoginActivity::class.java)
        }
    }
}
