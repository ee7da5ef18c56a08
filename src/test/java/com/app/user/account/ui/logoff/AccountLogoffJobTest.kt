/*
 * Checks that deleting the account from settings schedules the log-off on the backend and returns
 * the app to the login hub. A backend user is created and signed in. Settings opens, the
 * delete-account row is tapped, the log-off screen is continued, and the confirm dialog tagged
 * "logoff" is accepted. The test then waits for the backend record to gain logoff_at and for the
 * login hub to be started, and checks the user is logged out with an empty token.
 */
package com.app.user.account.ui.logoff

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import backend.TestBackend
import com.app.user.UserManager
import com.app.user.account.ui.login.NormalLoginActivity
import com.mitezo.blind.date.ui.activity.SettingActivity
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.StartHelper
import token.TokenManager

/** Deleting the account from the settings screen: the backend schedules the log-off, the app signs out to the login hub. */
@RunWith(RobolectricTestRunner::class)
class AccountLogoffJobTest {
    private val start = StartHelper()
    private val phone = "13800002401"

    @Before
    fun setUp() {
        JobSession.start()
        JobSession.user(phone, 1)
        // The order matters: the session must run before the user is created, and the user must
        // exist before signing in.
        JobSession.signIn(phone)
    }

    @After
    fun tearDown() = JobSession.close(start)

    @Test
    fun deletingTheAccount_schedulesTheLogoffAndSignsOutToTheLoginHub() {
        val settings = start.launch(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))
        // The user finds the row and the button by their words.
        tap(withText(settings.window.decorView, "注销账号")!!)
        // The cast fails the test if the screen opened from settings is not the log-off screen.
        val logoff = start.leave(settings) as AccountLogoffActivity
        tap(withText(logoff.window.decorView, "继续注销")!!)
        // Idling lets the dialog's fragment transaction commit, so the lookup by tag on the next
        // lines can find it.
        JobSession.idle()
        val confirm = logoff.supportFragmentManager.findFragmentByTag("logoff") as DialogFragment
        withText(confirm.requireView(), "继续申请")!!.performClick()

        val user = TestBackend.state().userByPhone(phone)!!
        // Polls the backend's own user record, not the app's state, for the scheduled log-off.
        JobSession.waitFor { user.has("logoff_at") }
        val app = RuntimeEnvironment.getApplication()
        JobSession.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity takes the queued intent off the queue; only its component class is
        // compared.
        assertEquals(NormalLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(logoff.isFinishing)
        assertFalse(UserManager.instance.isLoggedIn())
        assertEquals("", TokenManager.getToken())
    }
}
