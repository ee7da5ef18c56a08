/*
 * Checks that a server notice, shown from the app's start, leads to my album, and that a gallery
 * photo can be added there. A system message is queued for the user before login. The test then
 * logs in directly, launches the main screen, and goes to the messages tab, the system notices
 * list and the notice row, which opens the album. The album's only tile starts the gallery for a
 * result. A picked file is fed back as the result, and the test waits until the album shows it and
 * the backend profile holds one photo.
 */
package com.app.user.account.ui.personal_info.album

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base2.PrivacyAgreement
import app.database.AppDatabaseHelper
import backend.TestBackend
import com.app.user.UserManager
import com.app.user.beans.LoginResponseBean
import com.blind.date.pan.xin.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.mitezo.blind.date.ui.activity.IMSystemNotificationActivity
import com.mitezo.blind.date.ui.activity.MainActivity
import com.mitezo.blind.date.ui.activity.waitForUpload
import com.mitezo.blind.date.ui.fragment.IMFragment
import com.mitezo.blind.date.ui.fragment.im.CustomConversationListFragment
import io.rong.imlib.RongHub
import io.rong.imlib.model.Conversation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper
import java.io.File

/** My album from the app's start: the server's notice opens it, and its add tile adds a photo from the gallery. */
@RunWith(RobolectricTestRunner::class)
class AlbumStartJobTest {
    private val start = StartHelper()

    @Before
    fun setUp() {
        JobSession.start()
        // The app's own store as a fresh install has it (see IMTabTest.setUp).
        AppDatabaseHelper.instance?.close()
        // The app's database is closed and cleared before the test runs.
        AppDatabaseHelper.instance = null
    }

    @After
    fun tearDown() = JobSession.close(start)

    /** The row of the list that holds this view. */
    private fun rowOf(view: View): View = if (view.parent is RecyclerView) view else rowOf(view.parent as View)

    @Test
    fun aNoticeOpensMyAlbumAndItsAddTileAddsAPhotoFromTheGallery() {
        val app = RuntimeEnvironment.getApplication()
        // The permissions are granted in the shadow application, so checks the app makes for
        // camera or storage pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val me = JobSession.user("13800031201", 1)
        // The server's notice that opens the album (jump 16), as its notices reach a user.
        val extra = JsonObject().apply { addProperty("jump_instruction", 16) }
        val notice = JsonObject().apply {
            addProperty("content", "请上传你的生活照")
            // The extra is stored as a JSON string nested inside the notice, not as an object.
            addProperty("extra", extra.toString())
        }
        // The notice is sent before login, so it is already waiting when the messages tab loads.
        // That is why exactly one new message is expected below.
        RongHub.sendMessage(Conversation.ConversationType.SYSTEM, "system", me, "YH:Custom", notice.toString())
        val login = StartHelper.login("13800031201", 0)
        PrivacyAgreement.agree()
        // Logging in here skips the login screens. The backend's login answer is parsed into the
        // bean, and onLogin takes it, after the privacy agreement is recorded.
        UserManager.instance.onLogin(Gson().fromJson(login, LoginResponseBean::class.java))
        val main = start.launch() as MainActivity

        // 消息, then 系统通知, then the notice.
        main.binding.llTabFour.performClick()
        // Each screen level is awaited until it is resumed. single() fails if more than one such
        // fragment exists.
        waitFor { main.supportFragmentManager.fragments.any { it is IMFragment && it.isResumed } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<IMFragment>().single()
        waitFor { tab.childFragmentManager.fragments.any { it is CustomConversationListFragment && it.isResumed } }
        val chats = tab.childFragmentManager.fragments.filterIsInstance<CustomConversationListFragment>().single()
        waitFor { chats.systemNotifyView?.text.toString() == "有 1 条新消息" }
        // The notice count is a text view inside a row. rowOf climbs parents until it reaches the
        // view whose parent is the RecyclerView, and that row is clicked.
        rowOf(chats.systemNotifyView!!).performClick()
        val notices = start.leave(main) as IMSystemNotificationActivity
        // The list is filled asynchronously, so the test waits for at least one laid-out row
        // before clicking the first.
        waitFor { notices.binding.listView.childCount > 0 }
        notices.binding.listView.getChildAt(0).performClick()
        val album = start.leave(notices) as UserImageAlbumActivity

        // The add tile opens the gallery; the photo picked there is uploaded into my album.
        waitFor { album.binding.recyclerView.childCount == 1 }
        // With no photos yet, the album's single child is the add tile.
        album.binding.recyclerView.getChildAt(0).performClick()
        // The gallery is opened for a result. Peeking leaves the request queued, and the next line
        // takes it to read its intent.
        waitFor { shadowOf(album).peekNextStartedActivityForResult() != null }
        val gallery = shadowOf(album).nextStartedActivityForResult.intent
        assertEquals(PictureSelectorSupporterActivity::class.java.name, gallery.component!!.className)
        val photo = File(app.cacheDir, "album.jpg").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        // The chosen file comes back as the picker would return it: RESULT_OK, with a list of
        // LocalMedia under the selection key, answering the same intent.
        shadowOf(album).receiveResult(gallery, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia(photo.path, "image/jpeg", photo.length(), 1, 1))))
        // The album's count becomes two once it holds the add tile plus the uploaded photo.
        waitForUpload { album.binding.recyclerView.childCount == 2 }
        // The backend must hold exactly one photo for this user after the single pick.
        assertEquals(1, TestBackend.state().user(me).getAsJsonObject("profile").getAsJsonArray("photos").size())
    }
}
