package com.app.user.account.ui.login

import android.os.Looper
import app.base.fragment.MmkvCache
import backend.TestBackend
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UserNavModuleService
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import com.basic.PageManager
import com.google.gson.Gson
import com.mitezo.blind.date.ui.activity.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import splash.SplashViewModel
import start.StartHelper
import token.TokenManager
import java.time.Duration

/**
 * The logged-out start and logging out from the settings screen. The splash and settings screens
 * bind layouts of the app's module mappers, so these drive the screens' own calls.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Nobody logged in, as on a fresh install (earlier tests of this run may have left a user). */
    @Before
    fun setUp() {
        TestBackend.start()
        PageManager.registerLifecycleCallbacks(app)
        signOut()
    }

    /** Signs out, so later tests start from a fresh app. */
    @After
    fun tearDown() {
        signOut()
    }

    private fun signOut() {
        TokenManager.clearToken()
        (UserManager.instance as UserManagerImpl).setUserInfo(null)
        MmkvCache.getInstance().remove("loginInfo")
    }

    /** Runs the main looper until the condition holds (the navigation runs on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun loggedOutStartOpensTheLoginScreen() {
        // What the splash screen does a second after it opens, with nobody logged in.
        val splash = SplashViewModel()
        splash.routeByLoginState()
        assertEquals(StartType.Login, splash.startTypeLiveData.value)
        val intent = UserNavModuleService.getInstance().intentForAccountSecurity(app)
        assertEquals(NormalLoginActivity::class.java.name, intent.component!!.className)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
    }

    @Test
    fun logoutFromSettingsSignsOutAndOpensTheLoginScreen() {
        val login = StartHelper.login("13800001301", 0)
        val user = Gson().fromJson(login.getAsJsonObject("user"), QueryUserResponseBean::class.java)
        TokenManager.saveToken(login.get("token").asString, login.get("refresh_token").asString)
        (UserManager.instance as UserManagerImpl).setUserInfo(user)
        MmkvCache.getInstance().putObject("loginInfo", user)
        assertTrue(UserManager.instance.isLoggedIn())

        // What a login listener reads while it is told of the logout.
        val seen = mutableListOf<Boolean>()
        val listener = object : UserManager.LoginStateListener {
            override fun onLoginStateChanged(isLogin: Boolean, isNewUser: Boolean?) { seen += UserManager.instance.isLoggedIn() }
        }
        UserManager.instance.addLoginStateListener(listener)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).get()
        settings.logout()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        (UserManager.instance as UserManagerImpl).loginListeners.remove(listener)

        assertEquals(listOf(false), seen)
        assertFalse(UserManager.instance.isLoggedIn())
        assertEquals("", TokenManager.getToken())
        assertEquals(NormalLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
