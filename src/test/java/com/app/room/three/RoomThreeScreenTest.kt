/*
 * Opens RoomThreeActivity from the intent the app starts: room creation or joining queues it, and
 * the test takes it from Robolectric's application shadow and builds the activity. Each controller
 * is recorded so that tearDown can destroy it before the room and session close. Tests then click
 * the screen's views and dialogs and poll the backend and the RoomThreeVM singleton with waitFor.
 * The mic-bar test inflates its layout alone and needs no room.
 */
package com.app.room.three

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding2.ImageListBinding
import app.room.bottombar.BtnBottom
import app.room.bottombar.MicBarViewModel
import androidx.recyclerview.widget.RecyclerView
import com.basic.dialog.ListBottomDialog
import com.app.room.three.dialog.RoomActiveUserDialog
import com.blind.date.pan.xin.R
import backend.RoomApiRoutes
import backend.TestBackend
import backend.UserApiPayRoutes
import com.google.gson.JsonObject
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.withText
import com.app.business.app.APPModuleService
import com.app.room.RoomHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.JobSession
import start.JobSession.waitFor

/** The three-person room's screen: opened as the app opens it, and the jobs that run only from inside it. */
@RunWith(RobolectricTestRunner::class)
class RoomThreeScreenTest {
    /**
     * Every activity built by roomScreen; tearDown destroys any not yet destroyed before closing
     * the room.
     */
    private val opened = mutableListOf<ActivityController<RoomThreeActivity>>()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.closeRoomThree()
        JobSession.stop()
    }

    private val rooms get() = RoomApiRoutes.rooms(TestBackend.state())
    private val vm get() = RoomThreeVM.getInstance()

    /** The room screen the app asked to open last, opened. */
    private fun roomScreen(): RoomThreeActivity {
        var intent: Intent? = null
        // nextStartedActivity removes each intent it returns, so intents for other screens are
        // dropped until one for RoomThreeActivity comes; that one is kept for building.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it }?.component?.className == RoomThreeActivity::class.java.name }
        return Robolectric.buildActivity(RoomThreeActivity::class.java, intent).setup().also { opened += it }.get()
    }

    /** The matchmaker opens a public room; the room's id. */
    private fun openRoom(): String {
        JobSession.user(MATCHMAKER, 2)
        RoomHelper().createRoom(JobSession.signIn(MATCHMAKER), 0)
        // peekNextStartedActivity leaves the intent queued, so a later roomScreen call can still
        // take it.
        waitFor { rooms.rooms.isNotEmpty() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return rooms.rooms.keys.last()
    }

    @Test
    fun aGuestEntersTheRoomAndSeesItsScreenWithTheMatchmaker() {
        val roomId = openRoom()
        // Clears the matchmaker's queued room intent so that roomScreen picks up the guest's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        JobSession.user(GUEST, 1)
        var joined: Boolean? = null
        APPModuleService.getInstance().joinRoom(JobSession.signIn(GUEST), targetId = roomId) { joined = it }
        waitFor { joined != null }
        assertEquals(true, joined)
        val screen = roomScreen()
        // mediumNick starts empty and is filled later; the expected nick is "user" followed by the
        // matchmaker's phone.
        waitFor { screen.binding.viewModel!!.mediumNick.get() != "" }
        assertEquals(false, screen.isFinishing)
        assertEquals("user$MATCHMAKER", screen.binding.viewModel!!.mediumNick.get())
    }

    /** The matchmaker opens a public room and its screen; the room's id and the screen. */
    private fun openOwnRoom(): Pair<String, RoomThreeActivity> {
        JobSession.user(MATCHMAKER, 2)
        RoomHelper().createRoom(JobSession.signIn(MATCHMAKER), 0)
        val screen = roomScreen()
        return rooms.rooms.keys.last() to screen
    }

    /** The window of the dialog of this type the screen shows. */
    private fun <T : DialogFragment> shown(screen: RoomThreeActivity, type: Class<T>): View {
        waitFor { screen.supportFragmentManager.fragments.any { type.isInstance(it) && (it as DialogFragment).dialog != null } }
        return (screen.supportFragmentManager.fragments.first { type.isInstance(it) } as DialogFragment).dialog!!.window!!.decorView
    }

    /** Taps the view showing this text in a dialog's window (its lists laid out at a phone's size first). */
    private fun tapText(root: View, text: String) {
        // Measures and lays out every RecyclerView in the tree so that its rows exist as views
        // before the search.
        fun layOut(view: View) {
            if (view is RecyclerView) {
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
                view.layout(0, 0, 1080, view.measuredHeight)
            } else if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
        }
        // Searches depth-first for the first TextView whose whole text equals the argument; if
        // none matches, the !! below fails the test.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        layOut(root)
        find(root)!!.performClick()
    }

    @Test
    fun theMatchmakerClosesTheGuestsMicsFromHerToolsAndOpensThemAgain() {
        val (roomId, screen) = openOwnRoom()
        screen.binding.layoutBottom.tvBottomUtil.performClick()
        tapText(shown(screen, ListBottomDialog::class.java), "闭麦")
        // Infix and binds tighter than ==, so this tests the lowest bit of option. With option 5,
        // 5 and 1 is 1; with 4 it is 0.
        waitFor { rooms.rooms[roomId]!!.get("option").asLong and 1L == 1L }
        // The view model's copy of the room must follow the backend's.
        waitFor { vm.roomDataProxy.roomBean.option and 1L == 1L }
        screen.binding.layoutBottom.tvBottomUtil.performClick()
        tapText(shown(screen, ListBottomDialog::class.java), "取消闭麦")
        waitFor { rooms.rooms[roomId]!!.get("option").asLong and 1L == 0L }

        // The tools' 取消, at the bottom of the list, closes it.
        waitFor { screen.supportFragmentManager.fragments.none { it is ListBottomDialog } }
        screen.binding.layoutBottom.tvBottomUtil.performClick()
        tap(withText(shown(screen, ListBottomDialog::class.java), "取消")!!)
        waitFor { screen.supportFragmentManager.fragments.none { it is ListBottomDialog } }
    }

    @Test
    fun aGuestSeesTheOnlineUsersByGender() {
        val roomId = openRoom()
        JobSession.user(VIEWER, 2)
        var joined: Boolean? = null
        RoomHelper().joinRoom(JobSession.signIn(VIEWER), roomId) { joined = it }
        waitFor { joined != null }
        // Drops the intents queued by the viewer's join so that roomScreen opens the guest's
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        JobSession.user(GUEST, 1)
        APPModuleService.getInstance().joinRoom(JobSession.signIn(GUEST), targetId = roomId)
        val screen = roomScreen()
        screen.binding.layoutRight.tvOnlineCount.performClick()
        val window = shown(screen, RoomActiveUserDialog::class.java)
        val dialog = screen.supportFragmentManager.fragments.first { it is RoomActiveUserDialog } as RoomActiveUserDialog
        // With the viewer made with 2 and the guest made with 1, each tab title is expected to
        // count one and the active count to read 2.
        assertEquals(listOf("男嘉宾", "（1）", "女嘉宾", "（1）"), dialog.getTabTitles())
        assertEquals("活跃 2", window.findViewById<TextView>(R.id.tvActiveUserCount)!!.text.toString())
        // The first tab's list, the content of its refresh layout, shows him.
        fun lists(view: View): List<RecyclerView> = if (view is RecyclerView) listOf(view)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList()
        waitFor { lists(window).any { it.id == R.id.recyclerView2 && it.adapter?.itemCount == 1 } }
        assertTrue(lists(window).first { it.id == R.id.recyclerView2 }.parent is SmartRefreshLayout)
    }

    @Test
    fun inTheNewYearActivityTheRoomShowsTheMatchmakersRankOfToday() {
        val newYear = UserApiPayRoutes.newYear(TestBackend.state()).apply { open = true }
        // my_rank 2 is expected on the banner as 第3名, one higher, and diff_score 20 in its second
        // line.
        newYear.ranks[JobSession.user(MATCHMAKER, 2)] = JsonObject().apply { addProperty("my_rank", 2); addProperty("diff_score", 20) }
        RoomHelper().createRoom(JobSession.signIn(MATCHMAKER), 0)
        val entrance = roomScreen().binding.layoutRight.flActivityBannerUnder
        waitFor { entrance.visibility == View.VISIBLE && entrance.findViewById<TextView>(R.id.guideFirstText)?.text?.toString() == "第3名" }
        assertEquals("距上一名\n20福气值", entrance.findViewById<TextView>(R.id.guideSecondText)!!.text.toString())
    }

    @Test
    fun eachButtonOfTheMicBarPostsItsOwnEvent() {
        // Inflated without a parent or activity; executePendingBindings applies the model so
        // clicks reach it.
        val bar = DataBindingUtil.inflate<ImageListBinding>(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.layout_room_bottom_menu, null, false)
        val model = MicBarViewModel()
        bar.setModel(model)
        bar.executePendingBindings()
        listOf(
            bar.llRoot to BtnBottom.typeMic, bar.ivTwo to BtnBottom.typeMute, bar.ivThree to BtnBottom.typeLock,
            bar.ifFour to BtnBottom.typeInvite, bar.ivFive to BtnBottom.typeGift, bar.ivSix to BtnBottom.typeClose,
        ).forEach { (button, event) ->
            button.performClick()
            // Read right after each click, so every button must set its own event at once,
            // replacing the previous value.
            assertEquals(event, model.bottomEvents.value)
        }
    }

    private companion object {
        /**
         * Phone numbers distinct from those in RoomThreeJobTest.
         */
        const val MATCHMAKER = "13800006111"
        const val GUEST = "13800006112"
        const val VIEWER = "13800006113"
    }
}
