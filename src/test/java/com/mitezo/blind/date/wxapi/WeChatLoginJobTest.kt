/*
 * Tests WeChat login end to end. A fake WeChat package is installed, the hub's WeChat button sends
 * the auth request, and the test plays WeChat by answering with a SendAuth response to the app's
 * entry activity. The backend maps that code to an open id tied to the user, and the test expects
 * the main screen with that user signed in.
 */
package com.mitezo.blind.date.wxapi

import android.content.Intent
import backend.TestBackend
import backend.UserApiRoutes
import com.app.user.UserManager
import com.app.user.account.ui.login.NormalLoginActivity
import com.app.user.account.ui.login.verification_code.LoginScreens
import com.mitezo.blind.date.ui.activity.MainActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.JobSession
import start.StartHelper

/**
 * WeChat login from the login hub on a phone with WeChat: the WeChat button sends the auth request,
 * WeChat answers the entry activity with a code, the app logs in with it and opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginJobTest {
    private val start = StartHelper()
    private val screens = LoginScreens(start)

    @Before
    fun setUp() {
        // The app must start signed out so that the login hub appears.
        screens.signedOut()
        // install also clears the login manager, so the API is built against this phone.
        WeChatPhone.install()
    }

    @After
    fun tearDown() {
        JobSession.close(start)
        // The manager is a singleton; clearing it keeps the next test from reusing this test's
        // instance.
        WeChatLoginManager.instance = null
    }

    @Test
    fun theCodeWeChatAnswersLogsTheUserIn() {
        val userId = JobSession.user("13800004401", 2)
        TestBackend.state().user(userId).getAsJsonObject("third_party").addProperty("wechat_open_id", "wx-open-4401")
        // The backend resolves this code to the open id stored on the user above.
        UserApiRoutes.accounts(TestBackend.state()).wechatCodes["wx-code-4401"] = "wx-open-4401"

        val hub = screens.hub() as NormalLoginActivity
        // The agreement box is ticked first, before the WeChat login is started.
        hub.binding.agreementCheck.isChecked = true
        hub.binding.rootLayout.performClick()
        var sent: Intent? = null
        // Polls until the request to WeChat is started, capturing its intent as it is taken off
        // the queue.
        JobSession.waitFor { WeChatPhone.request()?.also { sent = it } != null }
        val req = SendAuth.Req(sent!!.extras)
        assertEquals("snsapi_userinfo", req.scope)

        // errCode 0 means success, and state and transaction echo the request, as WeChat's answer
        // does.
        val resp = SendAuth.Resp().apply {
            errCode = 0
            code = "wx-code-4401"
            state = req.state
            transaction = req.transaction
        }
        val answer = WeChatPhone.answer(resp, "WXEntryActivity")
        val entry = RuntimeEnvironment.getApplication().packageManager.resolveActivity(answer, 0)!!.activityInfo
        // The answer resolves to a manifest entry whose target activity is WXEntryActivity.
        assertEquals(WXEntryActivity::class.java.name, entry.targetActivity)
        val controller = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        start.controllers += controller
        // The entry activity finishes as soon as it has handed on the response.
        assertEquals(true, controller.get().isFinishing)

        assertEquals(MainActivity::class.java, start.leave(hub)!!.javaClass)
        assertEquals(userId, UserManager.instance.getUserInfo()!!._id)
    }
}
