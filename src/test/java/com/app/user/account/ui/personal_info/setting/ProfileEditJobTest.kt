/*
 * Tests for the profile editor, each built straight from PersonalInfoSettingActivity after a user
 * is signed in through JobSession. The first test walks the nickname editor, refusing an empty
 * entry and accepting a new one, then hands the editor a gallery result by hand and leaves with
 * Back. It then checks the nickname and the avatar URL stored by the backend. The second turns the
 * job wheels, confirms, leaves, and opens a fresh editor to see the saved job. Every activity
 * built is recorded in pages so tearDown can destroy the ones still alive.
 */
package com.app.user.account.ui.personal_info.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.TestBackend
import com.app.user.account.ui.personal_info.setting.nick.PersonalInfoNickEditActivity
import com.app.user.view.TextPickerView
import com.blind.date.pan.xin.R
import com.luck.picture.lib.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.PhotoSelectDialogFragment
import com.mitezo.blind.date.ui.activity.drag
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.toastText
import com.mitezo.blind.date.ui.activity.waitForUpload
import res.ViewIds
import start.JobSession
import start.JobSession.waitFor
import java.io.File

/** Editing my profile: a new nickname (an empty one is refused) and a new avatar, saved on leaving. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditJobTest {
    @Before
    fun setUp() = JobSession.start()

    /**
     * Every activity controller built in a test, gathered so tearDown can destroy each one.
     */
    private val pages = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // Activities that have already finished and been destroyed are skipped, since destroying
        // one twice is not done.
        pages.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.stop()
    }

    @Test
    fun aNewNicknameAndAvatarAreSavedAndAnEmptyNicknameIsRefused() {
        val me = JobSession.user("13800012401", 2)
        JobSession.signIn("13800012401")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val editor = Robolectric.buildActivity(PersonalInfoSettingActivity::class.java).setup().also { pages += it }.get()
        // The nickname row opens the nickname editor with the current nickname.
        editor.requireViewById<View>(R.id.nickRow).performClick()
        // nextStartedActivityForResult removes the request from the queue; its intent carries the
        // current nickname, which for a new user here is "user" plus the phone number.
        val nickIntent = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals("user13800012401", nickIntent.getStringExtra("oldNickName"))
        // The nickname editor is built from that same intent, so it opens with the extras the
        // editor sent.
        val nick = Robolectric.buildActivity(PersonalInfoNickEditActivity::class.java, nickIntent).setup().also { pages += it }.get()
        val input = nick.requireViewById<EditText>(R.id.editText)
        input.setText("")
        nick.requireViewById<View>(ViewIds.actionButtonId).performClick()
        JobSession.idle()
        assertEquals("请输入昵称", toastText())
        // After the refusal toast the nickname editor stays open.
        assertFalse(nick.isFinishing)
        input.setText("Lucky8")
        nick.requireViewById<View>(ViewIds.actionButtonId).performClick()
        waitFor { nick.isFinishing }
        // The nickname editor's result is delivered to the profile editor as the answer to
        // nickIntent.
        shadowOf(editor).receiveResult(nickIntent, shadowOf(nick).resultCode, shadowOf(nick).resultIntent)

        // The avatar, a moment later: "从相册选择" opens the gallery, which hands back a photo.
        Thread.sleep(1100)
        editor.requireViewById<View>(R.id.constraintRoot).performClick()
        JobSession.idle()
        editor.supportFragmentManager.fragments.filterIsInstance<PhotoSelectDialogFragment>().single()
            .requireView().requireViewById<View>(R.id.albumText).performClick()
        waitFor { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val gallery = shadowOf(editor).nextStartedActivityForResult.intent
        // Only the gallery's class is checked; the gallery is not started and its answer is built
        // by hand below.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, gallery.component!!.className)
        // The file is three bytes, not a picture; only its path and length go into the LocalMedia
        // handed back.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia(photo.path, "image/jpeg", photo.length(), 1, 1))))

        // Leaving saves: the avatar is uploaded and checked, then the profile is saved.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Back starts the avatar upload and the profile save; the editor finishes only once both
        // are done.
        waitForUpload { editor.isFinishing }
        val profile = TestBackend.state().user(me).getAsJsonObject("profile")
        // The backend's stored profile holds the nickname typed after the refusal.
        assertEquals("Lucky8", profile.get("nick").asString)
        assertTrue(profile.getAsJsonObject("avatar").get("url").asString.isNotEmpty())
    }

    @Test
    fun theJobPickedOnTheWheelsIsTheJobShownWhenTheEditorOpensAgain() {
        JobSession.user("13800012402", 1)
        JobSession.signIn("13800012402")
        val editor = Robolectric.buildActivity(PersonalInfoSettingActivity::class.java).setup().also { pages += it }.get()
        // Reads the text on the right of the job row, where the chosen job is shown.
        fun jobShown(page: Activity) = page.requireViewById<View>(R.id.flWorkRow).requireViewById<TextView>(R.id.text_right).text.toString()
        // Drags a wheel upward by whole rows: height divided by visibleItemCount is one row's
        // height. With a 300 px wheel showing 5 rows, turning 6 rows drags -(6.2 × 60) = -372 px,
        // the extra 0.2 carrying it just past the row boundary.
        fun turn(wheel: TextPickerView, rows: Int) {
            drag(wheel, -(rows + 0.2f) * wheel.height / wheel.visibleItemCount)
            JobSession.idle()
        }

        // The job row's wheels: IT互联网 (six rows down), then its second job, 设计, confirmed.
        tap(editor.requireViewById<View>(R.id.flWorkRow))
        JobSession.idle()
        // Exactly one double-wheel dialog must be shown; its binding holds both wheels and the
        // confirm text.
        val wheels = editor.supportFragmentManager.fragments.filterIsInstance<PersonalInfoSelectDialogWithDoubleWheelFragment>().single().binding!!
        turn(wheels.leftPicker, 6)
        turn(wheels.rightPicker, 1)
        // Tapping leftText confirms the pick, which then shows on the job row.
        tap(wheels.leftText)
        JobSession.idle()
        assertEquals("设计", jobShown(editor))

        // Leaving saves it; the editor, opened again, shows that job.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        waitFor { editor.isFinishing }
        // A fresh editor loads the profile again, so it shows the job only if leaving saved it.
        val again = Robolectric.buildActivity(PersonalInfoSettingActivity::class.java).setup().also { pages += it }.get()
        JobSession.idle()
        assertEquals("设计", jobShown(again))
    }
}
