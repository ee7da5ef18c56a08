/*
 * Runs the bind-card screen against the test backend inside a JobSession. A tap with no number
 * must leave the screen open and store nothing; a tap with a number must store it under the user
 * and finish the screen. The controller is kept in a field so tearDown can destroy the screen if
 * the test did not, before the session stops.
 */
package com.app.user.wallet.withdraw.bing_card

import backend.IncomeApiRoutes
import backend.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.JobSession
import start.JobSession.waitFor

/** Binding a bank card: an empty number is not sent; a typed one is bound and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class BindBankCardJobTest {
    private var screen: ActivityController<BindBankCardActivity>? = null

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        // Skipped when the activity is already destroyed; a test that fails midway still has its
        // screen torn down here.
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.stop()
    }

    @Test
    fun aTypedCardIsBoundAndAnEmptyOneIsNotSent() {
        val userId = JobSession.user("13800090051", 2)
        JobSession.signIn("13800090051")
        val bind = Robolectric.buildActivity(BindBankCardActivity::class.java).setup().also { screen = it }.get()

        bind.binding.actionText.performClick()
        // Idling first lets anything the tap started run, so the empty-card checks see its
        // outcome.
        JobSession.idle()
        assertFalse(bind.isFinishing)
        assertNull(IncomeApiRoutes.incomes(TestBackend.state()).bankCards[userId])

        Thread.sleep(1100) // taps within a second of the last count once
        bind.binding.inputEdit.setText("6222020000000001")
        bind.binding.actionText.performClick()
        // Polls until the bind request completes and the screen finishes, so the stored card is
        // checked only after that.
        waitFor { bind.isFinishing }
        assertEquals("6222020000000001", IncomeApiRoutes.incomes(TestBackend.state()).bankCards[userId])
    }
}
