/*
 * Checks that the login hub's agreement and privacy links open the right server pages. The test
 * starts signed out and opens the hub. It checks that the agreement line sits inside the backdrop
 * view's visible area. Then, for each link word, it taps the word, takes the page address from the
 * activity that opens, compares it with the configured server path, and fetches that page to check
 * it contains the same word.
 */
package com.app.user.account.ui.login

import android.graphics.Rect
import app.config.AppConfig
import com.app.h5.WebActivity
import com.app.user.account.ui.login.verification_code.LoginScreens
import com.mitezo.blind.date.ui.activity.tapWord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper
import java.net.URL

/** The login hub's agreement and privacy links, tapped where they show, open those pages of the app's server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PolicyLinksJobTest {
    private val start = StartHelper()
    private val screens = LoginScreens(start)

    @Before
    fun setUp() = screens.signedOut()

    @After
    fun tearDown() = JobSession.close(start)

    @Test
    fun theHubsLinksOpenTheServersAgreementAndPrivacyPages() {
        val hub = screens.hub()
        // The backdrop stands behind the agreement line, whose link words are white.
        val line = Rect().also { hub.binding.agreementCheck.getGlobalVisibleRect(it) }
        // Each view's on-screen area is filled into a Rect. contains fails if any edge of the
        // agreement line reaches outside the backdrop.
        assertTrue(Rect().also { hub.binding.passwordToggle.getGlobalVisibleRect(it) }.contains(line))
        for (page in listOf("agreement" to "用户协议", "privacy" to "隐私政策")) {
            tapWord(hub.binding.agreementCheck, page.second)
            // The peek does not take the started intent off the queue. The next line's
            // nextStartedActivity does, so the second link sees only its own intent.
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            val url = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra(WebActivity.KEY_URL)!!
            // The expected address goes through AppConfig.address as well, so both sides are
            // mapped the same way.
            assertEquals(AppConfig.address("http://203.0.113.10:3880/${page.first}"), url)
            // This is a real HTTP fetch, and the page must contain the tapped link word itself.
            assertTrue(URL(url).readText().contains(page.second))
        }
    }
}
