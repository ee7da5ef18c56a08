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
import start.JobSession
import start.JobSession.waitFor

/** A member's hide list: the users she hides from, and unhiding one of them there. */
@RunWith(RobolectricTestRunner::class)
class HideListJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    @Test
    fun aMemberUnhidesAUserFromHerHideList() {
        val targetId = JobSession.user("13800010201", 1)
        val userId = JobSession.user("13800010202", 2)
        val state = TestBackend.state()
        UserApiPayRoutes.addVipDays(state, state.user(userId), 30)
        state.user(userId).add("hided", JsonArray().apply { add(targetId) })
        JobSession.signIn("13800010202")

        val controller = Robolectric.buildActivity(HideListActivity::class.java).setup()
        try {
            val screen = controller.get()
            val list = screen.requireViewById<RecyclerView>(R.id.recyclerView)
            waitFor { list.childCount == 1 }
            val row = DataBindingUtil.getBinding<TitleImageBinding>(list.getChildAt(0))!!
            assertEquals("user13800010201", row.firstText.text.toString())
            row.secondText.performClick()

            waitFor { screen.supportFragmentManager.fragments.any { it is IosPromptDialog } }
            val dialog = screen.supportFragmentManager.fragments.last { it is IosPromptDialog } as IosPromptDialog
            val view = dialog.dialog!!.window!!.decorView
            assertEquals("确定", view.requireViewById<TextView>(R.id.linkView).text.toString())
            view.requireViewById<View>(R.id.linkView).performClick()

            waitFor { state.user(userId).getAsJsonArray("hided").size() == 0 }
            waitFor { screen.adapter.getModelList().isEmpty() }
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
