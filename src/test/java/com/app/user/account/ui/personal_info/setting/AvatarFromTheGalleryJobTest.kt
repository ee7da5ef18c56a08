/*
 * Tests that pick a gallery photo for the avatar through the real screens. Each test writes a
 * 40x30 JPEG to the public Pictures directory, launches the signed-in main screen, opens the
 * profile editor from the mine tab, and opens the gallery from the avatar row's photo dialog;
 * StartHelper.settle hands back each activity as it starts. The first test passes the gallery's
 * result to the editor, leaves with Back and checks the backend stored an avatar URL. The second
 * deletes the picture after selecting it and checks the gallery still returns it, marked as not
 * compressed.
 */
package com.app.user.account.ui.personal_info.setting

import android.Manifest
import android.graphics.Bitmap
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.widget.GridView
import backend.TestBackend
import com.blind.date.pan.xin.R
import com.luck.picture.lib.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.mitezo.blind.date.ui.activity.waitForUpload
import com.mitezo.blind.date.ui.fragment.PersonalFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import profile.PhotoSelectDialogFragment
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper
import java.io.File

/**
 * A photo of the phone picked in the gallery becomes the avatar, with the app drawing as the start
 * command runs it (native graphics, where reading a picture reaches into java.io).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvatarFromTheGalleryJobTest {
    /**
     * Shared by launchSignedIn and settle within a test, then given to JobSession.close when the
     * test ends.
     */
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.close(start)

    @Test
    fun aPhotoPickedInTheGalleryFromTheMineTabBecomesTheAvatar() {
        val me = JobSession.user("13800024501", 2)
        // Storage permissions are granted on the application before the gallery reads the Pictures
        // directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // mkdirs makes sure the Pictures directory exists before the 40x30 bitmap is written into
        // it as a JPEG at quality 90.
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.jpg").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val main = JobSession.launchSignedIn(start, "13800024501")
        // The fifth tab shows PersonalFragment; single() fails unless exactly one is attached.
        main.binding.llTabFive.performClick()
        main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single().binding!!.sectionTop.performClick()
        // settle returns the activity the tap on the top section started, which must be the
        // profile editor.
        val editor = start.settle() as PersonalInfoSettingActivity

        // The avatar row, "从相册选择": the gallery; the photo tapped, then "完成".
        editor.requireViewById<View>(R.id.constraintRoot).performClick()
        // Idle lets the photo dialog fragment be added before it is looked up.
        JobSession.idle()
        editor.supportFragmentManager.fragments.filterIsInstance<PhotoSelectDialogFragment>().single()
            .requireView().requireViewById<View>(R.id.albumText).performClick()
        // Waits until the editor has started an activity for a result; peek leaves it queued, and
        // its intent is kept as the request to answer.
        waitFor { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val request = shadowOf(editor).peekNextStartedActivityForResult().intent
        val gallery = start.settle() as PictureSelectorSupporterActivity
        val grid = gallery.window.decorView.findViewWithTag<GridView>("gallery_grid")
        // Item 0 is the only picture in the grid; no item view is passed.
        grid.performItemClick(null, 0, 0)
        gallery.window.decorView.findViewWithTag<View>("gallery_done").performClick()
        waitForUpload { gallery.isFinishing }
        val picked = shadowOf(gallery).resultIntent
            .getParcelableArrayListExtra<LocalMedia>(PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION)!!.single()
        // A size of 40 by 30 shows the picked entry was read from the JPEG written above.
        assertEquals(listOf(40, 30), listOf(picked.width, picked.height))
        // The gallery's result code and intent are delivered to the editor as the answer to the
        // request kept earlier.
        shadowOf(editor).receiveResult(request, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)

        // Leaving saves: the avatar is uploaded and checked, then the profile is saved.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Back starts the avatar upload and the profile save; the editor finishes only once they
        // are done.
        waitForUpload { editor.isFinishing }
        val avatar = TestBackend.state().user(me).getAsJsonObject("profile").getAsJsonObject("avatar")
        // Any non-empty URL on the stored avatar counts as an uploaded avatar.
        assertTrue(avatar.get("url").asString.isNotEmpty())
    }

    @Test
    fun aPictureThatCannotBeReadStillComesBackFromTheGallery() {
        JobSession.user("13800024502", 2)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The file is kept so the picture can be deleted after it is selected.
        val photo = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "gone.jpg").apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val main = JobSession.launchSignedIn(start, "13800024502")
        main.binding.llTabFive.performClick()
        main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single().binding!!.sectionTop.performClick()
        val editor = start.settle() as PersonalInfoSettingActivity
        editor.requireViewById<View>(R.id.constraintRoot).performClick()
        JobSession.idle()
        editor.supportFragmentManager.fragments.filterIsInstance<PhotoSelectDialogFragment>().single()
            .requireView().requireViewById<View>(R.id.albumText).performClick()
        waitFor { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val gallery = start.settle() as PictureSelectorSupporterActivity

        // The picture is gone before "完成", so its compression fails: "完成" still answers, with the picture as it is.
        gallery.window.decorView.findViewWithTag<GridView>("gallery_grid").performItemClick(null, 0, 0)
        // Deleted between the selection and "完成", so the gallery still holds its path but can no
        // longer read it.
        photo.delete()
        gallery.window.decorView.findViewWithTag<View>("gallery_done").performClick()
        waitForUpload { gallery.isFinishing }
        val picked = shadowOf(gallery).resultIntent
            .getParcelableArrayListExtra<LocalMedia>(PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION)!!.single()
        // The result keeps the original path, and isCompressed stays false because compression
        // could not run.
        assertTrue(picked.path.endsWith("gone.jpg") && !picked.isCompressed)
    }
}
