/*
 * Signs a user in and opens SetPasswordActivity through StartHelper from the screen's started
 * intent. It sends a code to the account's phone, then confirms once with a wrong code, which must
 * store no password. It then confirms with the stored code, which must store the encrypted
 * password and close the screen. The start field holds the launched screens, and tearDown hands it
 * to JobSession.close.
 */
package com.mitezo.blind.date.ui.activity

import backend.TestBackend
import backend.UserApiRoutes
import com.app.user.account.ui.login.verification_code.aSecondLater
import encrypt.PasswordEncryptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.StartHelper

/** Setting a login password: a code is sent to the account's phone, and the password is stored once the code matches. */
@RunWith(RobolectricTestRunner::class)
class SetPasswordJobTest {
    private val start = StartHelper()
    private val phone = "13800002501"
    private lateinit var userId: String

    @Before
    fun setUp() {
        JobSession.start()
        userId = JobSession.user(phone, 2)
        val screen = JobSession.signIn(phone)
        SetPasswordActivity.start(screen)
        // start.launch builds the intent that SetPasswordActivity.start queued; top() later
        // returns that screen.
        start.launch(shadowOf(screen).nextStartedActivity)
    }

    @After
    fun tearDown() = JobSession.close(start)

    @Test
    fun theCodeSentToThePhoneConfirmsTheNewPassword() {
        val screen = start.top() as SetPasswordActivity
        assertEquals(phone, screen.binding.tvPhone.text.toString())
        screen.binding.tvSendCode.performClick()
        val codes = UserApiRoutes.accounts(TestBackend.state()).smsCodes
        JobSession.waitFor { codes.containsKey(phone) }
        val passwords = UserApiRoutes.accounts(TestBackend.state()).passwords

        screen.binding.etPassword.setText("secret1")
        // This always differs from the sent code: if the sent code is "0000" the test types
        // "1111", and otherwise it types "0000".
        screen.binding.etCode.setText(if (codes[phone] == "0000") "1111" else "0000")
        screen.binding.btnConfirm.performClick()
        JobSession.waitFor { toastText() == "验证码错误" }
        // A wrong code must leave no entry for this user in the backend's password map.
        assertNull(passwords[userId])

        aSecondLater()
        screen.binding.etCode.setText(codes[phone])
        screen.binding.btnConfirm.performClick()
        JobSession.waitFor { passwords[userId] != null }
        // The stored value equals encryptPassword("secret1"), so the backend receives the
        // encrypted form and not the typed text.
        assertEquals(PasswordEncryptor.encryptPassword("secret1"), passwords[userId])
        JobSession.waitFor { screen.isFinishing }
        assertEquals("设置密码成功", toastText())
    }
}
