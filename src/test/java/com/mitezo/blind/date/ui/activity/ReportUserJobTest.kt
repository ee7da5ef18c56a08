/*
 * Tests ExposeActivity against the test backend's complaint list. Each test creates the reported
 * user and the reporter, and signs the reporter in. ExposeActivity.start then queues an intent,
 * and the activity is built from the application's next started intent, so it receives whatever
 * extras start put on it. Photos go through the gallery: the grid's add tile starts
 * PictureSelectorSupporterActivity for a result, and the test answers with a LocalMedia for a
 * small cache file. The test then polls the activity's private imageUrl field until the upload has
 * finished. Stored complaints are read from RoomApiRoutes, and the controller is always paused,
 * stopped and destroyed.
 */
package com.mitezo.blind.date.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.RoomApiRoutes
import backend.TestBackend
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import start.JobSession
import start.JobSession.waitFor
import java.io.File

/** Reporting a user (ExposeActivity): a reason and a photo go to the server; "other" needs its text. */
@RunWith(RobolectricTestRunner::class)
class ReportUserJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    @Test
    fun aReportWithAReasonAndAPhotoIsSentAndAnEmptyOtherReasonIsRefused() {
        // The returned id is what the stored complaint's to_user must equal.
        val bad = JobSession.user("13800012101", 2)
        JobSession.user("13800012102", 1)
        val screen = JobSession.signIn("13800012102")
        // Storage permissions are granted before the gallery tile is used; the third test, which
        // picks no photo, does not grant them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        ExposeActivity.start(screen, bad)
        // nextStartedActivity takes the intent that start just queued, so the intent is consumed
        // here and cannot be read again.
        val page = Robolectric.buildActivity(ExposeActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val expose = page.get()
        try {
            // "其他" without text is refused.
            expose.requireViewById<View>(R.id.expose_rb_other).performClick()
            expose.requireViewById<View>(R.id.expose_tv_commit).performClick()
            JobSession.idle()
            assertEquals("请输入举报内容", toastText())
            // Nothing may have reached the backend, which shows the empty "other" reason was
            // refused before any request was sent.
            assertTrue(RoomApiRoutes.rooms(TestBackend.state()).complaints.isEmpty())

            // The add tile opens the gallery, which hands back a photo; it is uploaded.
            val grid = expose.requireViewById<RecyclerView>(R.id.expose_rv_photo)
            // Before any photo, the grid holds a single child, the add tile, and clicking before
            // it exists would fail on getChildAt(0).
            waitFor { grid.childCount == 1 }
            grid.getChildAt(0).performClick()
            waitFor { shadowOf(expose).peekNextStartedActivityForResult() != null }
            val gallery = shadowOf(expose).nextStartedActivityForResult.intent
            assertEquals(PictureSelectorSupporterActivity::class.java.name, gallery.component!!.className)
            // The picked file holds three bytes; the test checks only that an upload URL comes
            // back, not the image itself.
            val photo = File(RuntimeEnvironment.getApplication().cacheDir, "proof.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            // receiveResult hands the activity this intent as the gallery's result, carrying one
            // selected media item.
            shadowOf(expose).receiveResult(gallery, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
                PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia(photo.path, "image/jpeg", photo.length(), 1, 1))))
            // waitForUpload allows up to 20 s, where plain waitFor is used for steps that answer
            // on the main looper.
            waitForUpload { ReflectionHelpers.getField<String>(expose, "imageUrl").isNotEmpty() }

            expose.requireViewById<EditText>(R.id.expose_et_content).setText("骗我充值")
            expose.requireViewById<View>(R.id.expose_tv_commit).performClick()
            waitFor { RoomApiRoutes.rooms(TestBackend.state()).complaints.isNotEmpty() }
            // single() also fails if more than one complaint was stored, so a double submission
            // would be caught here.
            val complaint = RoomApiRoutes.rooms(TestBackend.state()).complaints.single()
            assertEquals(bad, complaint.get("to_user").asString)
            assertEquals("骗我充值", complaint.get("details").asString)
            // The first proof URL is the uploaded photo's address and must not be empty.
            assertFalse(complaint.getAsJsonArray("proof_urls").get(0).asString.isEmpty())
            waitFor { expose.isFinishing }
            assertEquals("举报成功", toastText())
        } finally {
            page.pause().stop().destroy()
        }
    }

    @Test
    fun aPhotoDeletedBeforeSendingIsNotSentWithTheReport() {
        val bad = JobSession.user("13800012105", 2)
        JobSession.user("13800012106", 1)
        val screen = JobSession.signIn("13800012106")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        ExposeActivity.start(screen, bad)
        val page = Robolectric.buildActivity(ExposeActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val expose = page.get()
        try {
            // A photo is picked and uploaded, then removed from the grid with its delete button.
            val grid = expose.requireViewById<RecyclerView>(R.id.expose_rv_photo)
            waitFor { grid.childCount == 1 }
            grid.getChildAt(0).performClick()
            waitFor { shadowOf(expose).peekNextStartedActivityForResult() != null }
            val gallery = shadowOf(expose).nextStartedActivityForResult.intent
            val photo = File(RuntimeEnvironment.getApplication().cacheDir, "proof.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            shadowOf(expose).receiveResult(gallery, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
                PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia(photo.path, "image/jpeg", photo.length(), 1, 1))))
            waitForUpload { ReflectionHelpers.getField<String>(expose, "imageUrl").isNotEmpty() }
            // The delete button is looked up with null-safe calls because the grid may not yet
            // have rebound its first child when the upload finishes.
            waitFor { grid.getChildAt(0)?.findViewById<View>(R.id.item_expose_image_iv_delete)?.visibility == View.VISIBLE }
            grid.getChildAt(0).requireViewById<View>(R.id.item_expose_image_iv_delete).performClick()
            JobSession.idle()

            // The report goes without a photo.
            expose.requireViewById<View>(R.id.expose_rb_defraud).performClick()
            expose.requireViewById<View>(R.id.expose_tv_commit).performClick()
            waitFor { RoomApiRoutes.rooms(TestBackend.state()).complaints.isNotEmpty() }
            val proofs = RoomApiRoutes.rooms(TestBackend.state()).complaints.single().get("proof_urls")
            // Any of three forms counts as no photo: an absent key, a JSON null, or an empty
            // array.
            assertTrue(proofs == null || proofs.isJsonNull || proofs.asJsonArray.isEmpty)
        } finally {
            page.pause().stop().destroy()
        }
    }

    @Test
    fun theCheckedReasonIsSentInItsWords() {
        val bad = JobSession.user("13800012103", 2)
        JobSession.user("13800012104", 1)
        val screen = JobSession.signIn("13800012104")
        ExposeActivity.start(screen, bad)
        val page = Robolectric.buildActivity(ExposeActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val expose = page.get()
        try {
            // One reason at a time: choosing 诈骗 after 色情低俗 sends 诈骗.
            expose.requireViewById<View>(R.id.expose_rb_sexy).performClick()
            // The second click must replace the first choice, so only 诈骗 may reach details.
            expose.requireViewById<View>(R.id.expose_rb_defraud).performClick()
            expose.requireViewById<View>(R.id.expose_tv_commit).performClick()
            waitFor { RoomApiRoutes.rooms(TestBackend.state()).complaints.isNotEmpty() }
            assertEquals("诈骗", RoomApiRoutes.rooms(TestBackend.state()).complaints.single().get("details").asString)
        } finally {
            page.pause().stop().destroy()
        }
    }
}
