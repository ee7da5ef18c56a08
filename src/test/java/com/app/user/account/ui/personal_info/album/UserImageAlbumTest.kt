/*
 * Checks the album view model directly, on a host activity supplied by ProfileTestApp. Every UI
 * event is collected into a list, and the last list update stands for what the screen shows. One
 * test uploads two picked files and waits up to a deadline for both to appear. It then compares
 * their addresses with the backend profile's photos, in order. The other test seeds two photos,
 * taps the first, chooses delete in the "album_image" menu, and checks that only the second
 * remains both on the backend and in the list.
 */
package com.app.user.account.ui.personal_info.album

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.itemmodel.ActionItemModel
import app.itemmodel.AlbumItemModel
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.UserApiRoutes
import com.blind.date.pan.xin.R
import com.app.user.profile.ProfileTestApp
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.JobSession
import java.io.File

/** My album: photos picked in the gallery are uploaded, checked and added to my profile's album; a tapped photo can be deleted. */
@RunWith(RobolectricTestRunner::class)
class UserImageAlbumTest {
    @Before
    fun setUp() = ProfileTestApp.start()

    @After
    fun tearDown() = ProfileTestApp.stop()

    @Test
    fun pickedPhotosAreUploadedIntoTheAlbum() {
        val me = ProfileTestApp.login("13800000221", "me")
        val host = ProfileTestApp.host()
        val vm = ViewModelProvider(host).get(UserImageAlbumVM::class.java)
        val events = mutableListOf<ListItem>()
        // Collecting is set up before onCreate, and events are appended in arrival order, so the
        // newest list update is last.
        host.lifecycleScope.launch { vm.uiEventFlow.collect { events += it } }
        vm.onCreate()
        ProfileTestApp.idle()
        // last() throws if no list update has arrived yet, so shown() is only called after
        // onCreate and idle.
        fun shown() = events.filterIsInstance<ModelListUpdate>().last().models
        // An empty album shows only the add tile.
        assertTrue(shown().single() is ActionItemModel)

        // Two small files, photo1.jpg and photo2.jpg, are written with different contents to the
        // app's cache directory.
        val picked = (1..2).map { i ->
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo$i.jpg").apply { writeBytes(byteArrayOf(i.toByte(), 2, 3)) }
            LocalMedia(file.path, "image/jpeg", file.length(), 1, 1)
        }
        vm.uploadImages(ArrayList(picked))
        // The uploads and the save answer on other threads: wait up to 20 s (a loaded machine is slow).
        val end = System.currentTimeMillis() + 20_000
        // The loop stops on two album photos or on the deadline, whichever comes first. A timeout
        // is then reported by the assertions below, not by the loop.
        while (shown().filterIsInstance<AlbumItemModel>().size < 2 && System.currentTimeMillis() < end) ProfileTestApp.idle()

        val photos = TestBackend.state().user(me._id).getAsJsonObject("profile").getAsJsonArray("photos")
        assertEquals(2, photos.size())
        // The album's photo addresses must match the backend's photos one for one and in the same
        // order.
        assertEquals(photos.map { it.asJsonObject.get("url").asString },
            shown().filterIsInstance<AlbumItemModel>().map { it.imageUrl.get() })
    }

    @Test
    fun aPhotoDeletedFromItsMenuLeavesTheAlbum() {
        val me = ProfileTestApp.login("13800000222", "me")
        val profile = TestBackend.state().user(me._id).getAsJsonObject("profile")
        // The photos are added to the backend profile before onCreate, so the first list already
        // holds both.
        listOf("http://img/a.jpg", "http://img/b.jpg").forEach { UserApiRoutes.addPhoto(profile, it) }
        val host = ProfileTestApp.host()
        val vm = ViewModelProvider(host).get(UserImageAlbumVM::class.java)
        val events = mutableListOf<ListItem>()
        host.lifecycleScope.launch { vm.uiEventFlow.collect { events += it } }
        vm.onCreate()
        ProfileTestApp.idle()
        fun photos() = events.filterIsInstance<ModelListUpdate>().last().models.filterIsInstance<AlbumItemModel>()
        // Tap the first photo, then "删除" in the menu it opens.
        photos().first().clickListener.onClick(View(host))
        ProfileTestApp.idle()
        val menu = (host.supportFragmentManager.findFragmentByTag("album_image") as DialogFragment).requireView()
            .requireViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView lays out no rows until it is measured and laid out, so a fixed 500 by 500
        // layout makes the menu rows exist to search.
        menu.measure(0, 0); menu.layout(0, 0, 500, 500)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.titleText).text == "删除" }.performClick()
        // Deleting the first of the two seeded photos leaves one.
        JobSession.waitFor { photos().size == 1 }

        // The profile object read before the delete is checked again here, and it must now list
        // only the second address.
        assertEquals(listOf("http://img/b.jpg"), profile.getAsJsonArray("photos").map { it.asJsonObject.get("url").asString })
        assertEquals(listOf("http://img/b.jpg"), photos().map { it.imageUrl.get() })
    }
}
