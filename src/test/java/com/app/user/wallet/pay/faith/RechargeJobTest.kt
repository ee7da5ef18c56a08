package com.app.user.wallet.pay.faith

import backend.TestBackend
import backend.UserApiPayRoutes
import com.alipay.sdk.app.PayTask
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

/** Recharge coins: the options show, the user picks one and pays by Alipay; unpaid stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class RechargeJobTest {
    private var screen: ActivityController<PayFaithActivity>? = null

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        PayTask.setTestResult(null, null)
        JobSession.stop()
    }

    private fun payments() = UserApiPayRoutes.wallet(TestBackend.state()).payments.values

    @Test
    fun anUnpaidRechargeStaysUnpaidAndAPaidOneAddsTheCoins() {
        val userId = JobSession.user("13800000002", 1)
        JobSession.signIn("13800000002")
        val activity = Robolectric.buildActivity(PayFaithActivity::class.java,
            PayFaithActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().also { screen = it }.get()
        // Every option the server offers is listed (the coin options and the VIP ones).
        val offered = UserApiPayRoutes.wallet(TestBackend.state()).options.size()
        waitFor { activity.binding.recordList.adapter?.itemCount == offered }

        activity.binding.submitText.performClick()
        waitFor { payments().isNotEmpty() && payments().first().get("status").asString == "0" }
        assertEquals(0L, TestBackend.state().coins[userId] ?: 0L)

        // The user pays (the test stands for the payment provider): Alipay answers 9000, the server is told.
        PayTask.setTestResult("9000", "")
        UserApiPayRoutes.wallet(TestBackend.state()).paidByTest = true
        Thread.sleep(600) // the pay button ignores taps within 500 ms of the last
        activity.binding.submitText.performClick()
        waitFor { TestBackend.state().coins[userId] == 60L }
    }
}
