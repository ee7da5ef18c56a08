package com.app.im.ui.risk_warning

import backend.TestBackend
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.google.gson.JsonObject
import com.mitezo.blind.date.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper

/**
 * The fraud warning: the messages tab shows the server's warning picture (runtime parameter
 * message_tab_alert_image) when it is switched on, once in its interval of days.
 */
@RunWith(RobolectricTestRunner::class)
class FraudWarningJobTest {
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.close(start)

    /**
     * The server's warning setting (under a new parameter version, so that the start loads it), a
     * user of this phone at the main screen, and the messages tab tapped.
     */
    private fun messagesTab(open: Int, phone: String): MainActivity {
        val state = TestBackend.state()
        state.runtimeParameters.add("message_tab_alert_image", JsonObject().apply {
            addProperty("url", "http://media.test/warning.png")
            addProperty("width", 600)
            addProperty("height", 300)
            addProperty("is_open", open)
            addProperty("time_interval", 3)
        })
        state.runtimeParameterVersion = "warning-" + System.nanoTime()
        JobSession.user(phone, 1)
        val main = JobSession.launchSignedIn(start, phone)
        waitFor { RuntimeParametersUtil.getRuntimeParameter().message_tab_alert_image?.is_open == open }
        main.binding.llTabFour.performClick()
        JobSession.idle()
        return main
    }

    @Test
    fun theMessagesTabShowsTheWarningOnceInItsInterval() {
        val main = messagesTab(1, "13800024301")
        val shown = main.supportFragmentManager.findFragmentByTag("tip") as RiskWarningDialog
        shown.createBinding()!!.tvTitle.performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("tip") == null }

        // Back to the messages tab within the interval: no warning.
        main.binding.llTabOne.performClick()
        main.binding.llTabFour.performClick()
        JobSession.idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("tip"))
    }

    @Test
    fun aWarningSwitchedOffIsNotShown() {
        val main = messagesTab(0, "13800024302")
        assertNull(main.supportFragmentManager.findFragmentByTag("tip"))
        assertEquals(3, main.binding.viewPager.currentItem)
    }
}
