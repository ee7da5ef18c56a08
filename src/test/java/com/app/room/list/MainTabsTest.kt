/*
 * Tests the main screen's view models against TestBackend under Robolectric, with no screens
 * bound. setUp prepares the app holders, starts the backend and sets the Retrofit config before
 * every test. Each test first builds users with registeredUser, and then signs one in with signIn,
 * which also opens a host activity. It then drives a view model, collects what it emits through
 * events, and checks the first ModelListUpdate. tearDown destroys every host activity and clears
 * the token, so no login carries into the next test.
 */
package com.app.room.list

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.fragment.MmkvCache
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import app.config.AppConfig
import backend.RoomApiRoutes
import backend.TestBackend
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.room.RoomHelper
import com.app.room.RoomRepo
import com.app.room.list.dialog.ShowCreateRoomVM
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import com.app.user.account.ui.search.UserAccountSearchResultFVM
import com.app.user.account.ui.search.UserAccountSearchResultVH
import com.app.user.account.ui.tab_user_list.RecommendUserVH
import com.app.user.account.ui.tab_user_list.UserListTabFVM
import com.basic.PageManager
import com.basic.network.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import roomtype.dialog.RoomSelection
import roomtype.dialog.RoomType
import roomtype.dialog.RoomTypeItemModel
import start.JobSession.events
import start.JobSession.waitFor
import start.StartHelper
import token.TokenManager

/**
 * The main screen's tabs, through their view models as the tab screens call them (their bindings
 * wait for the module mappers): the room list, recommended users, user search, and opening a room.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    /**
     * Holds the activity from the latest signIn. It is lateinit, so reading it before any signIn
     * throws.
     */
    private lateinit var host: FragmentActivity

    /**
     * Keeps every activity controller built by signIn, so tearDown can close each one.
     * theRoomListShowsTheOpenRoomsTwoToARow signs in four times, so it leaves four here.
     */
    private val hosts = mutableListOf<org.robolectric.android.controller.ActivityController<FragmentActivity>>()

    /** Closes the screens and signs out, so later tests start from a fresh app. */
    @After
    fun tearDown() {
        // Reverses the lifecycle that setup() drove forward: pause, then stop, then destroy.
        hosts.forEach { it.pause().stop().destroy() }
        TokenManager.clearToken()
    }

    /**
     * Robolectric gives each test a fresh Application, so the context holders and stores are
     * initialised again on it here.
     */
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        KvStore.init(app)
        TestBackend.start()
        // As the app's start does (MainApplication.createHttpConfig).
        RetrofitClient.setConfig(AppConfig.instance)
        PageManager.registerLifecycleCallbacks(app)
    }

    /** A registered user on the backend stand-in with this nickname and gender (1 male, 2 female). */
    private fun registeredUser(phone: String, nick: String, gender: Int): JsonObject {
        // The nick, gender and avatar are written into the returned user object. signIn later
        // hands that same object to TestBackend.login and to Gson.
        val user = StartHelper.login(phone, 0).getAsJsonObject("user")
        val profile = user.getAsJsonObject("profile")
        profile.addProperty("nick", nick)
        profile.addProperty("gender", gender)
        // The avatar URL is built from the phone, so each user gets a different one.
        profile.add("avatar", JsonObject().apply { addProperty("url", "http://media.test/$phone.jpg") })
        return user
    }

    /** Logs the user in as the login flow leaves it and opens a screen to act from. */
    private fun signIn(user: JsonObject): QueryUserResponseBean {
        // TestBackend.login supplies the token pair that is saved. Gson maps the user JSON itself
        // into the bean that becomes the current user.
        val login = TestBackend.login(user)
        val bean = Gson().fromJson(user, QueryUserResponseBean::class.java)
        TokenManager.saveToken(login.get("token").asString, login.get("refresh_token").asString)
        (UserManager.instance as UserManagerImpl).setUserInfo(bean)
        MmkvCache.getInstance().putObject("loginInfo", bean)
        // setup() drives the activity through create, start and resume. The controller is recorded
        // in hosts before get() returns the activity.
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { hosts += it }.get()
        return bean
    }


    /**
     * Takes only the earliest ModelListUpdate and ignores any later ones. It throws if none has
     * arrived, which is why each caller runs waitFor first.
     */
    private fun firstUpdate(events: List<ListItem>) = events.first { it is ModelListUpdate } as ModelListUpdate

    @Test
    fun recommendedUsersShowTheOtherRegisteredUsers() {
        registeredUser("13800002101", "推荐小红", 2)
        val me = registeredUser("13800002102", "推荐小明", 1)
        signIn(me)

        val tab = UserListTabFVM()
        val events = events(tab)
        tab.requestData(isRefresh = true)
        waitFor { events.any { it is ModelListUpdate } }
        // Every model must be a RecommendUserVH; any other row type fails the cast. The signed-in
        // user's own nick must be missing from the list.
        val nicks = firstUpdate(events).models.map { (it as RecommendUserVH).nick }
        assertTrue(nicks.contains("推荐小红"))
        assertFalse(nicks.contains("推荐小明"))
    }

    @Test
    fun searchFindsUsersByPartOfTheirNickname() {
        registeredUser("13800002201", "搜索月亮", 2)
        registeredUser("13800002202", "搜索星星", 2)
        signIn(registeredUser("13800002203", "找人的", 1))

        val search = UserAccountSearchResultFVM()
        val events = events(search)
        search.search("月亮")
        waitFor { events.any { it is ModelListUpdate } }
        val found = firstUpdate(events).models.map { (it as UserAccountSearchResultVH).user.profile.nick }
        // Only the nick containing the query matches. The other user, who shares the prefix, is
        // excluded, and so is the searcher.
        assertEquals(listOf("搜索月亮"), found)
    }

    @Test
    fun anAdminPicksTheFriendsRoomAndOpensIt() {
        val admin = registeredUser("13800002301", "红娘", 2)
        // The type is set before signIn, so both the backend login and the user bean carry it.
        admin.addProperty("type", 2)
        val me = signIn(admin)

        // The room-type dialog offers what this user may open: an admin the three-person room.
        val choose = ShowCreateRoomVM()
        val events = events(choose)
        choose.onCreate()
        waitFor { events.any { it is ModelListUpdate } }
        val types = firstUpdate(events).models.map { it as RoomTypeItemModel }
        assertEquals(listOf("交友直播"), types.map { it.roomType })
        // Any View with the host as context serves for the click. Clicking the only item sets
        // selectedRoomType.
        types[0].clickListener.onClick(View(host))
        assertEquals(RoomType.SINGLE, choose.selectedRoomType)
        choose.protocolClickListener.onClick(View(host))
        assertEquals(RoomSelection.RoomSelectionNone, choose.roomSelectEvent.value)

        // With no room kinds known yet the dialog asks again; the answer brings the runtime
        // parameters. The next dialog lists their room kinds; the first is chosen.
        choose.updateRuntimeParametersByRequest()
        // Polls until the runtime parameters from the request have filled the adapter beans.
        // Calling first() earlier would throw.
        waitFor { RuntimeParametersUtil.dialogCreateRoomAdapterBeans.isNotEmpty() }
        val kind = RuntimeParametersUtil.dialogCreateRoomAdapterBeans.first().type
        RoomHelper().createRoom(host, kind)
        // Polls the backend's room map until a room owned by the signed-in admin exists. The next
        // line then reads that same room.
        waitFor { RoomApiRoutes.rooms(TestBackend.state()).rooms.values.any { it.get("_owner").asString == me._id } }
        val room = RoomApiRoutes.rooms(TestBackend.state()).rooms.values.first { it.get("_owner").asString == me._id }
        assertEquals(kind, room.get("type").asInt)
    }

    @Test
    fun theRoomListShowsTheOpenRoomsTwoToARow() {
        // Three matchmakers open rooms; one is closed again.
        val rooms = (1..3).map { i ->
            signIn(registeredUser("1380000240$i", "房主$i", 2).apply { addProperty("type", 2) })
            // A new owner is signed in before each create, so the three rooms have three different
            // owners. The !! make a failed create throw here.
            runBlocking { RoomRepo().createRoom(0, false) }.data!!.room!!._id
        }
        // The third room's status is changed directly in the backend state. Only the first two
        // rooms should then be listed.
        RoomApiRoutes.rooms(TestBackend.state()).rooms[rooms[2]]!!.addProperty("status", -1)
        signIn(registeredUser("13800002410", "看房的", 1))

        val list = EvvaNixVM()
        val events = events(list)
        list.requestData(true)
        waitFor { events.any { it is ModelListUpdate } }
        // Two open rooms should fill a single RoomTwoVH. onBind fills its two slots. listOfNotNull
        // drops an empty slot, so a row holding one room fails the set comparison. Comparing sets
        // makes the order of the two rooms irrelevant.
        val rows = firstUpdate(events).models.filterIsInstance<RoomTwoVH>()
        assertEquals(1, rows.size)
        rows[0].onBind()
        assertEquals(rooms.take(2).toSet(), listOfNotNull(rows[0].viewModel1, rows[0].viewModel2).map { it.room._id }.toSet())
    }
}
