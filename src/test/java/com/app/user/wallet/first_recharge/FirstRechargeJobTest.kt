/*
 * Runs the first-recharge offer end to end under Robolectric against the test backend. Each test
 * creates a payer and opens the recharge screen. It taps the help image to bring up the dialog
 * tagged FirstRechargeDialog and reads the one option row its list binds. The purchase test makes
 * two settings before tapping the option: it stubs Alipay's answer and marks the backend wallet as
 * paid by the test. The coin credit and the offer's removal are then polled with waitFor. tearDown
 * undoes both stubs' effects and closes the session with the shared StartHelper.
 */
package com.app.user.wallet.first_recharge

import androidx.databinding.DataBindingUtil
import app.databinding.CoinItemBinding
import backend.TestBackend
import backend.UserApiPayRoutes
import com.alipay.sdk.app.PayTask
import com.app.user.wallet.pay.faith.PayFaithActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import start.JobSession
import start.JobSession.waitFor
import start.MessagesTab
import start.StartHelper

/**
 * The first-recharge offer: the recharge screen (reached from a recharge notice) lists its option, a
 * new payer buys it, and it is gone.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRechargeJobTest {
    private var screen: ActivityController<PayFaithActivity>? = null
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        // Only a screen built directly is stored here. The notice-opened screen in the first test
        // leaves this null, and the isDestroyed check skips a screen that has already finished.
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Clears the stubbed Alipay answer so a later test does not inherit this test's success
        // code.
        PayTask.setTestResult(null, null)
        JobSession.close(start)
    }

    @Test
    fun fromARechargeNotice_theFirstRechargeOfferListsItsOption() {
        val userId = JobSession.user("13800090032", 1)
        val tab = MessagesTab(start).open("13800090032")
        MessagesTab.systemNotice(userId, "首充特惠，1元立即抢购", 18)
        // The notice must exist before the tab's notice list is read, so systemNotice comes first.
        val recharge = tab.notice(tab.notices(), "首充特惠，1元立即抢购") as PayFaithActivity
        // The recharge screen loads the offer's options as it opens.
        waitFor { FirstRechargeUtils.instance.sortFirstOptions().isNotEmpty() }

        recharge.binding.helpImage.performClick()
        // The dialog appears only after the tap has been processed. Its fragment is polled until
        // its view exists, and only then is the binding read.
        waitFor { recharge.supportFragmentManager.findFragmentByTag("FirstRechargeDialog")?.view != null }
        val list = (recharge.supportFragmentManager.findFragmentByTag("FirstRechargeDialog") as FirstRechargeDialog).createBinding()!!.recyclerView
        // One laid-out row means the offer has exactly one option.
        waitFor { list.childCount == 1 }
        assertEquals("1元立即抢购", DataBindingUtil.getBinding<CoinItemBinding>(list.getChildAt(0))!!.nameText.text.toString())
    }

    @Test
    fun aNewPayerBuysTheOfferOnceAndItIsGone() {
        val userId = JobSession.user("13800090031", 1)
        JobSession.signIn("13800090031")
        var loaded = false
        // The callback sets the flag once the first-recharge status has loaded, and the poll waits
        // for it before reading haveFirstPayment.
        FirstRechargeUtils.instance.requestHaveFirstRecharge { loaded = true }
        waitFor { loaded }
        // Before any purchase the flag reads false. The payment below turns it true.
        assertFalse(FirstRechargeUtils.instance.haveFirstPayment)

        val activity = Robolectric.buildActivity(PayFaithActivity::class.java,
            PayFaithActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().also { screen = it }.get()
        activity.binding.helpImage.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("FirstRechargeDialog")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("FirstRechargeDialog") as FirstRechargeDialog
        val list = dialog.createBinding()!!.recyclerView
        waitFor { list.childCount == 1 }
        val offer = DataBindingUtil.getBinding<CoinItemBinding>(list.getChildAt(0))!!
        assertEquals("1元立即抢购", offer.nameText.text.toString())

        // She pays by Alipay (the test stands for the payment provider): the coins arrive and the offer is gone.
        PayTask.setTestResult("9000", "")
        UserApiPayRoutes.wallet(TestBackend.state()).paidByTest = true
        offer.nameText.performClick()
        // Buying the 1-yuan offer credits 100 coins once the backend records the payment as paid.
        waitFor { TestBackend.state().coins[userId] == 100L }
        waitFor { FirstRechargeUtils.instance.haveFirstPayment }
        // The check passes either way: the dialog is still being dismissed or its view is already
        // gone.
        assertTrue(dialog.isRemoving || dialog.view == null)
    }
}
