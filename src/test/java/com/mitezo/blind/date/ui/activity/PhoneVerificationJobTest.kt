/*
 * Drives the phone verification screen against the in-process test backend. It types the number
 * and asks for a code, then waits until the backend has stored a code for that number and the
 * screen shows its cancel view. A two-digit code must then be refused with the screen left open,
 * and the stored code must close the screen and set the account's identity flag. JobSession is
 * started before the test and stopped after it, and the activity controller is torn down in the
 * finally block.
 */
package com.mitezo.blind.date.ui.activity

import android.view.View
import android.widget.EditText
import backend.TestBackend
import backend.UserApiRoutes
import com.blind.date.pan.xin.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor

/** Verifying my phone: the code sent to it marks my mobile identity; a short code is refused. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    @Test
    fun theCodeSentToMyPhoneVerifiesItAndAShortCodeIsRefused() {
        // The returned id is used at the end to read this account's identity back from the
        // backend.
        val me = JobSession.user("13800012301", 2)
        JobSession.signIn("13800012301")
        val page = Robolectric.buildActivity(PersonalInfoPhoneAuthenticationActivity::class.java).setup()
        val screen = page.get()
        try {
            screen.requireViewById<EditText>(R.id.remarkEdit).setText("13800012301")
            screen.requireViewById<View>(R.id.confirmText).performClick()
            // The code can only be read once the backend has stored it under the number; reading
            // it earlier would give null and fail the `!!` below.
            waitFor { UserApiRoutes.accounts(TestBackend.state()).smsCodes.containsKey("13800012301") }
            waitFor { screen.requireViewById<View>(R.id.cancelText).visibility == View.VISIBLE }
            val code = UserApiRoutes.accounts(TestBackend.state()).smsCodes["13800012301"]!!

            // Two digits must be refused on the screen: a toast appears, and isFinishing stays
            // false.
            screen.requireViewById<EditText>(R.id.amountEdit).setText("12")
            screen.requireViewById<View>(R.id.titleText).performClick()
            JobSession.idle()
            assertEquals("验证码不正确，请重新输入", toastText())
            assertFalse(screen.isFinishing)

            screen.requireViewById<EditText>(R.id.amountEdit).setText(code)
            screen.requireViewById<View>(R.id.titleText).performClick()
            waitFor { screen.isFinishing }
            assertEquals("手机认证成功", toastText())
            // Only the lowest bit of identity is checked, so any other bits the backend sets do
            // not affect the result.
            assertEquals(1, TestBackend.state().user(me).get("identity").asInt and 1)
        } finally {
            page.pause().stop().destroy()
        }
    }
}
