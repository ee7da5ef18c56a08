/*
 * Drives teen mode end to end through real screens against the test backend. Each test starts a
 * JobSession with a registered female user signed in, then goes from settings through the entry
 * screen to the PIN screens, using StartHelper.leave to reach each new screen. It checks both the
 * app-side flag in AdolescentModeHolder and the youngsters status stored in the backend profile.
 * turnOn is the shared path that leaves teen mode on with status 1, and both tests then work on
 * the close screen. tearDown destroys the screens start collected and ends the session.
 */
package com.teltarex

import adolescent.AdolescentModeHolder
import android.app.Activity
import android.content.Intent
import android.view.View
import backend.TestBackend
import backend.UserApiRoutes
import com.app.user.account.ui.login.verification_code.aSecondLater
import com.mitezo.blind.date.ui.activity.toastText
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.MainActivity
import com.mitezo.blind.date.ui.activity.SettingActivity
import com.teltarex.close.AdolescentVerificationCloseActivity
import com.teltarex.entry.AdolescentModelActivity
import com.teltarex.open.AdolescentVerificationOpenActivity
import com.teltarex.phone.AdolescentPhoneCodeActivity
import com.teltarex.verification.AdolescentVerificationPhoneActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.JobSession
import start.StartHelper

/**
 * Teen mode from the settings screen: a PIN typed twice turns it on (kept in the user's profile on
 * the backend), the same PIN turns it off, and a forgotten PIN is replaced by an SMS code sent to
 * the user's phone.
 */
@RunWith(RobolectricTestRunner::class)
class TeenModeJobTest {
    /**
     * Collects the controllers of every screen launched or reached in a test, so tearDown can
     * destroy them newest first.
     */
    private val start = StartHelper()
    /**
     * The same number serves as the login and as the number typed on the forgotten-PIN screen, and
     * it keys both status() and the SMS code lookup.
     */
    private val phone = "13800002301"

    @Before
    fun setUp() {
        // The backend comes up here, so the user below must be added after this call.
        JobSession.start()
        JobSession.user(phone, 2)
        JobSession.signIn(phone)
    }

    @After
    fun tearDown() = JobSession.close(start)

    /** The teen-mode status the backend holds for the user (1 on), or null when never set. */
    private fun status(): Int? =
        TestBackend.state().userByPhone(phone)!!.getAsJsonObject("profile").getAsJsonObject("youngsters")?.get("status")?.asInt

    /** Settings, then the teen-mode entry's button: the screen it opens. */
    private fun fromSettings(): Activity {
        val settings = start.launch(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))
        settings.findViewById<View>(R.id.llAdolescent)!!.performClick()
        val entry = start.leave(settings) as AdolescentModelActivity
        entry.binding.submitButton.performClick()
        return start.leave(entry)
    }

    private fun turnOn(pin: String) {
        // The entry's button opens the set-PIN screen while teen mode is off, so the cast fails
        // the test if any other screen opened.
        val set = fromSettings() as AdolescentVerificationOpenActivity
        set.binding.codeInput.setText(pin)
        set.binding.backButton.performClick()
        // Both the set step and the confirm step are AdolescentVerificationOpenActivity, and
        // backButton is what moves each one forward.
        val confirm = start.leave(set) as AdolescentVerificationOpenActivity
        confirm.binding.codeInput.setText(pin)
        confirm.binding.backButton.performClick()
        // The flag changes only after the backend request answers on another thread, so the looper
        // is pumped until it does.
        JobSession.waitFor { AdolescentModeHolder.isOpen() }
        assertEquals(1, status())
    }

    @Test
    fun aPinTurnsTeenModeOn_andOnlyThatPinTurnsItOff() {
        // A confirmation that differs from the PIN set turns nothing on.
        val set = fromSettings() as AdolescentVerificationOpenActivity
        set.binding.codeInput.setText("1234")
        set.binding.backButton.performClick()
        val confirm = start.leave(set) as AdolescentVerificationOpenActivity
        confirm.binding.codeInput.setText("4321")
        confirm.binding.backButton.performClick()
        // A mismatch is reported only by this toast, so the test waits for it before checking that
        // nothing was turned on.
        JobSession.waitFor { toastText() == "与设置密码不相同" }
        assertFalse(AdolescentModeHolder.isOpen())

        turnOn("1234")
        // With teen mode now on, the same path from settings lands on the close screen instead.
        val close = fromSettings() as AdolescentVerificationCloseActivity
        close.binding.edPwd.setText("9999")
        close.binding.submitButton.performClick()
        JobSession.waitFor { toastText() == "密码输入不正确" }
        // A wrong PIN leaves the stored status at 1.
        assertEquals(1, status())

        aSecondLater()
        close.binding.edPwd.setText("1234")
        close.binding.submitButton.performClick()
        // Turning off stores 0, not null, so status() tells an off state apart from one that was
        // never set.
        JobSession.waitFor { status() == 0 }
        // A successful close moves on to the main screen.
        assertEquals(MainActivity::class.java, start.leave(close).javaClass)
        assertFalse(AdolescentModeHolder.isOpen())
    }

    @Test
    fun aForgottenPin_isReplacedByAnSmsCodeThatTurnsTeenModeOff() {
        turnOn("1234")
        val close = fromSettings() as AdolescentVerificationCloseActivity
        // The forget link leads to the phone-entry screen, where nameEdit takes the number.
        close.binding.forgetText.performClick()
        val phoneScreen = start.leave(close) as AdolescentPhoneCodeActivity
        phoneScreen.binding.nameEdit.setText(phone)
        phoneScreen.binding.submitButton.performClick()
        val codeScreen = start.leave(phoneScreen) as AdolescentVerificationPhoneActivity
        // The map is fetched once and then polled, so the code appears in it once the backend
        // handles the send request.
        val codes = UserApiRoutes.accounts(TestBackend.state()).smsCodes
        JobSession.waitFor { codes.containsKey(phone) }
        // Only the text is entered and there is no submit click; the test then waits for the flag
        // to clear.
        codeScreen.binding.codeInput.setText(codes[phone])
        JobSession.waitFor { !AdolescentModeHolder.isOpen() }
        assertEquals(0, status())
    }
}
