package com.app.user.account.ui.login.password

import android.view.View
import backend.TestBackend
import backend.UserApiRoutes
import com.app.user.UserManager
import com.app.user.account.ui.login.verification_code.LoginScreens
import com.app.user.account.ui.login.verification_code.VerificationActivity
import com.app.user.account.ui.login.verification_code.aSecondLater
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.toastText
import com.mitezo.blind.date.ui.activity.MainActivity
import encrypt.PasswordEncryptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.StartHelper

/**
 * Logging in with a password: a phone with a password set gets the password screen (user_login_info),
 * a wrong password shows the server's message, the right one opens the main screen; a forgotten
 * password is reset with an SMS code and the new one logs in.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginJobTest {
    private val start = StartHelper()
    private val screens = LoginScreens(start)
    private val phone = "13800002201"
    private lateinit var userId: String

    @Before
    fun setUp() {
        screens.signedOut()
        userId = JobSession.user(phone, 1)
        UserApiRoutes.accounts(TestBackend.state()).passwords[userId] = PasswordEncryptor.encryptPassword("old-secret")
    }

    @After
    fun tearDown() = JobSession.close(start)

    private fun submit(screen: PasswordLoginActivity, password: String) {
        aSecondLater()
        screen.binding.passwordEdit.setText(password)
        tap(screen.binding.submitButton)
    }

    @Test
    fun phoneWithPassword_wrongPasswordIsRefused_rightOneLogsIn() {
        val password = screens.afterPhone(screens.hub(), phone) as PasswordLoginActivity
        // The field asks for the password set before; the forget button shows.
        assertEquals("请输入原先设置的登录密码", password.binding.passwordEdit.hint.toString())
        assertEquals(View.VISIBLE, password.binding.forgetButton.visibility)
        submit(password, "wrong-secret")
        JobSession.waitFor { toastText() == "手机号或密码错误" }
        assertTrue(start.top() is PasswordLoginActivity)

        submit(password, "old-secret")
        assertEquals(MainActivity::class.java, start.leave(password)!!.javaClass)
        assertEquals(userId, UserManager.instance.getUserInfo()!!._id)
    }

    @Test
    fun forgottenPassword_isResetWithTheSmsCode_andTheNewOneLogsIn() {
        val password = screens.afterPhone(screens.hub(), phone) as PasswordLoginActivity
        password.binding.forgetButton.performClick()
        val (verification, code) = screens.sentCode(start.leave(password) as VerificationActivity, phone)
        screens.typeCode(verification, code)
        val reset = start.leave(verification) as PasswordLoginActivity
        // The reset screen asks for a new password and offers no forget button.
        assertEquals("请输入新密码", reset.binding.passwordEdit.hint.toString())
        assertEquals(View.GONE, reset.binding.forgetButton.visibility)

        submit(reset, "new-secret")
        assertEquals(MainActivity::class.java, start.leave(reset)!!.javaClass)
        assertEquals(PasswordEncryptor.encryptPassword("new-secret"), UserApiRoutes.accounts(TestBackend.state()).passwords[userId])
        assertEquals(userId, UserManager.instance.getUserInfo()!!._id)
    }
}
