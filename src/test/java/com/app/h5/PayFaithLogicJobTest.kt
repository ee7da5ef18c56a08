package com.app.h5

import app.basic.event.ViewResIds
import backend.TestBackend
import backend.UserApiPayRoutes
import com.alipay.sdk.app.PayTask
import com.app.user.wallet.pay.PayDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.JobSession.waitFor

/** Paying from a web page: the page asks for a recharge, the pay dialog opens, she pays and the page is told. */
@RunWith(RobolectricTestRunner::class)
class PayFaithLogicJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        PayTask.setTestResult(null, null)
        JobSession.stop()
    }

    @Test
    fun aRechargeAskedByAPageIsPaidAndThePageToldOfIt() {
        val userId = JobSession.user("13800090041", 1)
        val screen = JobSession.signIn("13800090041")
        val answers = mutableListOf<String>()
        PayFaithLogic().showDialog({ answers.add(it) }, RequestPayBean("coin", "1", null, null, null))
        waitFor { screen.supportFragmentManager.findFragmentByTag("PayFaithForH5")?.view != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("PayFaithForH5") as PayDialog
        val binding = dialog.createBinding()!!
        waitFor { (binding.recyclerView.adapter?.itemCount ?: 0) > 0 }

        // She pays the first option by Alipay (the test stands for the payment provider).
        PayTask.setTestResult("9000", "")
        UserApiPayRoutes.wallet(TestBackend.state()).paidByTest = true
        binding.balanceText.performClick()
        waitFor { answers.isNotEmpty() }
        assertEquals("1", com.google.gson.Gson().fromJson(answers.single(), ResponsePayBean::class.java).result)
        assertEquals(60L, TestBackend.state().coins[userId])
    }

    @Test
    fun theWaySheTapsIsTheOneShownChosen() {
        JobSession.user("13800090043", 1)
        val screen = JobSession.signIn("13800090043")
        PayFaithLogic().showDialog({}, RequestPayBean("coin", "1", null, null, null))
        waitFor { screen.supportFragmentManager.findFragmentByTag("PayFaithForH5")?.view != null }
        val binding = (screen.supportFragmentManager.findFragmentByTag("PayFaithForH5") as PayDialog).createBinding()!!

        // She taps the WeChat row (the lower one): it takes the chosen background, Alipay's the plain one.
        binding.bottomLayout.performClick()
        assertEquals(ViewResIds.textCancelled, shadowOf(binding.bottomLayout.background).createdFromResId)
        assertEquals(ViewResIds.layoutPager, shadowOf(binding.topLayout.background).createdFromResId)
    }
}
