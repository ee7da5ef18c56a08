/*
 * Checks the income detail screen against incomes written straight into the test backend. Each
 * test creates a user, adds incomes, signs in, builds the activity and polls its adapter or list
 * until the rows load. Clearing goes through the delete button and a confirmation prompt, and
 * afterwards the backend's own income map is checked. Amounts are stored in hundredths of a yuan,
 * so 115 shows as 1.15元.
 */
package com.app.user.wallet.income.detail

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.BaseIncomeDetailBinding
import app.dialog2.IosPromptDialog
import backend.IncomeApiRoutes
import backend.TestBackend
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
import com.mitezo.blind.date.ui.activity.pullDown
import start.JobSession
import start.JobSession.waitFor

/** Income detail: her incomes are listed; she clears them after confirming. */
@RunWith(RobolectricTestRunner::class)
class IncomeDetailJobTest {
    /**
     * Set by each test that builds the screen, so tearDown can destroy it.
     */
    private var screen: ActivityController<IncomeDetailActivity>? = null

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.stop()
    }

    @Test
    fun herIncomesAreListedAndClearedAfterSheConfirms() {
        val userId = JobSession.user("13800090011", 2)
        val user = TestBackend.state().user(userId)
        // Three incomes give three rows. The delete button is visible while rows exist and gone
        // once none remain.
        listOf(500L, 1_200L, 300L).forEach { IncomeApiRoutes.addIncome(TestBackend.state(), user, it, "礼物收益") }
        JobSession.signIn("13800090011")

        val activity = Robolectric.buildActivity(IncomeDetailActivity::class.java).setup().also { screen = it }.get()
        waitFor { activity.adapter.itemCount == 3 }
        assertEquals(View.VISIBLE, activity.binding.deleteButton.visibility)

        activity.binding.deleteButton.performClick()
        confirmPrompt(activity)
        // The list empties only after the confirmation is handled. The user's backend entry is
        // then null or empty.
        waitFor { activity.adapter.itemCount == 0 }
        assertEquals(View.GONE, activity.binding.deleteButton.visibility)
        assertTrue(IncomeApiRoutes.incomes(TestBackend.state()).incomes[userId].isNullOrEmpty())
    }

    @Test
    fun pullingTheListDownShowsAnIncomeThatCameInSince() {
        val userId = JobSession.user("13800090012", 2)
        val user = TestBackend.state().user(userId)
        IncomeApiRoutes.addIncome(TestBackend.state(), user, 500L, "礼物收益")
        JobSession.signIn("13800090012")
        val activity = Robolectric.buildActivity(IncomeDetailActivity::class.java).setup().also { screen = it }.get()
        waitFor { activity.adapter.itemCount == 1 }

        // Added after the first load, so the second row can only come from the pull-down refresh.
        IncomeApiRoutes.addIncome(TestBackend.state(), user, 800L, "礼物收益")
        pullDown(activity.binding.recyclerView)
        waitFor { activity.adapter.itemCount == 2 }
    }

    @Test
    fun anIncomeOfOneYuanFifteenShowsAsOneYuanFifteen() {
        val userId = JobSession.user("13800090013", 2)
        IncomeApiRoutes.addIncome(TestBackend.state(), TestBackend.state().user(userId), 115L, "礼物收益")
        JobSession.signIn("13800090013")
        val activity = Robolectric.buildActivity(IncomeDetailActivity::class.java).setup().also { screen = it }.get()
        // Counts laid-out child views rather than adapter items, because the row's binding is read
        // from the first child view.
        waitFor { activity.binding.recyclerView.childCount == 1 }
        val row = DataBindingUtil.getBinding<BaseIncomeDetailBinding>(activity.binding.recyclerView.getChildAt(0))!!
        assertEquals("1.15元", row.amountText.text.toString())
    }

    /** Taps the right-hand button of the prompt on top of the screen. */
    private fun confirmPrompt(screen: FragmentActivity) {
        waitFor { screen.supportFragmentManager.fragments.any { it is IosPromptDialog } }
        // last takes the most recently added prompt when several exist. The click goes to linkView
        // inside the dialog's own window, not the activity's views.
        val dialog = screen.supportFragmentManager.fragments.last { it is IosPromptDialog } as IosPromptDialog
        dialog.dialog!!.window!!.decorView.requireViewById<View>(R.id.linkView).performClick()
        // Runs the main looper so the confirm handler's work starts before the caller polls.
        JobSession.idle()
    }
}
