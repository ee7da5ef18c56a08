/*
 * Walks through withdrawing income under Robolectric. Each test seeds a user's income in the test
 * backend, sometimes binds a bank card, and usually turns bank withdrawals on through the runtime
 * parameters. It then opens the withdraw screen either from an income notice through MessagesTab
 * or directly with withdrawScreen. Forms are filled by setting the binding's edit texts and sent
 * with submit. Results are checked in the backend's withdraw list and the user's remaining income,
 * both in hundredths of a yuan, and in the toast or prompt the screen shows.
 */
package com.app.user.wallet.withdraw

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.IncomeApiRoutes
import backend.TestBackend
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.wallet.withdraw.bing_card.BindBankCardActivity
import com.app.user.wallet.withdraw.record.WithdrawRecordActivity
import app.dialog2.IosPromptDialog
import com.blind.date.pan.xin.R
import com.app.user.account.ui.personal_info.setting.IMCommonToastDialogFragment
import com.mitezo.blind.date.ui.activity.PersonalInfoPhoneAuthenticationActivity
import com.mitezo.blind.date.ui.activity.TipsIncomeActivity
import com.mitezo.blind.date.ui.activity.toastText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.JobSession
import start.JobSession.waitFor
import start.MessagesTab
import start.StartHelper

/**
 * Withdrawing income: from her income notice, the verifications asked first and the withdraw
 * screen's bank card withdrawal; to Alipay with the GongMall code, the amounts and fields the
 * screen refuses, and her withdraw history, which she clears.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawJobTest {
    /**
     * Every screen a test builds is added here. tearDown destroys those not already destroyed, in
     * the order they were added.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.close(start)
    }

    /**
     * Gives an empty list when the user has no entry yet, so size checks work before the first
     * withdrawal.
     */
    private fun withdraws(userId: String) = IncomeApiRoutes.incomes(TestBackend.state()).withdraws[userId].orEmpty()

    /** Bank withdrawals switched on in the runtime parameters, fetched as a response's version asks. */
    private fun bankWithdrawOn(version: String) {
        // The flag and the version are both set in the backend. The version string is the one
        // later passed to checkAndUpdate, and each test uses its own.
        TestBackend.state().runtimeParameters.addProperty("is_open_bank_withdraw", 1)
        TestBackend.state().runtimeParameterVersion = version
    }

    /** The withdraw screen, opened on her phone once she is signed in and bank withdrawals are fetched on. */
    private fun withdrawScreen(phone: String, version: String): WithDrawActivity {
        JobSession.signIn(phone)
        RuntimeParametersUtil.checkAndUpdate(version)
        // The screen is built only after the app reports bank withdrawals on, so it starts with
        // that flag already loaded.
        waitFor { RuntimeParametersUtil.isOpenBankWithdraw }
        return Robolectric.buildActivity(WithDrawActivity::class.java).setup().also { screens += it }.get()
    }

    /** Taps the right-hand button of the prompt on top of the screen. */
    private fun confirmPrompt(screen: FragmentActivity) {
        waitFor { screen.supportFragmentManager.fragments.any { it is IosPromptDialog } }
        val dialog = screen.supportFragmentManager.fragments.last { it is IosPromptDialog } as IosPromptDialog
        dialog.dialog!!.window!!.decorView.requireViewById<View>(R.id.linkView).performClick()
        JobSession.idle()
    }

    /** Taps the submit button (it takes one tap a second). */
    private fun submit(screen: WithDrawActivity) {
        // Sleeps past the one-second tap limit, so consecutive submits within one test each count.
        Thread.sleep(1100)
        screen.binding.confirmText.performClick()
        JobSession.idle()
    }

    /**
     * Finds the TextView with exactly this text, searching depth first. A branch without it
     * throws, and runCatching turns that into null so the next child is tried. firstNotNullOf
     * throws NoSuchElementException when no child matches.
     */
    private fun button(view: View, text: String): View = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOf { i ->
            runCatching { button(view.getChildAt(i), text) }.getOrNull()
        }
        else -> throw NoSuchElementException(text)
    }


    /**
     * Fills the payee name and ID fields; every submitting test calls this before its first
     * submit.
     */
    private fun fillPayee(screen: WithDrawActivity) {
        screen.binding.nameEdit.setText("王丽")
        screen.binding.contentEdit.setText("110101199001011234")
    }

    @Test
    fun fromHerIncomeNotice_sheWithdrawsToHerBoundBankCard() {
        val userId = JobSession.user("13800090002", 2)
        val state = TestBackend.state()
        // 20_000 hundredths of a yuan is the 200 the income screen shows.
        IncomeApiRoutes.addIncome(state, state.user(userId), 20_000, "礼物收益")
        // The backend holds the card without spaces, while the form is given the same digits with
        // spaces. The stored bank_no matches the unspaced form.
        IncomeApiRoutes.incomes(state).bankCards[userId] = "6222020000000001"
        bankWithdrawOn("withdraw-bank")

        val tab = MessagesTab(start).open("13800090002")
        MessagesTab.systemNotice(userId, "你收到了200元礼物收益", 8)
        val income = tab.notice(tab.notices(), "你收到了200元礼物收益") as TipsIncomeActivity
        waitFor { income.binding.tvIncome.text.toString() == "200" }
        waitFor { RuntimeParametersUtil.isOpenBankWithdraw }
        // No screen of the app opens the withdraw screen yet (the mine tab's 提现 would): it starts as that tap would.
        val screen = start.launch(Intent(income, WithDrawActivity::class.java)) as WithDrawActivity
        val form = screen.binding
        waitFor { form.rateLayout.balanceText.text.toString() == "200元" }
        // The bank card is the method offered first: its form shows, Alipay's doesn't.
        assertTrue(form.addressEdit.isShown)
        assertFalse(form.acountEdit.isShown)
        form.addressEdit.setText("6222 0200 0000 0001")
        form.canMoneyEdit.setText("13800090002")
        fillPayee(screen)
        // The preset amount is 10 yuan, so 20_000 minus 1_000 leaves 19_000.
        submit(screen)

        waitFor { withdraws(userId).size == 1 }
        assertEquals("6222020000000001", withdraws(userId)[0].get("bank_no").asString)
        assertEquals(19_000L, state.user(userId).getAsJsonObject("secure").get("income").asLong)
        waitFor { toastText() == "提现申请已提交，请耐心等待审核" }
    }

    @Test
    fun sheWithdrawsAnAmountSheTypesToHerBankCard() {
        val userId = JobSession.user("13800090005", 2)
        val state = TestBackend.state()
        IncomeApiRoutes.addIncome(state, state.user(userId), 600_000, "礼物收益")
        IncomeApiRoutes.incomes(state).bankCards[userId] = "6222020000000005"
        bankWithdrawOn("withdraw-custom")
        val screen = withdrawScreen("13800090005", "withdraw-custom")
        // Typing 5000 yuan withdraws 500_000 of the 600_000, leaving 100_000.
        screen.binding.rateLayout.amountInput.setText("5000")
        screen.binding.addressEdit.setText("6222020000000005")
        screen.binding.canMoneyEdit.setText("13800090005")
        fillPayee(screen)
        submit(screen)
        waitFor { withdraws(userId).size == 1 }
        assertEquals(100_000L, state.user(userId).getAsJsonObject("secure").get("income").asLong)
    }

    @Test
    fun fromHerIncomeNotice_applyingToWithdrawUnverifiedAsksForHerVerificationsFirst() {
        val userId = JobSession.user("13800090004", 2)
        IncomeApiRoutes.addIncome(TestBackend.state(), TestBackend.state().user(userId), 20_000, "礼物收益")
        val tab = MessagesTab(start).open("13800090004")
        MessagesTab.systemNotice(userId, "你收到了200元礼物收益", 8)
        val income = tab.notice(tab.notices(), "你收到了200元礼物收益") as TipsIncomeActivity
        waitFor { income.binding.tvIncome.text.toString() == "200" }

        income.binding.btnWithdraw.performClick()
        // Unverified, the withdraw button shows this prompt instead of opening the withdraw
        // screen.
        waitFor { income.supportFragmentManager.fragments.any { it is IMCommonToastDialogFragment && it.view != null } }
        val prompt = income.supportFragmentManager.fragments.filterIsInstance<IMCommonToastDialogFragment>().single().requireView()
        assertEquals(listOf("提示", "提现前请先完成手机号认证和实名认证", "取消", "去认证"), MessagesTab.texts(prompt))
        button(prompt, "去认证").performClick()
        waitFor { JobSession.nextScreen() == PersonalInfoPhoneAuthenticationActivity::class.java.name }
    }

    @Test
    fun theScreenRefusesMoreThanHerIncomeAnEmptyFieldAndAnUnboundCard() {
        // No bank card is bound for this user, which the last submit relies on.
        val userId = JobSession.user("13800090003", 2)
        val state = TestBackend.state()
        // 500 is 5 yuan, below the 10-yuan preset the first submit uses.
        IncomeApiRoutes.addIncome(state, state.user(userId), 500, "礼物收益")
        bankWithdrawOn("withdraw-rules")
        val screen = withdrawScreen("13800090003", "withdraw-rules")
        screen.binding.addressEdit.setText("6222020000000009")
        screen.binding.canMoneyEdit.setText("13800090003")
        fillPayee(screen)

        // The preset 10 yuan is more than her 5 yuan.
        submit(screen)
        waitFor { toastText() == "余额不足，无法提现" }
        // The 1 yuan preset, without her name.
        val cells = screen.binding.recyclerView
        // The preset cells are polled until laid out, then the one whose positiveText reads 1 is
        // tapped.
        waitFor { cells.childCount > 0 }
        (0 until cells.childCount).map { cells.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.positiveText)!!.text.toString() == "1" }.performClick()
        // With 1 yuan affordable, the empty name is what stops this submit, and nothing reaches
        // the withdraw list.
        screen.binding.nameEdit.setText("")
        submit(screen)
        waitFor { toastText() == "请输入姓名" }
        assertTrue(withdraws(userId).isEmpty())

        // Her card isn't bound: the server says so and the screen offers binding it.
        screen.binding.nameEdit.setText("王丽")
        submit(screen)
        // The server's refusal shows as a dialog fragment tagged tips, polled until its view
        // exists.
        waitFor { (screen.supportFragmentManager.findFragmentByTag("tips") as? DialogFragment)?.view != null }
        val tips = (screen.supportFragmentManager.findFragmentByTag("tips") as DialogFragment).requireView()
        assertTrue("需要先绑定银行卡号" in MessagesTab.texts(tips))
        button(tips, "去绑卡").performClick()
        waitFor { JobSession.nextScreen() == BindBankCardActivity::class.java.name }
        assertTrue(withdraws(userId).isEmpty())
    }

    @Test
    fun sheWithdrawsToAlipayWithTheGongMallCodeAndClearsHerHistory() {
        val userId = JobSession.user("13800090001", 2)
        IncomeApiRoutes.addIncome(TestBackend.state(), TestBackend.state().user(userId), 20_000, "礼物收益")
        bankWithdrawOn("withdraw-alipay")
        val screen = withdrawScreen("13800090001", "withdraw-alipay")
        val form = screen.binding

        // She picks Alipay: its form shows instead of the bank card's.
        (form.statusText.parent as View).performClick()
        waitFor { form.acountEdit.isShown }
        assertFalse(form.addressEdit.isShown)
        form.acountEdit.setText("wangli@example.com")
        form.emailEdit.setText("13800090001")
        fillPayee(screen)
        // The first submit only asks for a code. No withdrawal is stored yet, and the code field
        // appears.
        submit(screen)
        // GongMall texts her a code first; the code field shows, Alipay stays picked, and she types it in.
        waitFor { form.codeEdit.isShown }
        assertTrue(withdraws(userId).isEmpty())
        assertTrue(form.acountEdit.isShown)
        // The code is the one the backend stored for this user.
        form.codeEdit.setText(IncomeApiRoutes.incomes(TestBackend.state()).captchas[userId]!!)
        submit(screen)
        waitFor { withdraws(userId).size == 1 }
        assertEquals("wangli@example.com", withdraws(userId)[0].get("ali_username").asString)
        // The Alipay path also withdraws the 10-yuan preset: 20_000 minus 1_000.
        assertEquals(19_000L, TestBackend.state().user(userId).getAsJsonObject("secure").get("income").asLong)

        // Her withdraw history shows it in its pull-to-refresh list; she clears it.
        val history = Robolectric.buildActivity(WithdrawRecordActivity::class.java).setup().also { screens += it }.get()
        waitFor { history.binding.recordList.childCount == 1 }
        assertSame(history.binding.refreshLayout, history.binding.recordList.parent)
        val row = MessagesTab.texts(history.binding.recordList.getChildAt(0))
        // The row's texts are passed as the failure message, so a failed check shows what was
        // rendered.
        assertTrue(row.toString(), row.containsAll(listOf("10元", "待处理", "支付宝 wangli@example.com")))
        assertEquals(View.VISIBLE, history.binding.closeImage.visibility)
        history.binding.closeImage.performClick()
        confirmPrompt(history)
        waitFor { history.binding.recordList.adapter?.itemCount == 0 }
        // Clearing the history also removes the entry from the backend.
        assertTrue(withdraws(userId).isEmpty())
    }
}
