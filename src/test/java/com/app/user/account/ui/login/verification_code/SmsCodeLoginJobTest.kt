package com.app.user.account.ui.login.verification_code

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.base.fragment.MmkvCache
import app.basic.toast.KvStore
import backend.TestBackend
import backend.UserApiRoutes
import com.app.sdk.im.IMManager
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import com.app.user.account.ui.login.NormalLoginActivity
import com.app.user.account.ui.login.phone.PhoneLoginActivity
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.MainActivity
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.toastText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.JobSession
import start.StartHelper
import token.TokenManager
import java.time.Duration

/** The text of the newest toast (the app's toasts carry it in a view of their own). */
/** A second passes, as between a user's taps (the app's click listeners drop a tap within a second of the last). */
internal fun aSecondLater() {
    Thread.sleep(1000)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The login screens as the user goes through them, for the login and register job tests. */
internal class LoginScreens(private val start: StartHelper) {
    /** The app's start with nobody logged in on this device. */
    fun signedOut() {
        JobSession.start()
        TokenManager.clearToken()
        (UserManager.instance as UserManagerImpl).setUserInfo(null)
        MmkvCache.getInstance().remove("loginInfo")
    }

    /** As on a fresh install: no consent given yet (the hub asks for it). */
    fun freshInstall() {
        MmkvCache.getInstance().getKv().putBoolean("MMKV_KEY_IS_FIRST_ENTER_LOGIN", true)
        KvStore.putBoolean("isAgreeProtocol", false)
    }

    /** Launches the app to the login hub, past the consent a fresh install asks for. */
    fun hub(): NormalLoginActivity {
        val hub = start.launch() as NormalLoginActivity
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.agreeButton)?.performClick()
        return hub
    }

    /** From the login hub to the code screen of this phone, with the code the backend sent. */
    fun codeScreen(hub: NormalLoginActivity, phone: String): Pair<VerificationActivity, String> =
        sentCode(afterPhone(hub, phone) as VerificationActivity, phone)

    /** From the login hub through the phone screen: the screen the app chose for this phone. */
    fun afterPhone(hub: NormalLoginActivity, phone: String): Any? {
        hub.binding.agreementCheck.isChecked = true
        tap(hub.binding.submitText)
        val login = start.settle() as PhoneLoginActivity
        login.binding.phoneInput.setText(phone)
        login.binding.loginText.performClick()
        return start.leave(login)
    }

    /** The code screen with the code the backend sent to this phone. */
    fun sentCode(verification: VerificationActivity, phone: String): Pair<VerificationActivity, String> {
        val codes = UserApiRoutes.accounts(TestBackend.state()).smsCodes
        JobSession.waitFor { codes.containsKey(phone) }
        return verification to codes[phone]!!
    }

    fun typeCode(screen: VerificationActivity, code: String) {
        screen.binding.codeEditText.setText("")
        screen.binding.codeEditText.setText(code)
    }
}

/**
 * Logging in with the phone number and an SMS code, from the login hub of a fresh install: the
 * privacy consent reports the device as active, the phone screen sends a code, a wrong code shows
 * the server's message, the right one logs in (token saved, IM connected) and opens the main
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
class SmsCodeLoginJobTest {
    private val start = StartHelper()
    private val screens = LoginScreens(start)

    @Before
    fun setUp() = screens.signedOut()

    @After
    fun tearDown() = JobSession.close(start)

    @Test
    fun registeredUser_wrongCodeIsRefused_rightCodeLogsInToTheMainScreen() {
        val phone = "13800002001"
        val userId = JobSession.user(phone, 2)
        screens.freshInstall()
        val hub = start.launch() as NormalLoginActivity

        // A fresh install asks for consent first; agreeing reports the device as active.
        val consent: Dialog = ShadowDialog.getLatestDialog()
        consent.findViewById<View>(R.id.agreeButton)!!.performClick()
        val active = UserApiRoutes.accounts(TestBackend.state()).activeDevices
        JobSession.waitFor { active.isNotEmpty() }

        val (verification, code) = screens.codeScreen(hub, phone)
        screens.typeCode(verification, if (code == "0000") "1111" else "0000")
        JobSession.waitFor { toastText() == "验证码错误" }
        assertTrue(start.top() is VerificationActivity)

        screens.typeCode(verification, code)
        assertEquals(MainActivity::class.java, start.leave(verification)!!.javaClass)
        // No login screen stays under the main screen (Back from it leaves the app).
        assertEquals(listOf(MainActivity::class.java), start.controllers.map { it.get() }.filterNot { it.isFinishing }.map { it.javaClass })
        assertEquals(userId, UserManager.instance.getUserInfo()!!._id)
        assertTrue(TestBackend.state().toString(), TokenManager.getToken().isNotEmpty())
        JobSession.waitFor { IMManager.connectionStatus == ConnectionStatus.CONNECTED }
    }

    @Test
    fun theCodeIsSentAgainOnceTheCountdownEnds_andTheNewOneLogsIn() {
        val phone = "13800002002"
        val userId = JobSession.user(phone, 2)
        val (verification, _) = screens.codeScreen(screens.hub(), phone)
        val resend = verification.binding.thirdTextView
        JobSession.waitFor { !resend.isEnabled }

        // A minute later the button asks to send again; the backend sends a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("重新发送", resend.text.toString())
        val codes = UserApiRoutes.accounts(TestBackend.state()).smsCodes
        codes.remove(phone)
        aSecondLater()
        tap(resend)
        JobSession.waitFor { codes.containsKey(phone) }

        screens.typeCode(verification, codes[phone]!!)
        assertEquals(MainActivity::class.java, start.leave(verification)!!.javaClass)
        assertEquals(userId, UserManager.instance.getUserInfo()!!._id)
    }

    @Test
    fun theCodeSentStillLogsInAfterTheScreenTurns() {
        val phone = "13800002003"
        val userId = JobSession.user(phone, 2)
        val (verification, code) = screens.codeScreen(screens.hub(), phone)

        // The phone turns: the screen is made again, and no second code replaces the one sent.
        val turned = start.controllers.first { it.get() === verification }.recreate().get() as VerificationActivity
        repeat(30) { JobSession.idle(); Thread.sleep(50) }
        assertEquals(code, UserApiRoutes.accounts(TestBackend.state()).smsCodes[phone])

        screens.typeCode(turned, code)
        assertEquals(MainActivity::class.java, start.leave(turned)!!.javaClass)
        assertEquals(userId, UserManager.instance.getUserInfo()!!._id)
    }
}
