/*
 * A test of the manage sheet shown on a user's card. It builds UserManageDialogFragment with the
 * kick-out row off, the target user set and the hide state false, plus a listener that records
 * only the value passed to onKickOutChanged. The sheet is shown on the signed-in screen. The test
 * then checks the hide row's text, visibility and layout, and that tapping the row reports true
 * through that listener.
 */
package com.app.user.account.ui.relation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blind.date.pan.xin.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor

/** The manage sheet of a user's card: the hide row, read with its state, asks to hide her when tapped. */
@RunWith(RobolectricTestRunner::class)
class UserManageDialogTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    @Test
    fun theHideRowShowsItsWordAndATapOnItAsksToHide() {
        JobSession.user("13800090040", 1)
        val her = JobSession.user("13800090041", 2)
        val screen = JobSession.signIn("13800090040")
        // Stays null unless the listener is called, so the final check also proves it was called.
        var asked: Boolean? = null
        val sheet = UserManageDialogFragment.Builder().setShowKickOut(false).setTargetUserId(her).setHide(false)
            .setListener(object : UserManageDialogFragment.Listener {
                override fun onKickOutChanged(fragment: UserManageDialogFragment, isKickOut: Boolean) { asked = isKickOut }
                override fun onHideChanged(fragment: UserManageDialogFragment, isHide: Boolean) {}
                override fun onKickOutClick(fragment: UserManageDialogFragment) {}
                override fun onHideClick(fragment: UserManageDialogFragment) {}
            }).build()
        sheet.showDialog(screen)
        // The sheet's view exists only once the dialog has been created.
        waitFor { sheet.view != null }

        // Her row reads 对其隐身 and is the row a tap reaches; the kick-out row, not asked for, is hidden whole.
        val row = sheet.requireView().findViewById<ViewGroup>(R.id.clHideState)!!
        val word = sheet.requireView().findViewById<TextView>(R.id.tvHideState)!!
        assertEquals("对其隐身", word.text.toString())
        // The text sits directly inside the row, so the tap on the row is a tap on the words
        // shown.
        assertSame(row, word.parent)
        // isShown together with a positive height means the row is visible and laid out, not just
        // present.
        assertTrue(row.isShown && row.height > 0)
        // setShowKickOut(false) hides the kick-out text entirely.
        assertFalse(sheet.requireView().findViewById<View>(R.id.tvKickOut)!!.isShown)
        row.performClick()
        assertEquals(true, asked)
    }
}
