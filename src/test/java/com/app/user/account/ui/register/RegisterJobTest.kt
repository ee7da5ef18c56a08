package com.app.user.account.ui.register

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.widget.GridView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.TestBackend
import com.app.user.UserManager
import com.app.user.account.ui.login.verification_code.LoginScreens
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.MainActivity
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.luck.picture.lib.PictureSelectorSupporterActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import start.JobSession
import start.StartHelper

/**
 * Registering a new number: the code login of an unknown phone opens registration; gender,
 * nickname (checked by the backend), age and hometown, then an avatar from the gallery, uploaded,
 * and the main screen with the profile stored. Without a nickname the step can't be submitted.
 */
private fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!

@RunWith(RobolectricTestRunner::class)
class RegisterJobTest {
    private val start = StartHelper()
    private val screens = LoginScreens(start)

    @Before
    fun setUp() = screens.signedOut()

    @After
    fun tearDown() = JobSession.close(start)

    /** Opens the wheel of this row, which shows its title, and confirms the item it shows. */
    private fun pickFromWheel(register: RegisterActivity, row: View, title: String): String {
        row.performClick()
        JobSession.idle()
        val wheel = register.supportFragmentManager.fragments.last { it is DialogFragment }
        assertNotNull(withText(wheel.requireView(), title))
        wheel.requireView().at<View>(R.id.confirmButton).performClick()
        JobSession.idle()
        return wheel.tag!!
    }

    /** A photo in the phone's gallery, and the app allowed to read it. */
    private fun photoInTheGallery() {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.BLUE)
        File(dir, "me.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun newNumber_fillsTheStepsAndReachesTheMainScreen() {
        val phone = "13800002101"
        photoInTheGallery()
        val (verification, code) = screens.codeScreen(screens.hub(), phone)
        screens.typeCode(verification, code)
        val register = start.leave(verification) as RegisterActivity

        val basic = register.supportFragmentManager.fragments.first { it is RegisterBasicInfoFragment }.requireView()
        val submit = basic.at<TextView>(R.id.submitButton)
        basic.at<View>(R.id.imageFive).performClick()
        pickFromWheel(register, basic.at(R.id.layoutOne), "选择年龄")
        pickFromWheel(register, basic.at(R.id.layoutTwo), "选择家乡")
        val age = basic.at<TextView>(R.id.ageText).text.toString()
        // Everything but the nickname: the step can't be submitted.
        basic.at<EditText>(R.id.contentEdit).setText("")
        JobSession.idle()
        assertFalse(submit.isEnabled)

        basic.at<EditText>(R.id.contentEdit).setText("Lily")
        assertTrue(submit.isEnabled)
        submit.performClick()
        // The avatar page slides in under the steps, frame by frame.
        JobSession.waitFor { register.binding.viewPager.run { computeScroll(); scrollX == width } }

        // The avatar: tapped, a photo of the phone's gallery picked, uploaded, then submitted.
        val avatar = register.supportFragmentManager.fragments.first { it is RegisterAvatarFragment }.requireView()
        tap(avatar.at(R.id.avatarView))
        val gallery = start.leave(register) as PictureSelectorSupporterActivity
        val grid = gallery.window.decorView.findViewWithTag<GridView>("gallery_grid")
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        gallery.window.decorView.findViewWithTag<View>("gallery_done").performClick()
        JobSession.waitFor { gallery.isFinishing }
        shadowOf(register).receiveResult(gallery.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        val avatarSubmit = avatar.at<TextView>(R.id.submitButton)
        JobSession.waitFor { avatarSubmit.isEnabled }
        tap(avatarSubmit)
        assertEquals(MainActivity::class.java, start.leave(register)!!.javaClass)

        val user = TestBackend.state().userByPhone(phone)!!
        val profile = user.getAsJsonObject("profile")
        assertEquals("Lily", profile.get("nick").asString)
        assertEquals(1, profile.get("gender").asInt)
        assertEquals(age, profile.get("age").asString)
        assertEquals(0, user.get("status").asInt)
        assertTrue(UserManager.instance.isUserRegistered())
        val uploaded = profile.getAsJsonObject("avatar").get("url").asString
        assertTrue(uploaded, uploaded.startsWith(System.getProperty(TestBackend.SERVER_URL_PROPERTY)!!))
    }
}
