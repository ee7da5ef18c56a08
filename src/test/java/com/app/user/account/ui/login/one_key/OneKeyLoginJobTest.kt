package com.app.user.account.ui.login.one_key

import app.config.AppConfig
import authcore.AuthManager
import backend.TestBackend
import backend.UserApiRoutes
import com.app.sdk.onekey.OneKeyLoginUtils
import com.app.user.UserManager
import com.app.user.account.ui.login.verification_code.LoginScreens
import com.mitezo.blind.date.ui.activity.toastText
import com.mitezo.blind.date.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.StartHelper
import java.net.URL

/**
 * One-key login on a phone whose carrier hands over its number: the login hub offers the one-key
 * page, the carrier's token logs the user in (auth/one_click) and opens the main screen; a token
 * the backend can't vouch for is refused with its message.
 */
@RunWith(RobolectricTestRunner::class)
class OneKeyLoginJobTest {
    private val start = StartHelper()
    private val screens = LoginScreens(start)
    private val phone = "13800002601"

    @Before
    fun setUp() {
        screens.signedOut()
        AuthManager.setTestToken("carrier-token")
    }

    @After
    fun tearDown() {
        AuthManager.setTestToken(null)
        JobSession.close(start)
    }

    /** From the login hub through the one-key page, which asks the carrier at once: the screen on top then. */
    private fun fromTheHub(): Any? {
        // A fresh install: the carrier is asked for the number once consent is given, on another thread.
        screens.freshInstall()
        val hub = screens.hub()
        JobSession.waitFor { OneKeyLoginUtils.instance.isOneKeyAvailable() }
        hub.binding.agreementCheck.isChecked = true
        hub.binding.submitText.performClick()
        val top = start.settle()
        assertTrue(start.controllers.any { it.get() is OneKeyLoginActivity })
        return if (top is OneKeyLoginActivity) start.leave(top) else top
    }

    @Test
    fun theCarrierTokenLogsInToTheMainScreen() {
        val userId = JobSession.user(phone, 2)
        UserApiRoutes.accounts(TestBackend.state()).carrierTokens["carrier-token"] = phone
        assertEquals(MainActivity::class.java, fromTheHub()!!.javaClass)
        assertEquals(userId, UserManager.instance.getUserInfo()!!._id)
    }

    @Test
    fun aTokenTheBackendDoesNotKnowIsRefused() {
        fromTheHub()
        JobSession.waitFor { toastText() == "一键登录失败，请使用其他方式登录" }
        assertTrue(start.top() is OneKeyLoginActivity)
        assertFalse(UserManager.instance.isLoggedIn())
    }

    @Test
    fun theAuthPagesAgreementAndPrivacyLinksAreTheServersPages() {
        fromTheHub()
        val page = AuthManager.getInstance().portraitConfig
        for ((setting, path, title) in listOf(Triple("userAgreement", "agreement", "用户协议"), Triple("privacyAgreement", "privacy", "隐私政策"))) {
            val url = (page.get(setting) as Array<*>)[1] as String
            assertEquals(AppConfig.address("http://203.0.113.20:3880/$path"), url)
            assertTrue(URL(url).readText().contains(title))
        }
    }
}
