package com.app.user.account.ui.login.phone

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PhoneLoginBinding2
import backend.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartHelper
import token.TokenManager

/**
 * Phone login: the screen's layout is bound by the user module's mapper, so the number typed
 * reaches the view model through the binding's watcher; login is enabled at 11 digits and the
 * clear icon empties the field.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginScreenTest {
    private val screens = StartHelper()

    @After
    fun tearDown() {
        screens.controllers.forEach { it.pause().stop().destroy() }
        TokenManager.clearToken()
    }

    @Test
    fun anElevenDigitNumberEnablesLoginAndClearEmptiesIt() {
        TestBackend.start()
        val app = RuntimeEnvironment.getApplication()
        val screen = screens.launch(PhoneLoginActivity.createIntent(app)) as PhoneLoginActivity
        val content = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val binding = DataBindingUtil.getBinding<PhoneLoginBinding2>(content)!!
        // The match tip shows above the number field, which starts empty.
        assertTrue(binding.getCodeText.text.startsWith("为你匹配"))
        assertEquals("", binding.phoneInput.text.toString())

        binding.phoneInput.setText("1380000000")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.loginText.isEnabled)

        binding.phoneInput.append("1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("13800000001", screen.viewModel.phoneNumber.value)
        assertTrue(binding.loginText.isEnabled)
        assertEquals(View.VISIBLE, binding.clearIcon.visibility)

        binding.clearIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", binding.phoneInput.text.toString())
        assertEquals(View.GONE, binding.clearIcon.visibility)
    }
}
