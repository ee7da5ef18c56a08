package com.app.user.account.ui.register

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.TestBackend
import com.app.user.UserManager
import com.app.user.account.ui.login.verification_code.LoginScreens
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.StartHelper

/**
 * Registering a new number: the code login of an unknown phone opens registration; gender,
 * nickname (checked by the backend), age and hometown, then the avatar step, and the main screen
 * with the profile stored. Without a nickname the step can't be submitted.
 */
private fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!

@RunWith(RobolectricTestRunner::class)
class RegisterJobTest {
    private val start = StartHelper()
    private val screens = LoginScreens(start)

    @Before
    fun setUp() = screens.signedOut()

    @After
    fun tearDown() = screens.close()

    /** Opens the wheel of this row and confirms the item it shows. */
    private fun pickFromWheel(register: RegisterActivity, row: View): String {
        row.performClick()
        JobSession.idle()
        val wheel = register.supportFragmentManager.fragments.last { it is DialogFragment }
        wheel.requireView().at<View>(R.id.confirmButton).performClick()
        JobSession.idle()
        return wheel.tag!!
    }

    @Test
    fun newNumber_fillsTheStepsAndReachesTheMainScreen() {
        val phone = "13800002101"
        val (verification, code) = screens.codeScreen(screens.hub(), phone)
        screens.typeCode(verification, code)
        val register = screens.leave(verification) as RegisterActivity

        val basic = register.supportFragmentManager.fragments.first { it is RegisterBasicInfoFragment }.requireView()
        val submit = basic.at<TextView>(R.id.submitButton)
        basic.at<View>(R.id.imageFive).performClick()
        pickFromWheel(register, basic.at(R.id.layoutOne))
        pickFromWheel(register, basic.at(R.id.layoutTwo))
        val age = basic.at<TextView>(R.id.ageText).text.toString()
        // Everything but the nickname: the step can't be submitted.
        basic.at<EditText>(R.id.contentEdit).setText("")
        JobSession.idle()
        assertFalse(submit.isEnabled)

        basic.at<EditText>(R.id.contentEdit).setText("Lily")
        assertTrue(submit.isEnabled)
        submit.performClick()
        JobSession.waitFor { register.binding.viewPager.currentItem == 1 }

        val avatar = register.supportFragmentManager.fragments.first { it is RegisterAvatarFragment }.requireView()
        avatar.at<View>(R.id.skipButton).performClick()
        assertEquals(MainActivity::class.java, screens.leave(register)!!.javaClass)

        val user = TestBackend.state().userByPhone(phone)!!
        val profile = user.getAsJsonObject("profile")
        assertEquals("Lily", profile.get("nick").asString)
        assertEquals(1, profile.get("gender").asInt)
        assertEquals(age, profile.get("age").asString)
        assertEquals(0, user.get("status").asInt)
        assertTrue(UserManager.instance.isUserRegistered())
    }
}
