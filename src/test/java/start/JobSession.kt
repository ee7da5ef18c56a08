package start

import android.Manifest
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.fragment.BaseActivity
import app.base2.PrivacyAgreement
import app.base2.ListItem
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import app.config.AppConfig
import app.databinding.LoadingDialogBinding
import backend.TestBackend
import com.app.business.user.QueryUserResponseBean
import com.app.room.three.RoomThreeVM
import com.app.sdk.im.IMManager
import com.app.user.UserManager
import com.app.user.beans.LoginResponseBean
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.network.RetrofitClient
import com.blind.date.pan.xin.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mitezo.blind.date.ui.activity.MainActivity
import io.rong.imkit.RongIM
import io.rong.imlib.RongHub
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import token.TokenManager
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * For the job tests of the rooms, calls, VIP and web pages: what the app's start does before those
 * screens run (HTTP client on the backend stand-in, IM), users logged in as a login leaves the app
 * (each sign-in reconnects IM as that user, as a phone of that user would be), and a screen of the
 * app's base class on top to act from, since the jobs' helpers ask the top screen for permissions
 * and dialogs.
 */
object JobSession {
    /** A screen on the app's base activity, with camera and microphone allowed. */
    class Screen : BaseActivity<LoadingDialogBinding>() {
        override fun getLayoutId() = R.layout.basic_loading_dialog

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val screens = mutableListOf<ActivityController<Screen>>()

    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        KvStore.init(app)
        TestBackend.start()
        RetrofitClient.setConfig(AppConfig.instance)
        PageManager.registerLifecycleCallbacks(app)
        RongHub.reset()
        RongIM.init(app, "app-key", true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** A registered user on the backend (not logged in here), with this gender (1 male, 2 female). */
    fun user(phone: String, gender: Int): String {
        val user = TestBackend.state().addUser(phone)
        user.addProperty("status", 0)
        user.getAsJsonObject("profile").addProperty("gender", gender)
        user.getAsJsonObject("profile").addProperty("nick", "user$phone")
        return user.get("_id").asString
    }

    /** Logs the user of this phone in on this device, connects IM and opens a screen; returns the screen. */
    fun signIn(phone: String): Screen {
        IMManager.disconnect2()
        val login = StartHelper.login(phone, 0)
        val user = Gson().fromJson(login.getAsJsonObject("user"), QueryUserResponseBean::class.java)
        TokenManager.saveToken(login.get("token").asString, login.get("refresh_token").asString)
        UserManager.instance.saveUserInfo(user)
        IMManager.connect()
        val screen = Robolectric.buildActivity(Screen::class.java).setup().also { screens += it }.get()
        idle()
        return screen
    }

    /**
     * The registered user of this phone ([user]) logged in on this phone as a login leaves it
     * (consent given), then the app started from the launcher: the main screen it reaches.
     */
    fun launchSignedIn(start: StartHelper, phone: String): MainActivity {
        PrivacyAgreement.agree()
        UserManager.instance.onLogin(Gson().fromJson(StartHelper.login(phone, 0), LoginResponseBean::class.java))
        return start.launch() as MainActivity
    }

    /** Closes the screens, signs out and disconnects IM, so later tests start from a fresh app. */
    fun stop() {
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        screens.clear()
        IMManager.disconnect2()
        TokenManager.clearToken()
    }

    /**
     * Closes the three-person room as the app does and waits until it has; a room view model that
     * closeRoom keeps (no RTC session joined) leaves its chat room and is cleared too, so the next
     * test starts with none.
     */
    fun closeRoomThree() {
        RoomThreeVM.closeRoom()
        waitFor { !RoomThreeVM.getInstance().isRtcJoined() }
        RoomThreeVM.getInstance().run { chatRoomManager.leaveChatRoom(); onCleared() }
        RoomThreeVM.setInstance(null)
    }

    /** Closes the screens the app opened (newest first) and the session, so later tests start from a fresh app. */
    fun close(start: StartHelper) {
        start.controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        stop()
    }

    /** A request that this user's own other phone sends to the backend; it must succeed (code 0). */
    fun fromAnotherPhone(userId: String, method: String, path: String, body: String = "{}") {
        val token = TestBackend.login(TestBackend.state().user(userId)).get("token").asString
        val http = URL(System.getProperty(TestBackend.SERVER_URL_PROPERTY) + path).openConnection() as HttpURLConnection
        http.requestMethod = method
        http.setRequestProperty("Authorization", "Bearer $token")
        http.setRequestProperty("Content-Type", "application/json")
        if (method != "DELETE") {
            http.doOutput = true
            http.outputStream.use { it.write(body.toByteArray()) }
        }
        val status = http.responseCode
        val answer = http.inputStream.use { String(it.readBytes()) }
        if (status != 200 || JsonParser.parseString(answer).asJsonObject.get("code").asInt != 0) throw AssertionError("$method $path: $answer")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Runs the main looper until the condition holds (the requests answer on other threads). */
    fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 500) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The UI events a list view model sends from now on, as its screen collects them. */
    fun events(vm: BaseViewModel): MutableList<ListItem> {
        val events = mutableListOf<ListItem>()
        vm.viewModelScope.launch { vm.uiEventFlow.collect { events.add(it) } }
        return events
    }

    /** The class name of the next screen the app asked to open, or null. */
    fun nextScreen(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
}
