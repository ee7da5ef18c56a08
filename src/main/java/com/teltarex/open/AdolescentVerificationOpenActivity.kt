/*
 * Shows the code-entry screen for opening adolescent mode, driven by a set-password flag and a
 * password taken from the launch intent. onCreate passes both to the view model before wiring the
 * code box. When the code is complete, it is sent as a final submission. When the length no longer
 * matches the expected count, an empty, non-final submission is sent instead. The keyboard opens
 * after a short delay, and the screen closes itself on return if the mode is already open.
 */
package com.teltarex.open

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import util.KeyboardHelper
import com.basic.view.VerificationCodeEditText
import ui.binding.VerificationOpenBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import adolescent.AdolescentModeHolder
import adolescent.BR
import adolescent.LayoutIdConstants

class AdolescentVerificationOpenActivity : BaseActivity<VerificationOpenBinding>() {
    private var viewModel: AdolescentVerificationOpenAVM? = null
    private var isSetPwd = true
    private var pwd: String? = ""

    override fun getLayoutId(): Int {
        return LayoutIdConstants.adolescentVerificationOpen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to true when the extra is missing, so a bare launch behaves as the
        // set-password mode.
        isSetPwd = getIntent().getBooleanExtra("Key_isSetPwd", true)
        // Replaces the empty default with null when the launching intent carried no password.
        pwd = getIntent().getStringExtra("Key_Pwd")
        binding.lifecycleOwner = this
        viewModel = bindViewModel(this, BR.viewModel, AdolescentVerificationOpenAVM::class.java)
        // Must follow bindViewModel, otherwise the safe call would skip the update and the view
        // model would never learn the mode.
        viewModel?.updateMode(isSetPwd, pwd)
        //输入结束
        binding.codeInput.setOnEditCompleteListener(object : VerificationCodeEditText.OnEditCompleteListener {
            override fun onEditComplete(text: String) {
                viewModel?.submitInput(text, true)
            }
        })
        binding.codeInput.setOnEditChangeListener(object : VerificationCodeEditText.OnEditChangeListener {
            override fun onEditChange(currentSize: Int) {
                // With an inputCount of 4, deleting one digit from a full code gives a size of 3,
                // so an empty, non-final submission replaces the earlier one.
                if (currentSize != binding.codeInput.inputCount) {
                    viewModel?.submitInput("", false)
                }
            }
        })
        //打开键盘
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the delayed keyboard call is dropped if the activity is
            // destroyed within 500 ms.
            delay(500)
            KeyboardHelper.showKeyboard(binding.codeInput, this@AdolescentVerificationOpenActivity)
        }
    }

    override fun onRestart() {
        super.onRestart()
        val isOpen: Boolean = AdolescentModeHolder.isOpen()
        // If the mode was turned on while this screen was in the background, there is nothing left
        // to verify, so it closes.
        if (isOpen) {
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context, isSetPwd: Boolean, pwd: String?): Intent {
            val intent = Intent(context, AdolescentVerificationOpenActivity::class.java)
            // These keys must match the ones read in onCreate, or the defaults are used silently.
            intent.putExtra("Key_isSetPwd", isSetPwd)
            intent.putExtra("Key_Pwd", pwd)
            return intent
        }
    }
}
