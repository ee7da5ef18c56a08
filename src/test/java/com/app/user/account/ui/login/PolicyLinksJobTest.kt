package com.app.user.account.ui.login

import android.text.Spanned
import android.text.style.ClickableSpan
import app.config.AppConfig
import com.app.h5.WebActivity
import com.app.user.account.ui.login.verification_code.LoginScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper
import java.net.URL

/** The login hub's agreement and privacy links open those pages of the app's server. */
@RunWith(RobolectricTestRunner::class)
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
        val text = hub.binding.agreementCheck.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        val pages = listOf("agreement" to "用户协议", "privacy" to "隐私政策")
        assertEquals(pages.size, links.size)
        links.zip(pages).forEach { (link, page) ->
            link.onClick(hub.binding.agreementCheck)
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            val url = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra(WebActivity.KEY_URL)!!
            assertEquals(AppConfig.address("http://203.0.113.10:3880/${page.first}"), url)
            assertTrue(URL(url).readText().contains(page.second))
        }
    }
}
