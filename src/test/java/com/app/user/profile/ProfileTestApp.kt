package com.app.user.profile

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import app.config.AppConfig
import backend.TestBackend
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import com.basic.PageManager
import com.basic.network.RetrofitClient
import com.google.gson.Gson
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import start.StartHelper
import token.TokenManager
import java.time.Duration

/**
 * What the app's start does before a profile screen runs (context, key-value store, HTTP client on
 * the backend stand-in), and a user logged in as a login leaves the app.
 */
object ProfileTestApp {
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        KvStore.init(app)
        TestBackend.start()
        PageManager.registerLifecycleCallbacks(app)
        RetrofitClient.setConfig(AppConfig.instance)
    }

    /** A registered user with this phone (and nick), logged in on this device. */
    fun login(phone: String, nick: String): QueryUserResponseBean {
        val login = StartHelper.login(phone, 0)
        login.getAsJsonObject("user").getAsJsonObject("profile").addProperty("nick", nick)
        TokenManager.saveToken(login.get("token").asString, login.get("refresh_token").asString)
        val user = Gson().fromJson(login.getAsJsonObject("user"), QueryUserResponseBean::class.java)
        // As saveUserInfo does, short of handing the VIP expiry to the member manager.
        (UserManager.instance as UserManagerImpl).setUserInfo(user)
        return user
    }

    /** Another registered user (not logged in here): its id. */
    fun user(phone: String, nick: String): String {
        val user = TestBackend.state().addUser(phone)
        user.addProperty("status", 0)
        user.getAsJsonObject("profile").addProperty("nick", nick)
        return user.get("_id").asString
    }

    private val hosts = mutableListOf<ActivityController<FragmentActivity>>()

    /** A screen to host a view model, as the profile screens host theirs; closed by [stop]. */
    fun host(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().also { hosts += it }.get()

    /** Closes the hosts, so later tests find no screens of this one open. */
    fun stop() {
        hosts.forEach { it.pause().stop().destroy() }
        hosts.clear()
    }

    /** Lets the HTTP calls answer and the main looper run what they posted (2 s: a loaded machine is slow). */
    fun idle() {
        repeat(40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
