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
import io.rong.imlib.RongHub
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

/** The IM session of a logged-in user: it connects with the user's IM id, and a kick by another device logs the user out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IMConnectionTest {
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

    @Test
    fun theUserConnectsAndIsLoggedOutWhenKickedOffline() {
        val login = StartHelper.login("13800000011", 0)
        val user = Gson().fromJson(login.getAsJsonObject("user"), QueryUserResponseBean::class.java)
        // Logged in: the login flow's token and user, as the app keeps them.
        TokenManager.saveToken(login.get("token").asString, login.get("refresh_token").asString)
        (UserManager.instance as UserManagerImpl).setUserInfo(user)
        signedIn = user
        MmkvCache.getInstance().putObject("loginInfo", user)
        hostController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = hostController!!.get()

        IMManager.connect()
        idle()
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
}
