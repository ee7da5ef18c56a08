package com.app.user.account.ui.logoff

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.TestBackend
import com.app.user.UserManager
import com.app.user.account.ui.login.NormalLoginActivity
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.SettingActivity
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
        JobSession.signIn(phone)
    }

    @After
    fun tearDown() = JobSession.close(start)

    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun deletingTheAccount_schedulesTheLogoffAndSignsOutToTheLoginHub() {
        val settings = start.launch(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))
        settings.findViewById<View>(R.id.activity_personal_info_setting_lin_closeaccount)!!.performClick()
        val logoff = start.leave(settings) as AccountLogoffActivity
        logoff.binding.leftText.performClick()
        JobSession.idle()
        val confirm = logoff.supportFragmentManager.findFragmentByTag("logoff") as DialogFragment
        withText(confirm.requireView(), "继续申请")!!.performClick()

        val user = TestBackend.state().userByPhone(phone)!!
        JobSession.waitFor { user.has("logoff_at") }
        val app = RuntimeEnvironment.getApplication()
        JobSession.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(NormalLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(logoff.isFinishing)
        assertFalse(UserManager.instance.isLoggedIn())
        assertEquals("", TokenManager.getToken())
    }
}
