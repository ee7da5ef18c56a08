/*
 * Tests the hide-list screen against the test backend. memberHiding makes the user a member and
 * writes the hidden user's id straight into the stored "hided" array before sign-in. This way the
 * screen's first load already has one row. One test confirms unhiding a row and waits for the
 * backend array and then the list to empty. The other grows the backend array after the first load
 * and expects a pull-down refresh to show the new row.
 */
package com.app.user.member.ui.member.hide_list

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleImageBinding
import app.dialog2.IosPromptDialog
import backend.TestBackend
import backend.UserApiPayRoutes
import com.blind.date.pan.xin.R
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.mitezo.blind.date.ui.activity.pullDown
import com.mitezo.blind.date.ui.activity.tap
import start.JobSession
import start.JobSession.waitFor

/** A member's hide list: the users she hides from, and unhiding one of them there. */
@RunWith(RobolectricTestRunner::class)
class HideListJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    /** A member with this phone who hides this user, signed in; her id. */
    private fun memberHiding(phone: String, hiddenId: String): String {
        val userId = JobSession.user(phone, 2)
        val state = TestBackend.state()
        UserApiPayRoutes.addVipDays(state, state.user(userId), 30)
        // The hide list is stored on the backend user as an array of ids. Writing it here skips
        // the hiding flow.
        state.user(userId).add("hided", JsonArray().apply { add(hiddenId) })
        JobSession.signIn(phone)
        return userId
    }

    @Test
    fun aMemberUnhidesAUserFromHerHideList() {
        val userId = memberHiding("13800010202", JobSession.user("13800010201", 1))
        val state = TestBackend.state()

        val controller = Robolectric.buildActivity(HideListActivity::class.java).setup()
        try {
            val screen = controller.get()
            val list = screen.requireViewById<RecyclerView>(R.id.recyclerView)
            waitFor { list.childCount == 1 }
            val row = DataBindingUtil.getBinding<TitleImageBinding>(list.getChildAt(0))!!
            // The row shows the hidden user's name, which is "user" followed by that user's phone.
            assertEquals("user13800010201", row.firstText.text.toString())
            // Tapping the row's second text asks for confirmation in an IosPromptDialog instead of
            // unhiding at once.
            tap(row.secondText)

            waitFor { screen.supportFragmentManager.fragments.any { it is IosPromptDialog } }
            // Takes the last prompt, so the newest one is confirmed if more than one is open.
            val dialog = screen.supportFragmentManager.fragments.last { it is IosPromptDialog } as IosPromptDialog
            val view = dialog.dialog!!.window!!.decorView
            assertEquals("确定", view.requireViewById<TextView>(R.id.linkView).text.toString())
            view.requireViewById<View>(R.id.linkView).performClick()

            // Waits for the backend first, then for the screen's model list, so both the stored
            // array and the shown rows are checked to be empty.
            waitFor { state.user(userId).getAsJsonArray("hided").size() == 0 }
            waitFor { screen.adapter.getModelList().isEmpty() }
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun pullingTheHideListDownShowsAUserHiddenSince() {
        val userId = memberHiding("13800010204", JobSession.user("13800010203", 1))
        val state = TestBackend.state()
        val controller = Robolectric.buildActivity(HideListActivity::class.java).setup()
        try {
            val list = controller.get().requireViewById<RecyclerView>(R.id.recyclerView)
            waitFor { list.childCount == 1 }
            // Changing only the backend leaves one row on screen until the pull-down reloads the
            // list.
            state.user(userId).getAsJsonArray("hided").add(JobSession.user("13800010205", 1))
            pullDown(list)
            waitFor { list.childCount == 2 }
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
