package com.app.user.wallet.pay.faith

import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import app.basic.event.ViewResIds
import app.databinding.BaseLayoutBinding
import app.spans.DebouncedClickListener
import androidx.databinding.DataBindingUtil
import backend.TestBackend
import backend.UserApiPayRoutes
import com.alipay.sdk.app.PayTask
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.toastText
import com.mitezo.blind.date.ui.activity.withText
import com.mitezo.blind.date.ui.fragment.PersonalFragment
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
import start.StartHelper

/** Recharge coins: the options show, the user picks one and pays by Alipay; unpaid stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class RechargeJobTest {
    private var screen: ActivityController<PayFaithActivity>? = null
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        PayTask.setTestResult(null, null)
        // The app ignores any tap within 500 ms of the last one; the next test's first tap counts.
        DebouncedClickListener.lastClickTime = 0
        JobSession.close(start)
    }

    private fun payments() = UserApiPayRoutes.wallet(TestBackend.state()).payments.values

    /** Signs in from the launcher and opens the recharge page from the mine tab's coins. */
    private fun openFromTheMineTab(phone: String): PayFaithActivity {
        val main = JobSession.launchSignedIn(start, phone)
        main.binding.llTabFive.performClick()
        main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single().binding!!.interestRow.performClick()
        return start.settle() as PayFaithActivity
    }

    @Test
    fun anUnpaidRechargeStaysUnpaidAndAPaidOneAddsTheCoins() {
        val userId = JobSession.user("13800000002", 1)
        JobSession.signIn("13800000002")
        val activity = Robolectric.buildActivity(PayFaithActivity::class.java,
            PayFaithActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().also { screen = it }.get()
        // Every option the server offers is listed (the coin options and the VIP ones).
        val offered = UserApiPayRoutes.wallet(TestBackend.state()).options.size()
        waitFor { activity.binding.recordList.adapter?.itemCount == offered }

        tap(withText(activity.binding.root, "立即充值")!!)
        waitFor { payments().isNotEmpty() && payments().first().get("status").asString == "0" }
        assertEquals(0L, TestBackend.state().coins[userId] ?: 0L)

        // The user pays (the test stands for the payment provider): Alipay answers 9000, the server is told.
        PayTask.setTestResult("9000", "")
        UserApiPayRoutes.wallet(TestBackend.state()).paidByTest = true
        Thread.sleep(600) // the pay button ignores taps within 500 ms of the last
        tap(withText(activity.binding.root, "立即充值")!!)
        waitFor { TestBackend.state().coins[userId] == 60L }
    }

    /** From the mine tab's coins: the option tapped shows as the chosen one, and the payment is for it. */
    @Test
    fun theOptionTappedShowsAsChosenAndIsTheOnePaidFor() {
        JobSession.user("13800000003", 1)
        val activity = openFromTheMineTab("13800000003")
        val list = activity.binding.recordList
        waitFor { list.adapter?.itemCount == UserApiPayRoutes.wallet(TestBackend.state()).options.size() }
        fun mark(position: Int) = shadowOf(DataBindingUtil.getBinding<BaseLayoutBinding>(
            list.findViewHolderForAdapterPosition(position)!!.itemView)!!.icon.drawable).createdFromResId
        assertEquals(listOf(ViewResIds.buttonMore, ViewResIds.buttonCancel), listOf(mark(0), mark(1)))

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        JobSession.idle()
        assertEquals(listOf(ViewResIds.buttonCancel, ViewResIds.buttonMore), listOf(mark(0), mark(1)))
        Thread.sleep(600) // taps within 500 ms of the last are ignored
        tap(withText(activity.binding.root, "立即充值")!!)
        waitFor { payments().isNotEmpty() }
        assertEquals("coin_300", payments().single().getAsJsonObject("option").get("id").asString)
    }

    /** Its 在线客服, the tip's link and the button under the options, opens the customer service chat. */
    @Test
    fun theOnlineServiceLinksOpenTheCustomerServiceChat() {
        JobSession.user("13800000004", 1)
        val activity = openFromTheMineTab("13800000004")
        val tip = activity.binding.tipText
        (tip.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(tip) }
        assertEquals(MQConversationActivity::class.java.name, JobSession.nextScreen())
        activity.binding.balanceText.performClick()
        assertEquals(MQConversationActivity::class.java.name, JobSession.nextScreen())
    }

    /** Alipay says paid before the server has its notice: the app asks again after a while, and counts the payment once the server has it. */
    @Test
    fun aPaymentTheServerConfirmsAMomentLaterIsCountedAsPaid() {
        val userId = JobSession.user("13800000004", 1)
        JobSession.signIn("13800000004")
        val activity = Robolectric.buildActivity(PayFaithActivity::class.java,
            PayFaithActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().also { screen = it }.get()
        waitFor { activity.binding.recordList.adapter?.itemCount == UserApiPayRoutes.wallet(TestBackend.state()).options.size() }

        PayTask.setTestResult("9000", "")
        tap(withText(activity.binding.root, "立即充值")!!)
        waitFor { payments().isNotEmpty() }
        // The server's notice comes one and a half seconds later.
        val asked = SystemClock.uptimeMillis()
        while (SystemClock.uptimeMillis() - asked < 1500) {
            JobSession.idle()
            Thread.sleep(20)
        }
        UserApiPayRoutes.markPaid(TestBackend.state(), payments().single().get("_id").asString)
        waitFor { toastText() == "充值成功" }
        assertEquals(60L, TestBackend.state().coins[userId])
    }
}
