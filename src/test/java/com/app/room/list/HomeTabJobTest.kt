package com.app.room.list

import adapter.ModelAdapter
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base2.PrivacyAgreement
import backend.RoomTwoApiRoutes
import backend.TestBackend
import backend.UserApiRoutes
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.im.ui.conversation.ConversationActivity
import com.app.room.three.RoomThreeActivity
import com.app.room.three.RoomThreeVM
import com.app.room.two.RoomTwoActivity
import com.app.room.two.list.RoomTwoListActivity
import com.app.room.two.list.RoomTwoListVH
import com.app.room.video_call.list.PrivacyVideoActivity
import com.app.user.UserManager
import com.app.user.account.ui.search.UserAccountSearchActivity
import com.app.user.account.ui.search.UserAccountSearchResultFragment
import com.app.user.account.ui.tab_user_list.RecommendUserVH
import com.app.user.account.ui.tab_user_list.UserListTabFragment
import com.app.user.beans.LoginResponseBean
import com.app.user.dynamic.ui.recommend.EvvaNixPostsVH
import com.blind.date.pan.xin.R
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mitezo.blind.date.ui.activity.MainActivity
import dynamic.DynamicListFragment
import dynamic.VideoMatchVH
import evvanix.room.list.EvvaNixRoomFragment
import evvanix.room.list.RoomListTitleVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.JobSession.nextScreen
import start.JobSession.waitFor
import start.StartHelper

/**
 * The 首页 tab from the app's start: its rows show their rooms and a tap on each kind of
 * row enters its room; the strip's "more" lists the two-person rooms; the exclusive-video banner;
 * the 缘分 rows' 私聊 and the user search's results; the moments tab's blind-date posts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeTabJobTest {
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        JobSession.close(start)
        JobSession.closeRoomThree()
    }

    /** A registered man logged in on this phone, consent given, as a login leaves the app. */
    private fun loggedIn(phone: String): String {
        val id = JobSession.user(phone, 1)
        PrivacyAgreement.agree()
        UserManager.instance.onLogin(Gson().fromJson(StartHelper.login(phone, 0), LoginResponseBean::class.java))
        return id
    }

    /** An open three-person room of this matchmaker with a woman on her seat. */
    private fun threeRoom(roomId: String, ownerPhone: String, femalePhone: String) =
        MainScreenJobTest.openRoom(ownerPhone, roomId).addProperty("_female", JobSession.user(femalePhone, 2))

    /** An open two-person room of this anchor, the anchor in it. */
    private fun twoRoom(roomId: String, ownerPhone: String) {
        val owner = JobSession.user(ownerPhone, 2)
        val room = JsonObject()
        room.addProperty("_id", roomId)
        room.addProperty("name", "channel_$roomId")
        room.addProperty("type", 0)
        room.addProperty("status", 0)
        room.addProperty("income", 0)
        room.addProperty("option", 0)
        room.addProperty("_owner", owner)
        room.add("_mic", JsonNull.INSTANCE)
        room.addProperty("created_at", TestBackend.state().now())
        val rooms = RoomTwoApiRoutes.liveRooms(TestBackend.state())
        rooms.rooms[roomId] = room
        rooms.members[roomId] = linkedSetOf(owner)
    }

    private fun banner(image: String) = TestBackend.state().banners.add(JsonObject().apply {
        addProperty("position", 1)
        addProperty("image_url", image)
        addProperty("redirect_url", "http://media.test/event")
    })

    private fun main(): MainActivity = start.launch() as MainActivity

    private fun homeList(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<EvvaNixRoomFragment>().single().binding!!.recyclerView

    private fun models(list: RecyclerView) = (list.adapter as ModelAdapter<*>).models

    /** The row at this position, scrolled into view and laid out as the next frame does. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        JobSession.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The texts a user reads in this view: its shown text views with their size. */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> if (v.height > 0 && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nick(phone: String) = "user$phone"

    @Test
    fun theHomeRowsShowTheirRoomsAndTheBanner_andATapOnAThreePersonRoomEntersIt() {
        threeRoom("homeRoom1", "13800025001", "13800025011")
        threeRoom("homeRoom2", "13800025002", "13800025012")
        threeRoom("homeRoom3", "13800025003", "13800025013")
        banner("http://media.test/b1.jpg")
        banner("http://media.test/b2.jpg")
        loggedIn("13800025100")
        val list = homeList(main())
        waitFor { models(list).any { it is BannerVH } }

        // The title row above them tells how many women are on the seats.
        val title = row(list, models(list).indexOfFirst { it is RoomListTitleVM })
        assertTrue(texts(title).toString(), "有3位女嘉宾正在找对象" in texts(title))

        // Each row of two rooms shows, for each room, the woman on the seat, the kind and the matchmaker.
        fun roomRow(n: Int) = models(list).filterIsInstance<RoomTwoVH>()[n]
        assertEquals(2, models(list).count { it is RoomTwoVH })
        val first = row(list, models(list).indexOf(roomRow(0)))
        assertTrue(first.height > 0)
        assertTrue(texts(first).containsAll(listOf(nick("13800025011"), nick("13800025001"), nick("13800025012"), nick("13800025002"), "公开")))
        val second = row(list, models(list).indexOf(roomRow(1)))
        assertTrue(texts(second).containsAll(listOf(nick("13800025013"), nick("13800025003"))))
        assertEquals(View.INVISIBLE, (roomRow(1).binding as databinding.RoomTwoVhBinding).layoutRoom2.root.visibility)

        // The banner row has its size, and so has its image.
        val bannerRow = row(list, models(list).indexOfFirst { it is BannerVH })
        val pages = (models(list).filterIsInstance<BannerVH>().single().binding as app.databinding2.RoomBannerBinding).bannerView.getChildAt(0) as RecyclerView
        assertTrue(bannerRow.height >= 100)
        assertTrue(pages.getChildAt(0).height >= 100)

        // A tap on a room enters it.
        row(list, models(list).indexOf(roomRow(1)))
        (roomRow(1).binding as databinding.RoomTwoVhBinding).layoutRoom1.root.performClick()
        waitFor { nextScreen() == RoomThreeActivity::class.java.name }
        assertEquals("homeRoom3", RoomThreeVM.getInstance().roomDataProxy.roomId)
    }

    @Test
    fun theTwoPersonStripShowsItsRooms_aTapEntersOne_andItsMoreListsThemAll() {
        twoRoom("homeLive1", "13800025201")
        twoRoom("homeLive2", "13800025202")
        val me = loggedIn("13800025200")
        val main = main()
        val list = homeList(main)
        waitFor { models(list).any { it is RoomTwoRecommendListVH } }

        // The strip draws a row for each room, with its anchor's nick.
        val strip = row(list, models(list).indexOfFirst { it is RoomTwoRecommendListVH })
        val stripBinding = models(list).filterIsInstance<RoomTwoRecommendListVH>().single().binding as databinding.RoomTwoRecommendBannerBinding
        assertTrue(strip.height in 1 until list.height)
        assertEquals(2, stripBinding.recyclerView.childCount)
        assertEquals(listOf(true, true), listOf(nick("13800025201"), nick("13800025202"))
            .mapIndexed { i, nick -> texts(stripBinding.recyclerView.getChildAt(i)).contains(nick) })

        // A tap on the second enters that room.
        stripBinding.recyclerView.getChildAt(1).performClick()
        waitFor { RoomTwoApiRoutes.liveRooms(TestBackend.state()).members["homeLive2"]!!.contains(me) }
        waitFor { nextScreen() == RoomTwoActivity::class.java.name }

        // "More" opens the list of the two-person rooms; a tap on a row there enters its room.
        fun more(v: View): View? = if (v is TextView && v.text == "更多") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { more(g.getChildAt(it)) } }
        more(strip)!!.performClick()
        val roomList = start.settle() as RoomTwoListActivity
        val rooms = roomList.binding.recyclerView
        waitFor { (rooms.adapter as ModelAdapter<*>).models.size == 2 }
        val roomRow = row(rooms, 0)
        assertEquals(RoomTwoListVH::class.java, models(rooms)[0].javaClass)
        assertTrue(texts(roomRow).contains(nick("13800025201")))
        roomRow.performClick()
        waitFor { RoomTwoApiRoutes.liveRooms(TestBackend.state()).members["homeLive1"]!!.contains(me) }
        waitFor { nextScreen() == RoomTwoActivity::class.java.name }
    }

    @Test
    fun theExclusiveVideoBannerShowsEachViewInItsPlace_andOpensTheVideoList() {
        threeRoom("homeRoom9", "13800025301", "13800025311")
        loggedIn("13800025300")
        val list = homeList(main())
        waitFor { models(list).any { it is VideoBannerVH } }
        val bannerRow = row(list, models(list).indexOfFirst { it is VideoBannerVH })
        assertTrue(bannerRow.height in 1 until list.height)
        // Its texts, images and the match view each have a place of their own.
        val banner = models(list).filterIsInstance<VideoBannerVH>().single().binding as app.databinding2.ContentBaseBinding
        val parts = listOf(banner.bottomText, banner.titleText, banner.rightImage, banner.leftImage, banner.contentFrame)
        fun box(v: View) = Rect().also { v.getHitRect(it) }
        assertEquals(listOf("专属视频", "视频通话"), texts(bannerRow))
        parts.forEach { a -> parts.forEach { b -> assertTrue("$a lies on $b", a === b || !Rect.intersects(box(a), box(b))) } }
        bannerRow.performClick()
        waitFor { nextScreen() == PrivacyVideoActivity::class.java.name }
    }

    @Test
    fun theExclusiveVideoBannersFacesGoRoundWithAFaceAlwaysOnTheLeft() {
        threeRoom("homeRoom10", "13800025302", "13800025312")
        loggedIn("13800025303")
        val list = homeList(main())
        waitFor { models(list).any { it is VideoBannerVH } }
        row(list, models(list).indexOfFirst { it is VideoBannerVH })
        val banner = models(list).filterIsInstance<VideoBannerVH>().single().binding as app.databinding2.ContentBaseBinding
        val left = banner.contentFrame.getChildAt(0).requireViewById<ImageView>(R.id.leftImage)
        // A face shows for 3 s; over a whole round (the first face's left one is the last) none is blank.
        repeat((VideoMatchVH.buildMatchTypes().size + 1) * 30) {
            JobSession.idle()
            assertNotNull("blank left face after ${it * 100} ms", left.drawable)
        }
    }

    @Test
    fun theUsersTabsPrivateChatStartsTheChat_andTheSearchShowsEveryMatch() {
        val woman = JobSession.user("13800025401", 2)
        JobSession.user("13800025402", 2)
        TestBackend.state().user(woman).getAsJsonObject("profile").addProperty("nick", "月亮姑娘")
        TestBackend.state().userByPhone("13800025402")!!.getAsJsonObject("profile").addProperty("nick", "月亮妹妹")
        loggedIn("13800025400")
        val main = main()
        main.binding.llTabTwo.performClick()
        val users = main.supportFragmentManager.fragments.filterIsInstance<UserListTabFragment>().single()
        waitFor { users.adapter.models.any { (it as? RecommendUserVH)?.user?._id == woman } }

        // 私聊 on her row opens the chat with her.
        val row = users.adapter.models.first { (it as? RecommendUserVH)?.user?._id == woman }
        (row.binding as app.databinding.RecommendUserBindingBase).followButton.performClick()
        var chat: Intent? = null
        waitFor { chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; chat != null }
        assertEquals(ConversationActivity::class.java.name, chat!!.component!!.className)
        assertEquals(woman, chat!!.getStringExtra("targetId"))

        // The header's search finds both; both rows show in the list.
        main.binding.ivMenu.performClick()
        val search = start.settle() as UserAccountSearchActivity
        search.binding.inputEdit.setText("月亮")
        search.binding.actionText.performClick()
        val results = search.supportFragmentManager.fragments.filterIsInstance<UserAccountSearchResultFragment>().single()
        val found = results.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { models(found).size == 2 }
        row(found, 0)
        val shown = (0 until found.childCount).map { found.getChildAt(it) }.filter { it.height > 0 && it.top < found.height }
        assertEquals(2, shown.size)
        assertEquals(setOf("月亮姑娘", "月亮妹妹"), shown.flatMap { texts(it) }.filter { it.startsWith("月亮") }.toSet())
    }

    @Test
    fun theMomentsTabShowsTheBlindDatePosts_whenOnlyBlindDateIsOpen() {
        val poster = JobSession.user("13800025501", 2)
        val post = JsonParser.parseString("""{"_id":"post25501","age":30,"location":"上海","status":1,"visit_count":0}""").asJsonObject
        UserApiRoutes.posts(TestBackend.state())[poster] = post
        val state = TestBackend.state()
        state.runtimeParameters.addProperty("is_blind_date_open", 1)
        state.runtimeParameters.addProperty("is_one2one_banner_open", 0)
        state.runtimeParameterVersion = "home-" + System.nanoTime()
        loggedIn("13800025500")
        val main = main()
        waitFor { RuntimeParametersUtil.isEvvaNixOpen }

        // The tab asks for the posts as it shows (it resumes); its rows bind.
        main.binding.llTabThree.performClick()
        val moments = main.supportFragmentManager.fragments.filterIsInstance<DynamicListFragment>().single()
        val rows = moments.bannerAdapter
        waitFor { rows.models.any { it is EvvaNixPostsVH } }
        val list = moments.createBinding()!!.secondRecyclerView
        val row = row(list, rows.models.indexOfFirst { it is EvvaNixPostsVH })
        assertTrue(texts(row).any { it.startsWith("30岁 | 上海") })
    }
}
