/*
 * Hosts the password entry for closing adolescent mode and feeds the typed code to
 * AdolescentVerificationCloseAVM. A complete entry is submitted with true. Any change that leaves
 * fewer digits than the field's inputCount clears the stored code with false. The keyboard opens
 * after a short delay. When the activity restarts, it finishes itself if adolescent mode is
 * already off.
 */
package com.teltarex.close

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import com.basic.view.VerificationCodeEditText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.KeyboardHelper
import databinding.MainActivityAdolescentVerificationCloseBinding
import adolescent.AdolescentModeHolder
import adolescent.LayoutIdConstants
import adolescent.ViewModelIds

class AdolescentVerificationCloseActivity: BaseActivity<MainActivityAdolescentVerificationCloseBinding>() {
    override fun getLayoutId() = LayoutIdConstants.ADOLESCENT_VERIFICATION_CLOSE
    private var viewModel: AdolescentVerificationCloseAVM? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // The view model is bound before the listeners are set; they reach it through the nullable
        // field.
        viewModel = bindViewModel(this, ViewModelIds.ADOLESCENT_VERIFICATION_CLOSE, AdolescentVerificationCloseAVM::class.java)
        binding.edPwd.setOnEditCompleteListener(object : VerificationCodeEditText.OnEditCompleteListener {
            override fun onEditComplete(text: String) {
                viewModel?.submitInputCode(text, true)
            }
        })
        binding.edPwd.setOnEditChangeListener(object : VerificationCodeEditText.OnEditChangeListener {
            override fun onEditChange(number: Int) {
                // With inputCount 4, deleting one digit gives number 3. This clears the stored
                // code, so confirm cannot reuse an earlier complete entry.
                if (number != binding.edPwd.inputCount) {
                    viewModel?.submitInputCode("", false)
                }
            }
        })
        // Open the keyboard for the password field shortly after the screen appears
        lifecycleScope.launch {
            // Launched in lifecycleScope, so the keyboard request is cancelled if the activity is
            // destroyed within the 500 ms.
            delay(500)
            KeyboardHelper.showKeyboard(binding.edPwd, this@AdolescentVerificationCloseActivity)
        }

    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AdolescentVerificationCloseActivity::class.java)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Leave this screen once adolescent mode is no longer open
        val status = AdolescentModeHolder.isOpen()
        if (!status) {
            finish()
        }
    }

}
