package start

import android.view.View
import app.base2.PrivacyAgreement
import backend.TestBackend
import com.app.user.UserManager
import com.app.user.account.ui.in_jail.InJailActivity
import com.app.user.account.ui.login.phone.PhoneLoginActivity
import com.app.user.beans.LoginResponseBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mitezo.blind.date.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import token.TokenManager

/** The start's jobs, each from the launcher or the login screen as a phone runs it (issue 14). */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val phone = "13800000001"
    private val start = StartHelper()

    @Before
    fun setUp() {
        TestBackend.start()
    }

    /** Closes the screens and signs out, so later tests start from a fresh app. */
    @After
    fun tearDown() {
        start.controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        TokenManager.clearToken()
    }

    @Test
    fun loggedIn_launchReachesTheMainScreenWithItsTabs() {
        val login = StartHelper.login(phone, 0)
        PrivacyAgreement.agree()
        UserManager.instance.onLogin(Gson().fromJson(login, LoginResponseBean::class.java))
        val top = start.launch() as MainActivity
        assertTrue(top.tabs.isNotEmpty())
        assertEquals(View.VISIBLE, top.binding.llTabOne.visibility)
        top.selectTab(top.tabs.size - 1)
        assertEquals(top.tabs.size - 1, top.binding.viewPager.currentItem)
    }

    @Test
    fun bannedUser_typingThePhoneOnTheLoginScreen_reachesTheJailScreen() {
        val user = StartHelper.login(phone, -2).getAsJsonObject("user")
        val jail = JsonObject()
        jail.addProperty("active_time", System.currentTimeMillis() + 86_400_000)
        jail.addProperty("reason", "违规")
        TestBackend.state().userByPhone(phone)!!.add("jail", jail)
        val login = start.launch(PhoneLoginActivity.createIntent(RuntimeEnvironment.getApplication())) as PhoneLoginActivity
        login.binding.phoneInput.setText(phone)
        login.binding.loginText.performClick()
        var top = start.settle()
        // The status request answers on another thread: settle again until the next screen opens.
        for (i in 0 until 40) if (top is PhoneLoginActivity) { Thread.sleep(100); top = start.settle() }
        assertEquals(InJailActivity::class.java, top.javaClass)
        assertEquals("违规", top.intent.getStringExtra("reason"))
        assertEquals(user.get("visible_id").asString, top.intent.getStringExtra("visibleId"))
    }
}
