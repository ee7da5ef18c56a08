/*
 * Hosts the phone verification screen: it reads the number from the launching intent, passes it to
 * AdolescentVerificationPhoneAVM and forwards the finished code to checkCode. Callers open it
 * through createIntent, which stores the number under the same MOBILE key that onCreate reads.
 */
package com.teltarex.verification

import adolescent.BR
import adolescent.LayoutIdConstants
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.base.fragment.BaseActivity
import com.basic.view.VerificationCodeEditText
import ui.binding.VerificationPhoneBinding2

class AdolescentVerificationPhoneActivity : BaseActivity<VerificationPhoneBinding2>() {

    private var viewModel: AdolescentVerificationPhoneAVM? = null

    override fun getLayoutId(): Int {
        return LayoutIdConstants.VERIFICATION_PHONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val phoneNum: String? = getIntent().getStringExtra("MOBILE")
        // A missing or empty number closes the screen at once, before any view model is bound.
        if (TextUtils.isEmpty(phoneNum)) {
            finish()
            return
        }
        viewModel = bindViewModel(this, BR.viewModel, AdolescentVerificationPhoneAVM::class.java)
        // Must come before the first send below, since the send listener stops when phoneNum is
        // null.
        viewModel?.phoneNum = phoneNum
        binding.codeInput.setOnEditCompleteListener(object : VerificationCodeEditText.OnEditCompleteListener {
            override fun onEditComplete(text: String) {
                // Called when the code input reports that the whole code has been typed.
                viewModel?.checkCode(text)
            }
        })
        // Sends the first code as soon as the screen opens
        viewModel?.sendClickListener?.onClick(binding.textB)
    }

    companion object {
        fun createIntent(context: Context, mobile: String): Intent {
            val intent = Intent(context, AdolescentVerificationPhoneActivity::class.java)
            intent.putExtra("MOBILE", mobile)
            return intent
        }
    }
}
