/*
 * Collects a phone number for adolescent mode and passes it on to the phone verification screen.
 * The input field inserts spaces while the user types. On submit, the number is checked for a
 * leading 1 and stripped of those spaces. The cleaned number is then carried in the intent for the
 * next activity. Coming back to this screen after the mode has been switched off closes it.
 */
package com.teltarex.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base2.BaseDataBindingActivity
import util.KeyboardHelper
import app.spans.setOnClickBlock
import app.spans.showToast
import com.teltarex.verification.AdolescentVerificationPhoneActivity
import com.basic.NavManager
import com.basic.view.AddSpaceTextWatcher
import ui.binding.EditTextPageBinding
import viewmodel.PhoneCodeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import adolescent.AdolescentModeHolder
import adolescent.BR
import adolescent.LayoutIdConstants

class AdolescentPhoneCodeActivity : BaseDataBindingActivity<EditTextPageBinding>() {

    private var viewModel: PhoneCodeViewModel? = null

    override fun getLayoutId(): Int {
        return LayoutIdConstants.adolescentPhoneCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        viewModel = bindViewModel(this, BR.viewModel, PhoneCodeViewModel::class.java)
        binding.submitButton.setOnClickBlock {
            this@AdolescentPhoneCodeActivity.doNext()
        }
        // Tapping the avatar view clears the number field rather than opening anything.
        binding.avatarView.setOnClickBlock { binding.nameEdit.setText("") }
        // The watcher puts spaces into the typed text, which is why doNext has to remove them
        // before navigating.
        AddSpaceTextWatcher(binding.nameEdit, 13).setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType)
        //打开键盘
        lifecycleScope.launch {
            delay(500)
            KeyboardHelper.showKeyboard(binding.nameEdit, this@AdolescentPhoneCodeActivity)
        }
    }

    override fun onRestart() {
        super.onRestart()
        val isOpen: Boolean = AdolescentModeHolder.isOpen()
        // Inverse of the check in the open screen: this flow only makes sense while the mode is
        // on.
        if (!isOpen) {
            finish()
        }
    }

    private fun doNext() {
        val phoneNum = binding.nameEdit.text.toString()
        // Only the first character is checked, so an empty field also fails here; "138 0000 0000"
        // passes.
        if (!phoneNum.startsWith("1")) {
            showToast("手机号格式错误")
            return
        }
        KeyboardHelper.hideKeyboard(this)
        lifecycleScope.launch {
            // For example, "138 0000 0000" becomes "13800000000" before it is placed in the
            // intent.
            val phone = phoneNum.replace(" ", "").trim()
            val intent = AdolescentVerificationPhoneActivity.createIntent(this@AdolescentPhoneCodeActivity, phone)
            NavManager.navTo(this@AdolescentPhoneCodeActivity, intent)
        }
    }

    companion object {
        /**
         * Carries no extras, because this screen needs no input from its caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AdolescentPhoneCodeActivity::class.java)
        }
    }
}
