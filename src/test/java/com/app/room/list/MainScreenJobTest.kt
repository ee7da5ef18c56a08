package com.app.room.list

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import adapter.ModelAdapter
import backend.RoomApiRoutes
import backend.TestBackend
import com.app.business.app.APPModuleService
import com.app.room.recommend_list.EvvaNixFinishActivity
import com.app.room.three.RoomThreeActivity
import com.app.room.three.RoomThreeVM
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.room.list.dialog.ShowCreateRoomDialog
import app.databinding2.ShowCreateRoomBinding
import com.mitezo.blind.date.ui.dialog.CreateRoomDialogFragment
import android.view.ViewGroup
import android.widget.TextView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.app.user.account.ui.search.UserAccountSearchActivity
import com.app.user.account.ui.search.UserAccountSearchResultFragment
import com.app.user.account.ui.search.UserAccountSearchResultVH
import com.app.user.account.ui.tab_user_list.RecommendUserVH
import com.app.user.account.ui.tab_user_list.UserListTabFragment
import com.blind.date.pan.xin.R
import com.google.gson.JsonObject
import com.mitezo.blind.date.ui.activity.MainActivity
import app.databinding2.EvvaNixListTitleVhBinding
import app.databinding2.RoomBannerBinding
import com.app.h5.WebActivity
import evvanix.room.list.RoomListTitleVM
import databinding.RoomTwoVhBinding
import evvanix.room.list.EvvaNixRoomFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import start.JobSession
import start.JobSession.nextScreen
import start.JobSession.waitFor

/** The main screen as the user works it: switching tabs, and opening a room from the room list's button. */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobTest {
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.closeRoomThree()
        JobSession.stop()
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent): A {
        val controller = Robolectric.buildActivity(type, intent).setup()
        screens += controller
        JobSession.idle()
        return controller.get()
    }

    companion object {
        /** An open public room of this matchmaker, as the room service holds it. */
        fun openRoom(ownerPhone: String, roomId: String): JsonObject {
            val owner = JobSession.user(ownerPhone, 2)
            val room = JsonObject()
            room.addProperty("_id", roomId)
            room.addProperty("name", "channel_$roomId")
            room.addProperty("type", 0)
            room.addProperty("status", 0)
            room.addProperty("option", 0L)
            room.addProperty("stage", -1)
            room.addProperty("stage_created_at", 0L)
            room.addProperty("_owner", owner)
            RoomApiRoutes.rooms(TestBackend.state()).rooms[roomId] = room
            return room
        }
    }

    private fun rows(list: RecyclerView) = (list.adapter as ModelAdapter<*>).models.filterIsInstance<RoomTwoVH>()

    /** Lays the list out on a phone-sized screen, as the next frame does. */
    private fun layOut(list: RecyclerView) {
        JobSession.idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** The text of the last toast, as ToastUtil shows it (plain or in its own view). */
    private fun toast(): String? {
        JobSession.idle()
        ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }?.let { return it }
        fun text(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        return text(ShadowToast.getLatestToast()?.view)
    }

    /** Taps the first room of the list's first row once it is drawn (its bindings run on the next frame), as the user does. */
    private fun tapFirstRoom(list: RecyclerView) {
        val position = (list.adapter as ModelAdapter<*>).models.indexOfFirst { it is RoomTwoVH }
        layOut(list)
        list.scrollToPosition(position)
        layOut(list)
        JobSession.idle()
        val row = DataBindingUtil.getBinding<RoomTwoVhBinding>(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
        row.layoutRoom1.root.performClick()
    }

    @Test
    fun theRoomListRefreshesLoadsMoreAndOpensTheTappedRoom() {
        (1..21).forEach { openRoom("138000051%02d".format(it), "listRoom$it") }
        JobSession.user("13800005200", 1)
        JobSession.signIn("13800005200")
        val app = RuntimeEnvironment.getApplication()
        val main = open(MainActivity::class.java, APPModuleService.getInstance().intentForMain(app))
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<EvvaNixRoomFragment>().single()
        val list = fragment.binding!!.recyclerView

        // The first page: 20 rooms, two to a row; pulling up brings the 21st.
        waitFor { rows(list).size == 10 }
        fragment.binding!!.refreshLayout.autoLoadMore()
        waitFor { rows(list).size == 11 }

        // Three rooms close; pulling down shows the 18 still open.
        (1..3).forEach { RoomApiRoutes.rooms(TestBackend.state()).rooms["listRoom$it"]!!.addProperty("status", -1) }
        waitFor { fragment.binding!!.refreshLayout.state == RefreshState.None }
        fragment.binding!!.refreshLayout.autoRefresh()
        waitFor { rows(list).size == 9 }

        // Tapping a room enters it: the three-person room opens on it.
        tapFirstRoom(list)
        waitFor { nextScreen() == RoomThreeActivity::class.java.name }
        assertEquals(rows(list).first().viewModel1!!.room._id, RoomThreeVM.getInstance().roomDataProxy.roomId)
    }

    @Test
    fun theRoomListShowsTheBackendsBannerAndTheFemaleGuestsAndATapOpensTheBannersPage() {
        openRoom("13800005701", "bannerRoom")
        RoomApiRoutes.rooms(TestBackend.state()).rooms["bannerRoom"]!!.addProperty("_female", JobSession.user("13800005702", 2))
        TestBackend.state().banners.add(JsonObject().apply {
            addProperty("position", 1)
            addProperty("image_url", "http://media.test/banner.jpg")
            addProperty("redirect_url", "http://media.test/event")
        })
        JobSession.user("13800005710", 1)
        JobSession.signIn("13800005710")
        val app = RuntimeEnvironment.getApplication()
        val main = open(MainActivity::class.java, APPModuleService.getInstance().intentForMain(app))
        val list = main.supportFragmentManager.fragments.filterIsInstance<EvvaNixRoomFragment>().single().binding!!.recyclerView
        val models = (list.adapter as ModelAdapter<*>).models
        waitFor { models.any { it is BannerVH } }
        layOut(list)

        // The header counts the female guest on a seat; the banner shows and a tap opens its page.
        val title = models.filterIsInstance<RoomListTitleVM>().single().binding as EvvaNixListTitleVhBinding
        assertEquals("有1位女嘉宾正在找对象", title.tvEvvaNixTitle.text.toString())
        val banner = (models.filterIsInstance<BannerVH>().single().binding as RoomBannerBinding).bannerView
        val pages = banner.getChildAt(0) as RecyclerView
        assertEquals(1, pages.childCount)
        pages.getChildAt(0).performClick()
        JobSession.idle()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("http://media.test/event", page.getStringExtra(WebActivity.KEY_URL))
    }

    @Test
    fun afterARoomClosesTheFinishScreenOffersTheOpenRoomsToEnter() {
        openRoom("13800005301", "openRoom1")
        openRoom("13800005302", "openRoom2")
        openRoom("13800005303", "openRoom3")
        RoomApiRoutes.rooms(TestBackend.state()).rooms["openRoom2"]!!.addProperty("status", -1)
        JobSession.user("13800005310", 1)
        JobSession.signIn("13800005310")
        val app = RuntimeEnvironment.getApplication()
        val finish = open(EvvaNixFinishActivity::class.java, EvvaNixFinishActivity.createIntent(app, null, "房主"))
        val list = finish.binding.recyclerView

        waitFor { rows(list).isNotEmpty() }
        assertEquals(1, rows(list).size)
        // The row shows the open room: its matchmaker (no guest on a seat) and its kind.
        layOut(list)
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }
        val row = list.findViewHolderForAdapterPosition((list.adapter as ModelAdapter<*>).models.indexOf(rows(list).single()))!!.itemView
        assertTrue(row.height > 0)
        assertTrue(texts(row).containsAll(listOf("user13800005301", "公开")))
        tapFirstRoom(list)
        waitFor { nextScreen() == RoomThreeActivity::class.java.name }
        assertEquals("openRoom1", RoomThreeVM.getInstance().roomDataProxy.roomId)
    }

    @Test
    fun theMainActionOpensTheUsersTabAndTheBottomBarSwitchesTabs() {
        JobSession.user("13800005401", 2)
        JobSession.user("13800005402", 1)
        JobSession.signIn("13800005402")
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            MainActivity::class.java,
            APPModuleService.getInstance().intentForMain(app, MainActivity.ACTION_USER_LIST)
        ).setup().also { screens += it }
        val main = controller.get()
        fun shows(tab: Int, title: String, menu: Int) {
            assertEquals(tab, main.binding.viewPager.currentItem)
            assertEquals(title, main.binding.tvHeader.text.toString())
            assertEquals(menu, main.binding.ivMenu.visibility)
        }

        // The recommended-users tab, with the other sex's users and the search icon in the header.
        shows(1, "缘分", View.VISIBLE)
        val users = main.supportFragmentManager.fragments.filterIsInstance<UserListTabFragment>().single()
        waitFor { users.adapter.models.any { (it as? RecommendUserVH)?.nick == "user13800005401" } }

        // The bottom bar switches to moments and back to the rooms.
        main.binding.llTabThree.performClick()
        shows(2, "动态", View.GONE)
        main.binding.llTabOne.performClick()
        shows(0, "首页", View.GONE)
        // The action brings the open main screen back to the users tab.
        controller.newIntent(APPModuleService.getInstance().intentForMain(app, MainActivity.ACTION_USER_LIST))
        shows(1, "缘分", View.VISIBLE)
    }

    @Test
    fun theHeaderSearchFindsUsersByNicknameAndAnEmptySearchAsksForOne() {
        JobSession.user("13800005501", 2)
        JobSession.user("13800005502", 2)
        TestBackend.state().userByPhone("13800005501")!!.getAsJsonObject("profile").addProperty("nick", "月亮姑娘")
        JobSession.user("13800005510", 1)
        JobSession.signIn("13800005510")
        val app = RuntimeEnvironment.getApplication()
        val main = open(MainActivity::class.java, APPModuleService.getInstance().intentForMain(app, MainActivity.ACTION_USER_LIST))
        main.binding.ivMenu.performClick()
        val search = open(UserAccountSearchActivity::class.java, shadowOf(app).nextStartedActivity)

        // Nothing typed: the field's hint is the answer. A second tap within a second is taken for a double tap.
        search.binding.actionText.performClick()
        assertEquals(search.binding.inputEdit.hint.toString(), toast())

        Thread.sleep(1100) // the action's listener takes taps a second apart, by the wall clock
        search.binding.inputEdit.setText("月亮")
        search.binding.actionText.performClick()
        val results = search.supportFragmentManager.fragments.filterIsInstance<UserAccountSearchResultFragment>().single()
        val list = results.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { (list.adapter as ModelAdapter<*>).models.isNotEmpty() }
        assertEquals(listOf("月亮姑娘"), (list.adapter as ModelAdapter<*>).models.map { (it as UserAccountSearchResultVH).user.profile.nick })
    }

    /** Taps the row at this position of a dialog's list where it takes taps. */
    private fun tapRow(list: RecyclerView, position: Int) {
        layOut(list)
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(list.findViewHolderForAdapterPosition(position)!!.itemView)!!.performClick()
        JobSession.idle()
    }

    @Test
    fun aMatchmakerOpensAFriendsRoomFromTheListsButtonAndLandsInIt() {
        val me = JobSession.user("13800005601", 2)
        TestBackend.state().user(me).addProperty("type", 2)
        JobSession.signIn("13800005601")
        val main = open(MainActivity::class.java, APPModuleService.getInstance().intentForMain(RuntimeEnvironment.getApplication()))
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<EvvaNixRoomFragment>().single()

        // The create button offers the room types she may open; she picks the friends room and
        // starts. With the room kinds not yet known, the app says so and fetches them: she starts again.
        fun chooseFriendsRoom() {
            fragment.binding!!.createRoomButton.performClick()
            JobSession.idle()
            val choose = main.supportFragmentManager.findFragmentByTag(ShowCreateRoomDialog.TAG) as ShowCreateRoomDialog
            val binding = choose.createBinding() as ShowCreateRoomBinding
            tapRow(binding.recyclerView, 0)
            binding.secondaryTextView.performClick()
            JobSession.idle()
        }
        chooseFriendsRoom()
        if (main.supportFragmentManager.findFragmentByTag("CreateThreeRoom") == null) {
            assertEquals("房间类型列表为空，请重试", toast())
            waitFor { RuntimeParametersUtil.dialogCreateRoomAdapterBeans.isNotEmpty() }
            chooseFriendsRoom()
        }

        // The next dialog lists the room kinds; she picks the first and lands in her new room.
        val kinds = main.supportFragmentManager.findFragmentByTag("CreateThreeRoom") as CreateRoomDialogFragment
        tapRow((kinds.createBinding() as app.databinding2.RecyclerBinding).recyclerView, 0)
        waitFor { nextScreen() == RoomThreeActivity::class.java.name }
        val room = RoomApiRoutes.rooms(TestBackend.state()).rooms.values.single { it.get("_owner").asString == me }
        assertEquals(RuntimeParametersUtil.dialogCreateRoomAdapterBeans.first().type, room.get("type").asInt)
        assertEquals(room.get("_id").asString, RoomThreeVM.getInstance().roomDataProxy.roomId)
    }
}
