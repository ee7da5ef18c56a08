package start

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.base2.PrivacyAgreement
import backend.TestBackend
import com.app.MainApplication
import com.basic.crash.CustomActivityOnCrash
import com.basic.crash.DefaultErrorActivity
import app.config.AppConfig
import com.app.business.network.ServiceTimeManager
import com.app.h5.WebActivity
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.main.splash.SplashActivity
import com.app.main.splash.UserProtocolDialog
import com.app.nav.push.PushMessageActivity
import com.app.sdk.buried_point.BuriedPointHelper
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import com.app.user.account.ui.in_jail.InJailActivity
import com.app.user.account.ui.login.NormalLoginActivity
import com.app.user.account.ui.login.phone.PhoneLoginActivity
import com.app.user.account.ui.register.RegisterActivity
import com.app.user.beans.LoginResponseBean
import com.blind.date.pan.xin.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mitezo.blind.date.ui.activity.MainActivity
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.JobSession.waitFor
import java.security.Permission
import token.TokenManager

/** The start's jobs, each from the launcher or the login screen as a phone runs it. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * Every test uses this number, so StartHelper.login reuses the backend's user for it when one
     * exists and only rewrites its status.
     */
    private val phone = "13800000001"
    /**
     * JUnit makes a new instance for each test, so the controllers list starts empty every time.
     */
    private val start = StartHelper()

    /** Nobody logged in, as on a fresh install (earlier tests of this run may have left a user). */
    @Before
    fun setUp() {
        TestBackend.start()
        signOut()
    }

    /** Closes the screens and signs out, so later tests start from a fresh app. */
    @After
    fun tearDown() {
        // Closes the newest screen first, as a back stack unwinds; any controller whose activity
        // is already destroyed is skipped, so each one is torn down once.
        start.controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        signOut()
    }

    private fun signOut() {
        TokenManager.clearToken()
        (UserManager.instance as UserManagerImpl).setUserInfo(null)
        // Reset because aPushPayloadSetsThePendingTarget reads this field right after building a
        // splash, and a value left by an earlier test would look as if it had just been set.
        MainApplication.pendingJumpTarget = ""
    }

    /** The user of this phone (status -1 unregistered, 0 registered) logged in on this phone, consent given. */
    private fun loggedIn(status: Int): JsonObject {
        val login = StartHelper.login(phone, status)
        PrivacyAgreement.agree()
        UserManager.instance.onLogin(Gson().fromJson(login, LoginResponseBean::class.java))
        return login.getAsJsonObject("user")
    }

    /**
     * The class of each activity the helper started, in start order; tests compare this list with
     * the expected sequence of screens.
     */
    private fun startedScreens() = start.controllers.map { it.get().javaClass }

    @Test
    fun loggedIn_launchReachesTheMainScreenWithItsTabs() {
        val login = StartHelper.login(phone, 0)
        PrivacyAgreement.agree()
        UserManager.instance.onLogin(Gson().fromJson(login, LoginResponseBean::class.java))
        // The cast fails the test if the launcher route comes to rest anywhere but the main
        // screen.
        val top = start.launch() as MainActivity
        assertTrue(top.tabs.isNotEmpty())
        assertEquals(View.VISIBLE, top.binding.llTabOne.visibility)
        // With n tabs, selecting index n-1 (the last tab) must move the pager to the same item.
        top.selectTab(top.tabs.size - 1)
        assertEquals(top.tabs.size - 1, top.binding.viewPager.currentItem)
    }

    @Test
    fun bannedUser_typingThePhoneOnTheLoginScreen_reachesTheJailScreen() {
        val user = StartHelper.login(phone, -2).getAsJsonObject("user")
        val jail = JsonObject()
        // 86,400,000 ms is one day, so the jail's active_time lies a day after now.
        jail.addProperty("active_time", System.currentTimeMillis() + 86_400_000)
        jail.addProperty("reason", "违规")
        // userByPhone returns the same object as user above, so the jail lands on the record the
        // status request reads.
        TestBackend.state().userByPhone(phone)!!.add("jail", jail)
        // Starts at the phone login screen directly rather than going through the launcher.
        val login = start.launch(PhoneLoginActivity.createIntent(RuntimeEnvironment.getApplication())) as PhoneLoginActivity
        login.binding.phoneInput.setText(phone)
        login.binding.loginText.performClick()
        var top = start.settle()
        // The status request answers on another thread: settle again until the next screen opens.
        for (i in 0 until 40) if (top is PhoneLoginActivity) { Thread.sleep(100); top = start.settle() }
        assertEquals(InJailActivity::class.java, top.javaClass)
        assertEquals("违规", top.intent.getStringExtra("reason"))
        // The jail screen gets the reason and the user's visible_id through its intent extras.
        assertEquals(user.get("visible_id").asString, top.intent.getStringExtra("visibleId"))
    }

    @Test
    fun firstStartLoggedOut_opensTheLoginScreenWithThePrivacyConsent_andTheModulesStartOnlyOnAgreeing() {
        // Work the modules keep until consent: the tracking helper joins the event bus (AppInitTask).
        EventBus.getDefault().let { if (it.isRegistered(BuriedPointHelper)) it.unregister(BuriedPointHelper) }
        // With nobody signed in and no consent given, the launcher route comes to rest on the
        // login screen.
        val login = start.launch() as NormalLoginActivity
        // The consent dialog is taken as Robolectric's most recently shown dialog.
        val consent = ShadowDialog.getLatestDialog() as UserProtocolDialog
        assertTrue(consent.isShowing)
        assertFalse(PrivacyAgreement.isAgreed())
        // Thanks to the unregister above, this check does not depend on what earlier tests left on
        // the bus.
        assertFalse(EventBus.getDefault().isRegistered(BuriedPointHelper))

        consent.findViewById<View>(R.id.agreeButton)!!.performClick()
        // Registration does not happen within the click itself, so the test polls for it instead
        // of asserting at once.
        waitFor { EventBus.getDefault().isRegistered(BuriedPointHelper) }
        assertFalse(consent.isShowing)
        assertTrue(PrivacyAgreement.isAgreed())
        // Agreeing closes the dialog but leaves the login screen open.
        assertFalse(login.isFinishing)
    }

    @Test
    fun loggedInButNotRegistered_launchReachesTheRegisterScreen() {
        // Status -1 is a logged-in user who has not registered.
        loggedIn(-1)
        assertEquals(RegisterActivity::class.java, start.launch().javaClass)
    }

    /**
     * The URL every push below targets; the assertions compare the opened web screen's KEY_URL
     * extra with it.
     */
    private val page = AppConfig.address("http://203.0.113.10:3880/rule")

    /** A push's payload as the notification hands it to the splash: open this web page. */
    private fun pushPayload(withTargetId: Boolean): String {
        // Each level of JSON is nested as a string: content is serialized into ext, and ext is
        // serialized into the rc object.
        val content = JSONObject().put("jump_instruction", 7).put("extraContent", JSONObject().put("redirect_url", page))
        val rc = JSONObject().put("id", "push-1").put("ext", JSONObject().put("content", content.toString()).toString())
        // tId is the target id; aPushPayloadSetsThePendingTarget shows that the splash records a
        // target only when this field is present.
        if (withTargetId) rc.put("tId", "system")
        return rc.toString()
    }

    @Test
    fun aPushOpensItsTargetOverTheMainScreenOnce() {
        loggedIn(0)
        val app = RuntimeEnvironment.getApplication()
        // A rong:// push: the payload under "rc" of the options.
        val push = Intent(app, SplashActivity::class.java).setData(Uri.parse("rong://${app.packageName}/conversationlist?isFromPush=true"))
            .putExtra("options", JSONObject().put("rc", pushPayload(true)).toString())
        // Expected route: splash, then the main screen, then the push screen, then the web page;
        // the push screen, at index 2, finishes itself.
        val top = start.launch(push)
        assertEquals(listOf(SplashActivity::class.java, MainActivity::class.java, PushMessageActivity::class.java,
            WebActivity::class.java), startedScreens())
        assertEquals(page, top.intent.getStringExtra(WebActivity.KEY_URL))
        assertTrue(start.controllers[2].get().isFinishing)

        // Back on the main screen, the target is not opened again.
        val main = start.controllers[1]
        // Pausing and resuming the main screen runs its resume path again; still having four
        // controllers after settling means nothing new was started.
        main.pause().resume()
        start.settle()
        assertEquals(4, start.controllers.size)
    }

    @Test
    fun aPushPayloadSetsThePendingTarget_butOnlyWithItsTargetId() {
        val app = RuntimeEnvironment.getApplication()
        // A vendor push: "rc" straight in the extras.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(app, SplashActivity::class.java).putExtra("rc", pushPayload(true))).create()
        // The pending target holds the payload's content string, so the redirect_url is read back
        // two levels down.
        assertEquals(page, JSONObject(JSONObject(MainApplication.pendingJumpTarget).getString("content"))
            .getJSONObject("extraContent").getString("redirect_url"))
        splash.destroy()

        // Cleared between the two cases, so that the second assertion sees only what the second
        // splash sets.
        MainApplication.pendingJumpTarget = ""
        val withoutTarget = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(app, SplashActivity::class.java).putExtra("rc", pushPayload(false))).create()
        assertEquals("", MainApplication.pendingJumpTarget)
        withoutTarget.destroy()
    }

    @Test
    fun aPushLinkOpensTheMainScreenUnderItsTarget_andCloses() {
        loggedIn(0)
        val info = JSONObject().put("jumpInstruction", 7).put("extra", JSONObject().put("redirectUrl", page))
        // The link's info uses different keys from the push payload (jumpInstruction and
        // extra.redirectUrl) and is URL-encoded into the info query parameter.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("pushlink://pushlink.example?info=" + Uri.encode(info.toString())))
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        // The handling activity is resolved from the manifest's intent filters, then set
        // explicitly, because StartHelper builds activities from the intent's component class
        // name.
        val found = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        start.launch(link.setClassName(found.packageName, found.name))
        // Compared as a set, because the order of these three starts is not checked.
        assertEquals(setOf(PushMessageActivity::class.java, MainActivity::class.java, WebActivity::class.java),
            startedScreens().toSet())
        assertEquals(page, start.controllers.single { it.get() is WebActivity }.get().intent.getStringExtra(WebActivity.KEY_URL))
        // Index 0 is the link screen, which has finished after opening its target.
        assertTrue(start.controllers[0].get().isFinishing)
    }

    @Test
    fun aSecondPushLinkWhileTheLinkScreenIsOpenOpensItsOwnTarget() {
        loggedIn(0)
        val app = RuntimeEnvironment.getApplication()
        fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse("pushlink://pushlink.example?info=" +
            Uri.encode(JSONObject().put("jumpInstruction", 7).put("extra", JSONObject().put("redirectUrl", url)).toString())))
            .setClassName(app.packageName, PushMessageActivity::class.java.name)
        val second = AppConfig.address("http://203.0.113.10:3880/help")
        // Built directly and added to the helper's controllers so that tearDown closes it too.
        val push = Robolectric.buildActivity(PushMessageActivity::class.java, link(page)).setup().also { start.controllers += it }
        // The second push reaches the open screen (singleTask) before it closes.
        push.newIntent(link(second))
        // A plain idle instead of settle: settle would take the started intents and build them,
        // while here they must stay queued for the check below.
        shadowOf(Looper.getMainLooper()).idle()
        // Drains started intents until none is left and keeps the URLs of web screens; each of the
        // two links must have produced one.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }
            .filter { it.component?.className == WebActivity::class.java.name }.map { it.getStringExtra(WebActivity.KEY_URL) }.toSet()
        assertEquals(setOf(page, second), opened)
    }

    @Test
    fun theStartLoadsNewRuntimeParametersAndTakesTheServerClock() {
        val state = TestBackend.state()
        // The backend clock runs three hours (3 × 3,600,000 ms) ahead, so taking the server clock
        // shows up as a large shift.
        state.clockOffsetMillis = 3 * 3_600_000L
        // nanoTime makes this version differ from any version an earlier test in this run set.
        state.runtimeParameterVersion = "start-" + System.nanoTime()
        state.runtimeParameters.addProperty("agora_app_id", "agora-of-this-run")
        loggedIn(0)
        start.launch()
        // Polls until the value set above has reached RuntimeParametersUtil.
        waitFor { RuntimeParametersUtil.agoraAppId == "agora-of-this-run" }
        // The phone goes to the home screen and back to the app.
        val main = start.controllers.last()
        main.pause()
        repeat(6) { JobSession.idle() }
        main.stop()
        JobSession.idle()
        main.restart().start().resume()
        // After the return to the app, its service time must be within 5,000 ms of the backend's
        // shifted clock.
        waitFor { Math.abs(ServiceTimeManager.getServiceTimeMillis() - state.now()) < 5_000 }
    }

    @Test
    fun theErrorScreenAfterACrashShowsTheDetailsAndRestartsAtTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        // As CustomActivityOnCrash opens it after a crash, with the config MainApplication applied.
        val crash = Intent(app, DefaultErrorActivity::class.java)
            .putExtra("com.basic.crash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")
            .putExtra("com.basic.crash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig())
        // Checks that the manifest declares the error screen before launching it.
        assertNotNull(app.packageManager.resolveActivity(crash, 0))
        val error = start.launch(crash) as DefaultErrorActivity
        error.binding.errorDetailsView.performClick()
        // The details dialog's message must contain the stack trace passed in the extras.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.contains("boom"))
        // The restart ends the process: the test keeps its JVM.
        System.setSecurityManager(object : SecurityManager() {
            // Allows every other permission check, so only exit is blocked.
            override fun checkPermission(perm: Permission) {}
            // System.exit calls checkExit, which throws here, so the restart click ends in a
            // SecurityException instead of stopping the JVM.
            override fun checkExit(status: Int) = throw SecurityException("exit")
        })
        try {
            assertThrows(SecurityException::class.java) { error.binding.restartButton.performClick() }
        } finally {
            // Removed in finally, so later tests run without this manager even when the assertion
            // fails.
            System.setSecurityManager(null)
        }
        start.settle()
        assertTrue(error.isFinishing)
        // The error screen is at index 0, so index 1 must be the splash that the restart started.
        assertEquals(SplashActivity::class.java, startedScreens()[1])
    }
}
