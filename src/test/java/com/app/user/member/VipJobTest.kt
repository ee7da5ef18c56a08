package com.app.user.member

import adapter.ModelAdapter
import app.payment.PayChannel
import app.vip.payment.VipPaymentOptionViewModel
import backend.TestBackend
import backend.UserApiPayRoutes
import com.alipay.sdk.app.PayTask
import com.app.business.runtime_parameter.RuntimeParametersUtil
import app.payment.PayResult
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.wallet.pay.PayVM
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.dialog2.IosPromptDialog
import com.app.user.member.business.MembershipPrivilegesHideAddressBusiness
import com.app.user.member.business.MembershipPrivilegesHideBusiness
import com.basic.BaseViewModel
import com.app.user.member.ui.member.center.MemberCenterActivity
import com.app.user.member.ui.member.hide_list.HideListAVM
import com.app.user.member.ui.member.hide_list.HidedVH
import com.blind.date.pan.xin.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor

/**
 * VIP: buying it on the VIP page (the options come from the server; unpaid stays unpaid, paid makes
 * the user a member), and a member's privileges: hiding from a user and hiding her location.
 */
@RunWith(RobolectricTestRunner::class)
class VipJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        PayTask.setTestResult(null, null)
        JobSession.stop()
    }

    private fun payments() = UserApiPayRoutes.wallet(TestBackend.state()).payments.values

    /** The pay dialog's choice: the VIP option of these days selected, paid by Alipay; returns the result. */
    private fun buy(days: Int): PayResult {
        val pay = PayVM(0)
        val options = ModelAdapter(RuntimeParametersUtil.vipPaymentOptions!!.map { option ->
            VipPaymentOptionViewModel(pay, option) {}.apply { selected = option.days == days }
        })
        var result: PayResult? = null
        pay.payStateEvents.observeForever { result = it }
        pay.setPayModel(PayChannel.Alipay)
        pay.openSelectedVip(options)
        waitFor { result != null }
        return result!!
    }

    @Test
    fun anUnpaidPurchaseLeavesTheUserWithoutVipAndAPaidOneMakesHimAMember() {
        val userId = JobSession.user("13800010001", 1)
        JobSession.signIn("13800010001")
        // The page offers the server's options (it closes when there are fewer than two).
        runBlocking { UserRepo().refreshUserInfo() }
        waitFor { (RuntimeParametersUtil.vipPaymentOptions?.size ?: 0) >= 2 }

        // The payment provider answers unpaid: the payment stays open and no VIP is given.
        assertTrue(buy(30) is PayResult.Failure)
        assertEquals("0", payments().single().get("status").asString)
        assertEquals("vip_30", payments().single().getAsJsonObject("option").get("id").asString)
        assertFalse(TestBackend.state().user(userId).getAsJsonObject("secure")?.has("vip_expired_at") ?: false)
        assertFalse(UserManager.instance.getMemberManager().isMember())

        // The user pays (the test stands for the payment provider and its notice to the server).
        PayTask.setTestResult("9000", "")
        UserApiPayRoutes.wallet(TestBackend.state()).paidByTest = true
        assertTrue(buy(90) is PayResult.Success)
        assertTrue(TestBackend.state().user(userId).getAsJsonObject("secure").get("vip_expired_at").asLong > System.currentTimeMillis() + 89L * 24 * 3600 * 1000)
        waitFor { UserManager.instance.getMemberManager().isMember() }
    }

    /** The prompt dialog on top of the screen: taps its link button (the one the app labels with its confirm text). */
    private fun tapPromptLink(screen: FragmentActivity, text: String) {
        waitFor { screen.supportFragmentManager.fragments.any { it is IosPromptDialog } }
        val dialog = screen.supportFragmentManager.fragments.last { it is IosPromptDialog } as IosPromptDialog
        val view = dialog.dialog!!.window!!.decorView
        assertEquals(text, view.requireViewById<TextView>(R.id.linkView).text.toString())
        view.requireViewById<View>(R.id.linkView).performClick()
        JobSession.idle()
    }

    @Test
    fun onlyAMemberHidesFromAUserAndFindsHimInHerHideList() {
        val targetId = JobSession.user("13800010002", 1)
        val userId = JobSession.user("13800010003", 2)
        val hide = MembershipPrivilegesHideBusiness()

        // Not a member: the app offers VIP instead, and nothing is hidden.
        var screen = JobSession.signIn("13800010003")
        val vm = HideListAVM()
        screen.lifecycleScope.launch { hide.hided(screen, vm, targetId) }
        tapPromptLink(screen, "去开通")
        waitFor { JobSession.nextScreen() == MemberCenterActivity::class.java.name }
        assertFalse(TestBackend.state().user(userId).has("hided"))

        // A member: she confirms, and he is on her hide list.
        UserApiPayRoutes.addVipDays(TestBackend.state(), TestBackend.state().user(userId), 30)
        screen = JobSession.signIn("13800010003")
        var done = false
        screen.lifecycleScope.launch { hide.hided(screen, vm, targetId); done = true }
        tapPromptLink(screen, "确定")
        waitFor { done }
        assertEquals(targetId, TestBackend.state().user(userId).getAsJsonArray("hided").single().asString)

        val events = mutableListOf<ListItem>()
        vm.viewModelScope.launch { vm.uiEventFlow.collect { events.add(it) } }
        vm.requestData(true)
        waitFor { events.any { it is ModelListUpdate } }
        val rows = (events.first { it is ModelListUpdate } as ModelListUpdate).models.map { it as HidedVH }
        assertEquals(listOf(targetId), rows.map { it.user._id })
    }

    @Test
    fun aMemberHidesHerLocation() {
        val userId = JobSession.user("13800010004", 2)
        UserApiPayRoutes.addVipDays(TestBackend.state(), TestBackend.state().user(userId), 30)
        val screen = JobSession.signIn("13800010004")
        val hideAddress = MembershipPrivilegesHideAddressBusiness()
        var done: Boolean? = null
        screen.lifecycleScope.launch { done = hideAddress.modify(screen, BaseViewModel(), true) }
        waitFor { done != null }
        assertEquals(true, done)
        assertEquals(2L, TestBackend.state().user(userId).getAsJsonObject("profile").get("hide").asLong and 2L)
        assertTrue(hideAddress.canHideLocation(UserManager.instance.getUserInfo()!!.profile))
    }
}
