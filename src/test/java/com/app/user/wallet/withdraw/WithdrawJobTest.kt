package com.app.user.wallet.withdraw

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.IncomeApiRoutes
import backend.TestBackend
import com.app.user.wallet.withdraw.record.WithdrawRecordActivity
import app.dialog2.IosPromptDialog
import com.blind.date.pan.xin.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.JobSession
import start.JobSession.waitFor

/**
 * Withdrawing income: she withdraws to her bank card and to Alipay, sees both in her
 * withdraw history and clears it.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawJobTest {
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.stop()
    }

    private fun withdraws(userId: String) = IncomeApiRoutes.incomes(TestBackend.state()).withdraws[userId].orEmpty()

    /** Taps the right-hand button of the prompt on top of the screen. */
    private fun confirmPrompt(screen: FragmentActivity) {
        waitFor { screen.supportFragmentManager.fragments.any { it is IosPromptDialog } }
        val dialog = screen.supportFragmentManager.fragments.last { it is IosPromptDialog } as IosPromptDialog
        dialog.dialog!!.window!!.decorView.requireViewById<View>(R.id.linkView).performClick()
        JobSession.idle()
    }

    @Test
    fun sheWithdrawsToHerCardAndToAlipayAndClearsHerHistory() {
        val userId = JobSession.user("13800090001", 2)
        IncomeApiRoutes.addIncome(TestBackend.state(), TestBackend.state().user(userId), 20_000, "礼物收益")
        val screen = JobSession.signIn("13800090001")

        // She withdraws the default 10 yuan to her card, then 10 yuan to Alipay.
        val vm = WithDrawViewModel()
        vm.reloadWithdrawState()
        vm.alipayMethodClick.onClick(View(screen))
        vm.bankCardNum = "6222 0200 0000 0001"
        vm.bankMobile = "13800090001"
        vm.realName = "王丽"
        vm.idCard = "110101199001011234"
        vm.submitClick.onClick(View(screen))
        waitFor { withdraws(userId).size == 1 }
        Thread.sleep(1100) // the submit button ignores taps within a second of the last
        vm.bankMethodClick.onClick(View(screen))
        vm.aliPayNum = "wangli@example.com"
        vm.aliPayMobile = "13800090001"
        vm.submitClick.onClick(View(screen))
        // GongMall texts her a code first; the code field shows and she types it in.
        waitFor { vm.codeLayoutVisibility.get() == View.VISIBLE }
        val code = IncomeApiRoutes.incomes(TestBackend.state()).captchas[userId]!!
        assertEquals(1, withdraws(userId).size)
        vm.verifyCode.set(code)
        Thread.sleep(1100)
        vm.submitClick.onClick(View(screen))
        waitFor { withdraws(userId).size == 2 }
        assertEquals("6222020000000001", withdraws(userId)[0].get("bank_no").asString)
        assertEquals("wangli@example.com", withdraws(userId)[1].get("ali_username").asString)
        assertEquals(18_000L, TestBackend.state().user(userId).getAsJsonObject("secure").get("income").asLong)

        // Her withdraw history lists both; she clears it.
        val history = Robolectric.buildActivity(WithdrawRecordActivity::class.java).setup().also { screens += it }.get()
        waitFor { history.binding.recordList.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, history.binding.closeImage.visibility)
        history.binding.closeImage.performClick()
        confirmPrompt(history)
        waitFor { history.binding.recordList.adapter?.itemCount == 0 }
        assertTrue(withdraws(userId).isEmpty())
    }
}
