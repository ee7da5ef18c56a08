/*
 * Tests of the VIP centre screen against the test backend. Each test creates a user, optionally
 * adds VIP days to the stored user, signs in, refreshes the user info and waits for at least two
 * VIP payment options before building MemberCenterActivity, so the screen sees the server's
 * options. The screen is then read or driven, and always closed in a finally block. The purchase
 * test calls payForTheSecondOption twice: first while the payment provider answers unpaid, then
 * after both the provider's answer and the backend are set to paid.
 */
package com.app.user.member.ui.member.center

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alipay.sdk.app.PayTask
import com.app.user.UserManager
import org.junit.Assert.assertFalse
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.UserApiPayRoutes
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.UserRepo
import com.blind.date.pan.xin.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor
import java.text.SimpleDateFormat
import java.util.Date
import androidx.viewpager.widget.ViewPager

/** The VIP centre: a member's expiry and privileges; a non-member reading a privilege's card. */
@RunWith(RobolectricTestRunner::class)
class MemberCenterJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        // Clears the provider answer that the purchase test sets to paid, so a later test does not
        // start with a paid answer.
        PayTask.setTestResult(null, null)
        JobSession.stop()
    }

    @Test
    fun aMemberSeesTheDayHerVipEndsAndItsPrivileges() {
        val userId = JobSession.user("13800010301", 2)
        val state = TestBackend.state()
        // Adds the VIP days to the stored user before sign-in, so the signed-in user is already a
        // member when the screen loads.
        UserApiPayRoutes.addVipDays(state, state.user(userId), 30)
        JobSession.signIn("13800010301")
        runBlocking { UserRepo().refreshUserInfo() }
        waitFor { (RuntimeParametersUtil.vipPaymentOptions?.size ?: 0) >= 2 }

        val controller = Robolectric.buildActivity(MemberCenterActivity::class.java).setup()
        try {
            val screen = controller.get()
            // The expected text is built from the expiry the backend stored, formatted in the
            // JVM's default time zone. It therefore matches only if the screen formats the same
            // timestamp the same way.
            val expiry = state.user(userId).getAsJsonObject("secure").get("vip_expired_at").asLong
            assertEquals(SimpleDateFormat("yyyy.MM.dd").format(Date(expiry)) + "到期",
                screen.requireViewById<TextView>(R.id.vipStatusText).text.toString())
            // The member's screen is expected to list nine privileges.
            assertEquals(9, screen.requireViewById<RecyclerView>(R.id.privilegeRecycler).adapter!!.itemCount)
        } finally {
            // Runs even when an assertion fails, so no screen from this test stays open for the
            // next one.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aNonMemberReadsAPrivilegeAndIsOfferedToBecomeAMember() {
        JobSession.user("13800010302", 1)
        JobSession.signIn("13800010302")
        runBlocking { UserRepo().refreshUserInfo() }
        waitFor { (RuntimeParametersUtil.vipPaymentOptions?.size ?: 0) >= 2 }

        val controller = Robolectric.buildActivity(MemberCenterActivity::class.java).setup()
        try {
            val screen = controller.get()
            assertEquals("你还不是会员哟~", screen.requireViewById<TextView>(R.id.vipStatusText).text.toString())

            // He taps the sixth privilege: the privilege cards open on it, with the button to become a member.
            val privileges = screen.requireViewById<RecyclerView>(R.id.privilegeRecycler)
            // Position 5 is zero-based, so this is the sixth row. The test waits until that row
            // has been laid out before clicking it.
            waitFor { privileges.findViewHolderForAdapterPosition(5) != null }
            privileges.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
            waitFor { screen.supportFragmentManager.fragments.any { it is VipDescDialog } }
            val desc = screen.supportFragmentManager.fragments.first { it is VipDescDialog } as VipDescDialog
            val descView = desc.dialog!!.window!!.decorView
            val cards = descView.requireViewById<ViewPager>(R.id.recyclerContent)
            // The card pager should open at the same index as the row that was tapped.
            assertEquals(5, cards.currentItem)
            // Titles are read from the pager's attached children. Getting nine of them requires
            // every card's view to exist, not only the cards near the current one.
            val titles = (0 until cards.childCount).map {
                cards.getChildAt(it).requireViewById<TextView>(R.id.subtitleText).text.toString()
            }
            assertEquals(9, titles.size)
            assertTrue("解锁访客" in titles)
            assertEquals("成为会员", descView.requireViewById<TextView>(R.id.textBottom).text.toString())
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** In the VIP centre he taps the intro, picks the second option the pay dialog lists and pays; it closes on the answer. */
    private fun payForTheSecondOption() {
        val controller = Robolectric.buildActivity(MemberCenterActivity::class.java).setup()
        try {
            val screen = controller.get()
            screen.requireViewById<View>(R.id.lottieIntro).performClick()
            // Looked up by tag with a safe cast, because the fragment may not be added yet while
            // the wait polls.
            waitFor { (screen.supportFragmentManager.findFragmentByTag("PayVipDialog") as? DialogFragment)?.isVisible == true }
            val dialog = screen.supportFragmentManager.findFragmentByTag("PayVipDialog") as DialogFragment
            val options = dialog.requireView().requireViewById<RecyclerView>(R.id.listView)
            waitFor { options.findViewHolderForAdapterPosition(1) != null }
            // The dialog is expected to list exactly as many options as the server sent.
            assertEquals(RuntimeParametersUtil.vipPaymentOptions!!.size, options.adapter!!.itemCount)
            options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            dialog.requireView().requireViewById<View>(R.id.payButton).performClick()
            // Returns only once the dialog is removed. The caller reads the backend right after
            // this, relying on the payment already being recorded.
            waitFor { !dialog.isAdded }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aNonMemberPicksAnOptionInThePayDialogAndPaysForIt() {
        val userId = JobSession.user("13800010303", 1)
        val state = TestBackend.state()
        JobSession.signIn("13800010303")
        runBlocking { UserRepo().refreshUserInfo() }
        waitFor { (RuntimeParametersUtil.vipPaymentOptions?.size ?: 0) >= 2 }

        // The payment provider answers unpaid: no VIP.
        payForTheSecondOption()
        // Exactly one payment must exist after the first, unpaid attempt.
        val payment = UserApiPayRoutes.wallet(state).payments.values.single()
        // The picked adapter position 1 must map to the server option at index 1, so the dialog
        // keeps the server's order.
        assertEquals(RuntimeParametersUtil.vipPaymentOptions!![1].id, payment.getAsJsonObject("option").get("id").asString)
        // An unpaid answer leaves the payment's status at "0".
        assertEquals("0", payment.get("status").asString)
        assertFalse(UserManager.instance.getMemberManager().isMember())

        // He comes back and pays (the test stands for the provider and its notice to the server): he is a member.
        PayTask.setTestResult("9000", "")
        // The provider's answer covers the client's pay call. This flag covers the backend route
        // that handles the payment.
        UserApiPayRoutes.wallet(state).paidByTest = true
        payForTheSecondOption()
        // The expiry is checked on the backend at once. The client's membership may arrive later,
        // so it is waited for.
        assertTrue(state.user(userId).getAsJsonObject("secure").has("vip_expired_at"))
        waitFor { UserManager.instance.getMemberManager().isMember() }
    }
}
