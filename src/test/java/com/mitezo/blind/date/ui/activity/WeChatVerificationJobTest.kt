package com.mitezo.blind.date.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import backend.TestBackend
import backend.UserApiRoutes
import com.mitezo.blind.date.wxapi.WXEntryActivity
import com.mitezo.blind.date.wxapi.WeChatLoginManager
import com.mitezo.blind.date.wxapi.WeChatPhone
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.JobSession
import start.JobSession.waitFor

/**
 * The WeChat row of my verification centre: verifying my WeChat account through WeChat on the phone.
 */
@RunWith(RobolectricTestRunner::class)
class WeChatVerificationJobTest {
    private val pages = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        JobSession.start()
        WeChatPhone.install()
    }

    @After
    fun tearDown() {
        pages.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        WeChatLoginManager.instance = null
        JobSession.stop()
    }

    private fun centre(phone: String): MyAuthenticationActivity {
        JobSession.user(phone, 2)
        JobSession.signIn(phone)
        return Robolectric.buildActivity(MyAuthenticationActivity::class.java).setup().also { pages += it }.get()
    }

    @Test
    fun verifyingMyWeChatThroughWeChatMarksItVerified() {
        val centre = centre("13800012802")
        UserApiRoutes.accounts(TestBackend.state()).wechatCodes["wx-code-12802"] = "wx-open-12802"
        assertEquals("去认证", centre.binding.wechatStatusText.text.toString())

        centre.binding.wechatAuthLayout.performClick()
        var sent: Intent? = null
        waitFor { WeChatPhone.request()?.also { sent = it } != null }
        val req = SendAuth.Req(sent!!.extras)
        val resp = SendAuth.Resp().apply {
            errCode = 0
            code = "wx-code-12802"
            state = req.state
            transaction = req.transaction
        }
        pages += Robolectric.buildActivity(WXEntryActivity::class.java, WeChatPhone.answer(resp, "WXEntryActivity")).setup()

        waitFor { centre.binding.wechatStatusText.text.toString() == "已认证" }
        assertEquals(View.GONE, centre.binding.wechatArrow.visibility)
    }
}
