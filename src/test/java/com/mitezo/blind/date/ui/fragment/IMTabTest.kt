package com.mitezo.blind.date.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.base.fragment.MmkvCache
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import app.config.AppConfig
import app.database.AppDatabaseHelper
import backend.IntimaciesApiRoutes
import backend.TestBackend
import backend.UserApiRoutes
import app.friendlist.ui.FriendListFragment
import com.app.business.app.APPModuleService
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.im.ui.recent_visitor.RecentVisitorsListActivity
import com.app.sdk.im.IMManager
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import com.app.user.account.ui.login.verification_code.LoginScreens
import com.basic.PageManager
import com.basic.network.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.meiqia.core.MQServiceDesk
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import com.mitezo.blind.date.ui.activity.MainActivity
import com.mitezo.blind.date.ui.activity.IMSystemNotificationActivity
import com.mitezo.blind.date.ui.fragment.im.CustomConversationListFragment
import io.rong.imlib.RongHub
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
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
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper
import token.TokenManager

/**
 * The IM tab: my chats with who wrote, what and our intimacy; the system notices it opens; my recent visitors (VIP
 * only); my friends; customer service, which answers right after a login.
 */
@RunWith(RobolectricTestRunner::class)
class IMTabTest {
    private val screens = mutableListOf<ActivityController<out FragmentActivity>>()
    private val start = StartHelper()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        KvStore.init(app)
        TestBackend.start()
        RetrofitClient.setConfig(AppConfig.instance)
        PageManager.registerLifecycleCallbacks(app)
        RongHub.reset()
        // The app's own store as a fresh install has it: the helper an earlier test made still holds that
        // test's database, whose stored profiles would name this test's users (the backend reuses ids).
        AppDatabaseHelper.instance?.close()
        AppDatabaseHelper.instance = null
    }

    /** Closes the screens and signs out, so later tests start from a fresh app. */
    @After
    fun tearDown() {
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.close(start)
    }

    /** Another registered user: its id. */
    private fun user(phone: String, nick: String): String {
        val user = TestBackend.state().addUser(phone)
        user.getAsJsonObject("profile").addProperty("nick", nick)
        return user.get("_id").asString
    }

    /** Logged in as the login flow leaves the app, its SDKs started and IM connected. */
    private fun signIn(phone: String): QueryUserResponseBean {
        val login = StartHelper.login(phone, 0)
        val user = Gson().fromJson(login.getAsJsonObject("user"), QueryUserResponseBean::class.java)
        TokenManager.saveToken(login.get("token").asString, login.get("refresh_token").asString)
        (UserManager.instance as UserManagerImpl).setUserInfo(user)
        MmkvCache.getInstance().putObject("loginInfo", user)
        APPModuleService.getInstance().initSdk(RuntimeEnvironment.getApplication())
        IMManager.connect()
        waitFor { IMManager.connectionStatus?.name == "CONNECTED" }
        return user
    }

    /** The IM tab as the main screen shows it. */
    private fun openImTab(): IMFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
        val tab = IMFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    private fun chatList(tab: IMFragment): CustomConversationListFragment {
        waitFor { tab.childFragmentManager.fragments.any { it is CustomConversationListFragment && it.isResumed } }
        return tab.childFragmentManager.fragments.filterIsInstance<CustomConversationListFragment>().single()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of the list that holds this view. */
    private fun rowOf(view: View): View =
        if (view.parent is androidx.recyclerview.widget.RecyclerView) view else rowOf(view.parent as View)

    /** The list's rows, each as the texts it shows. */
    private fun rows(list: CustomConversationListFragment): List<List<String>> {
        val recycler = list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(
            com.blind.date.pan.xin.R.id.rc_conversation_list)!!
        return (0 until recycler.childCount).map { texts(recycler.getChildAt(it)) }
    }

    @Test
    fun myChatsShowWhoWroteWhatAndOurIntimacy() {
        val xiaomei = user("13800000951", "小美")
        val me = signIn("13800000952")
        IntimaciesApiRoutes.addCoins(TestBackend.state(), xiaomei, me._id, 120)
        RongHub.sendMessage(Conversation.ConversationType.PRIVATE, xiaomei, me._id, TextMessage.obtain("周末一起看电影吗"))

        val list = chatList(openImTab())
        // The row: who wrote (fetched for the list), the latest message, one unread, and our
        // intimacy (120 coins) in degrees.
        waitFor { rows(list).any { "小美" in it && "12.0°C" in it } }
        val chat = rows(list).single { "小美" in it }
        assertTrue(chat.toString(), "周末一起看电影吗" in chat)
        assertTrue(chat.toString(), "1" in chat)
    }

    @Test
    fun theSystemNoticesEntryCountsNewNoticesAndOpensThem() {
        val visitor = user("13800000953", "阿杰")
        val me = signIn("13800000954")
        UserApiRoutes.addVisit(TestBackend.state(), me._id, visitor)

        val tab = openImTab()
        val list = chatList(tab)
        waitFor { list.systemNotifyView?.text.toString() == "有 1 条新消息" }
        // Tapping the entry opens the notices.
        rowOf(list.systemNotifyView!!).performClick()
        val opened = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(IMSystemNotificationActivity::class.java.name, opened.component!!.className)
        val notices = Robolectric.buildActivity(IMSystemNotificationActivity::class.java, opened).setup()
            .also { screens += it }.get()
        waitFor { notices.binding.listView.childCount > 0 }
        val notice = texts(notices.binding.listView.getChildAt(0))
        assertTrue(notice.toString(), "阿杰看过了你的主页" in notice)
        assertTrue(notice.toString(), "相亲小助手" in notice)
        // Read once opened: the entry no longer counts it.
        waitFor { list.systemNotifyView?.text.toString() == "暂无新消息" }
    }

    @Test
    fun theFriendsTabListsMyFriends() {
        val xiaomei = user("13800000955", "小美")
        val me = signIn("13800000956")
        UserApiRoutes.befriend(TestBackend.state(), me._id, xiaomei)

        val tab = openImTab()
        chatList(tab)
        tab.requireView().findViewById<View>(com.blind.date.pan.xin.R.id.friendTab)!!.performClick()
        waitFor { tab.childFragmentManager.fragments.any { it is FriendListFragment && it.isResumed } }
        val friends = tab.childFragmentManager.fragments.filterIsInstance<FriendListFragment>().single()
            .requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.blind.date.pan.xin.R.id.fragment_im_friend_list)!!
        waitFor { (0 until friends.childCount).any { "小美" in texts(friends.getChildAt(it)) } }
    }

    @Test
    fun afterTheTabComesBack_theFriendsTabShowsAFriendMadeSince() {
        val me = signIn("13800000962")
        val tab = openImTab()
        chatList(tab)
        // The tab leaves the screen and comes back, as from the back stack: its view is made anew.
        tab.parentFragmentManager.beginTransaction().detach(tab).commitNow()
        tab.parentFragmentManager.beginTransaction().attach(tab).commitNow()
        chatList(tab)
        UserApiRoutes.befriend(TestBackend.state(), me._id, user("13800000963", "小丽"))
        tab.requireView().findViewById<View>(com.blind.date.pan.xin.R.id.friendTab)!!.performClick()
        waitFor { tab.childFragmentManager.fragments.any { it is FriendListFragment && it.isResumed } }
        val friends = tab.childFragmentManager.fragments.filterIsInstance<FriendListFragment>().single()
            .requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.blind.date.pan.xin.R.id.fragment_im_friend_list)!!
        waitFor { (0 until friends.childCount).any { "小丽" in texts(friends.getChildAt(it)) } }
    }

    @Test
    fun theCustomerServiceEntryOpensTheServiceChatAsMe() {
        user("13800000957", "阿明")
        signIn("13800000957")
        // The service entry is switched on in the runtime parameters, fetched as a response's version asks.
        TestBackend.state().runtimeParameters.addProperty("is_open_message_custom_service", 1)
        TestBackend.state().runtimeParameterVersion = "im-cs"
        RuntimeParametersUtil.checkAndUpdate("im-cs")
        waitFor { RuntimeParametersUtil.getRuntimeParameter().is_open_message_custom_service == 1 }

        val tab = openImTab()
        val list = chatList(tab)
        waitFor { list.customerServiceView != null }
        rowOf(list.customerServiceView!!).performClick()
        val opened = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(MQConversationActivity::class.java.name, opened.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val client = opened.getSerializableExtra(MQConversationActivity.EXTRA_CLIENT_INFO) as Map<String, String>
        assertEquals("阿明", client["name"])
    }

    @Test
    fun rightAfterHeLogsIn_customerServiceAnswersWhatHeWrites() {
        val login = LoginScreens(start)
        login.signedOut()
        val me = JobSession.user("13800000961", 1)
        TestBackend.state().user(me).getAsJsonObject("profile").addProperty("nick", "阿亮")
        // The service entry is switched on in the runtime parameters, fetched as a response's version asks.
        TestBackend.state().runtimeParameters.addProperty("is_open_message_custom_service", 1)
        TestBackend.state().runtimeParameterVersion = "cs-login"

        // He logs in with the SMS code, and taps 消息, then 在线客服.
        val (verification, code) = login.codeScreen(login.hub(), "13800000961")
        login.typeCode(verification, code)
        // The tab adds its service entry as its view is made, with the main screen (which makes all its tabs),
        // from the parameters that the login's answers fetch: fetched before the main screen shows.
        waitFor { RuntimeParametersUtil.getRuntimeParameter().is_open_message_custom_service == 1 }
        val main = start.leave(verification) as MainActivity
        main.binding.llTabFour.performClick()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<IMFragment>().single()
        val list = chatList(tab)
        waitFor { list.customerServiceView != null }
        rowOf(list.customerServiceView!!).performClick()
        val service = start.leave(main) as MQConversationActivity

        firstOf(service.window.decorView, EditText::class.java)!!.setText("充值没到账")
        firstOf(service.window.decorView, Button::class.java)!!.performClick()
        MQServiceDesk.agentReply(service, "您好，请提供订单号")
        waitFor { "在线客服: 您好，请提供订单号" in texts(service.window.decorView) }
        assertTrue("我: 充值没到账" in texts(service.window.decorView))
        // He is the desk's client (the login put him online).
        assertEquals(me, MQServiceDesk.getOnlineClientId())
    }

    private fun <T : View> firstOf(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstOf(view.getChildAt(it), type) }
        else -> null
    }

    /** The visitors screen as the tab's 最近访客 entry opens it. */
    private fun openVisitors(): RecentVisitorsListActivity {
        val tab = openImTab()
        val list = chatList(tab)
        rowOf(list.recentVisitorsView!!).performClick()
        val opened = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(RecentVisitorsListActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(RecentVisitorsListActivity::class.java, opened).setup().also { screens += it }.get()
    }

    @Test
    fun aVipSeesWhoVisitedHimAndAnotherManGetsThePayDialogInstead() {
        val visitor = user("13800000958", "阿杰")
        val vip = user("13800000959", "阿明")
        val other = user("13800000960", "阿强")
        // He bought VIP; it runs out tomorrow.
        TestBackend.state().user(vip).add("secure", JsonObject().apply { addProperty("vip_expired_at", System.currentTimeMillis() + 86_400_000L) })
        signIn("13800000959")
        // The visit is shown at its time, to the minute, in China's time.
        val minute = { java.text.SimpleDateFormat("MM-dd HH:mm").apply { timeZone = java.util.TimeZone.getTimeZone("GMT+8") }.format(TestBackend.state().now()) }
        val visitedAt = setOf(minute())
        UserApiRoutes.addVisit(TestBackend.state(), vip, visitor)
        UserApiRoutes.addVisit(TestBackend.state(), other, visitor)
        // The VIP offers come with the runtime parameters, fetched as a response's version asks.
        TestBackend.state().runtimeParameterVersion = "visitors"
        RuntimeParametersUtil.checkAndUpdate("visitors")
        waitFor { !RuntimeParametersUtil.vipPaymentOptions.isNullOrEmpty() }

        val his = openVisitors()
        waitFor { "阿杰" in texts(his.window.decorView) }
        assertTrue(texts(his.window.decorView).any { it in visitedAt + minute() })
        assertEquals(null, his.supportFragmentManager.findFragmentByTag("PayVipDialog"))
        screens.forEach { it.pause().stop().destroy() }
        screens.clear()

        IMManager.disconnect2()
        signIn("13800000960")
        val gated = openVisitors()
        waitFor { (gated.supportFragmentManager.findFragmentByTag("PayVipDialog") as? DialogFragment)?.isVisible == true }
        val pay = gated.supportFragmentManager.findFragmentByTag("PayVipDialog") as DialogFragment
        // It offers the server's VIP options.
        waitFor { RuntimeParametersUtil.vipPaymentOptions!!.all { "${it.days}天" in texts(pay.requireView()) } }
        // He closes it without paying: the page closes too.
        pay.dismiss()
        waitFor { gated.isFinishing }
    }
}
