package com.app.sdk.im

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import app.base.fragment.MmkvCache
import backend.TestBackend
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import token.TokenManager
import com.basic.PageManager
import com.google.gson.Gson
import io.rong.imkit.RongIM
import app.database.AppDatabaseHelper
import app.im.intercept.MessageInterceptorHub
import com.mitezo.blind.date.rongyun.bean.SystemNotificationMessageBean
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunCustomSystemMessage
import io.rong.imkit.IMCenter
import io.rong.imlib.RongHub
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import start.StartHelper
import java.time.Duration

/** The IM session of a logged-in user: it connects, a kick by another device logs the user out, and the system notices it receives are kept for the notices screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IMSessionTest {
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        KvStore.init(app)
        TestBackend.start()
        RongHub.reset()
        PageManager.registerLifecycleCallbacks(app)
        // As the app's IM setup does when the SDKs start.
        RongIM.init(app, "app-key", true)
    }

    /**
     * IMManager's page listener outlives this test in the shared sandbox and asks for the logged-in
     * user on every page change; leave one cached so later tests' pages find it.
     */
    @After
    fun tearDown() {
        (UserManager.instance as UserManagerImpl).setUserInfo(signedIn)
        hostController?.pause()?.stop()?.destroy()
    }

    private var hostController: ActivityController<FragmentActivity>? = null

    private var signedIn: QueryUserResponseBean? = null

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Logs the user in as the login flow leaves it, opens a screen and connects IM; returns the user. */
    private fun signInAndConnect(phone: String): QueryUserResponseBean {
        val login = StartHelper.login(phone, 0)
        val user = Gson().fromJson(login.getAsJsonObject("user"), QueryUserResponseBean::class.java)
        // Logged in: the login flow's token and user, as the app keeps them.
        TokenManager.saveToken(login.get("token").asString, login.get("refresh_token").asString)
        (UserManager.instance as UserManagerImpl).setUserInfo(user)
        signedIn = user
        MmkvCache.getInstance().putObject("loginInfo", user)
        hostController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        IMManager.connect()
        idle()
        return user
    }

    @Test
    fun theUserConnectsAndIsLoggedOutWhenKickedOffline() {
        val user = signInAndConnect("13800000011")
        val host = hostController!!.get()
        assertEquals(ConnectionStatus.CONNECTED, IMManager.connectionStatus)
        assertTrue(UserManager.instance.isLoggedIn())

        RongHub.kickOffline(user._id)
        idle()
        // Logged out: token and stored login gone, the screens closed.
        assertEquals("", TokenManager.getToken())
        assertNull(MmkvCache.getInstance().getKv().decodeString("loginInfo", null))
        assertEquals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT, IMManager.connectionStatus)
        assertTrue(host.isFinishing)
    }

    @Test
    fun systemNoticesAreKeptUnreadForTheUserAndAVisitAlsoCountsAsAVisitor() {
        // As the app's IM setup does: its message types and its interceptor.
        RongIMClient.registerMessageType(listOf(RongYunCustomSystemMessage::class.java))
        IMCenter.getInstance().setMessageInterceptor(MessageInterceptorHub.hub)
        val user = signInAndConnect("13800000012")
        val context = RuntimeEnvironment.getApplication()

        fun notice(json: String) = RongHub.sendMessage(Conversation.ConversationType.SYSTEM, "system", user._id,
            RongYunCustomSystemMessage(json.toByteArray()))
        notice("""{"content":"资料审核通过","extra":"{\"jump_instruction\":0}"}""")
        notice("""{"content":"有人看了你","extra":"{\"jump_instruction\":1,\"extraContent\":{\"visitor\":{\"_id\":\"2001\"},\"time\":1}}"}""")
        idle()

        assertEquals(2, AppDatabaseHelper.getImSystemNotificationUnReadSize(context, user._id))
        val stored = AppDatabaseHelper.getImSystemNotifications(context, user._id, 1, 20)
        assertEquals(listOf("有人看了你", "资料审核通过"), stored.map {
            Gson().fromJson(it.content, SystemNotificationMessageBean::class.java).content
        })
        assertEquals(1, AppDatabaseHelper.getImRecentVisitorUnReadSize(context, user._id))

        AppDatabaseHelper.setImSystemNotificationRead(context, user._id)
        assertEquals(0, AppDatabaseHelper.getImSystemNotificationUnReadSize(context, user._id))
    }
}
