package com.app.user.wallet.pay.faith

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.UserApiPayRoutes
import com.mitezo.blind.date.ui.activity.toastText
import com.mitezo.blind.date.wxapi.WXEntryActivity
import com.mitezo.blind.date.wxapi.WeChatLoginManager
import com.mitezo.blind.date.wxapi.WeChatPhone
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import start.JobSession
import start.JobSession.waitFor

/**
 * Recharge coins with WeChat Pay on a phone with WeChat: the app sends WeChat the order the server
 * made, WeChat answers the pay entry; a cancelled payment is told as cancelled and leaves the coins
 * as they were, a paid one is checked with the server and adds the coins.
 */
@RunWith(RobolectricTestRunner::class)
class WeChatRechargeJobTest {
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        JobSession.start()
        WeChatPhone.install()
    }

    @After
    fun tearDown() {
        screens.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        WeChatLoginManager.instance = null
        JobSession.stop()
    }

    /** Pays the selected option with WeChat; WeChat answers with this code. Returns the order sent. */
    private fun payWithWeChat(activity: PayFaithActivity, errCode: Int): PayReq {
        Thread.sleep(600) // the pay screen's taps are ignored within 500 ms of the last, on any screen
        activity.binding.submitText.performClick()
        var sent: Intent? = null
        waitFor { WeChatPhone.request()?.also { sent = it } != null }
        val req = PayReq().apply { fromBundle(sent!!.extras) }
        val resp = PayResp().apply {
            this.errCode = errCode
            prepayId = req.prepayId
            extData = req.extData
        }
        screens += Robolectric.buildActivity(WXEntryActivity::class.java, WeChatPhone.answer(resp, "WXPayEntryActivity")).setup()
        return req
    }

    @Test
    fun aCancelledPaymentAddsNothingAndAPaidOneAddsTheCoins() {
        val userId = JobSession.user("13800009401", 1)
        JobSession.signIn("13800009401")
        val activity = Robolectric.buildActivity(PayFaithActivity::class.java,
            PayFaithActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().also { screens += it }.get()
        val wallet = UserApiPayRoutes.wallet(TestBackend.state())
        waitFor { activity.binding.recordList.adapter?.itemCount == wallet.options.size() }
        // The pay types: Alipay first, then WeChat (scrolled to on a narrow screen), which the user picks.
        val types: RecyclerView = activity.binding.detailList
        types.scrollToPosition(1)
        waitFor { types.findViewHolderForAdapterPosition(1) != null }
        Thread.sleep(600)
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val cancelled = payWithWeChat(activity, -2)
        assertEquals(wallet.payments.keys.last(), cancelled.prepayId)
        waitFor { toastText() == "充值取消" }
        assertEquals(0L, TestBackend.state().coins[userId] ?: 0L)

        // The user pays (the test stands for WeChat Pay, which tells the server).
        wallet.paidByTest = true
        payWithWeChat(activity, 0)
        waitFor { toastText() == "充值成功" }
        assertEquals(60L, TestBackend.state().coins[userId])
    }
}
