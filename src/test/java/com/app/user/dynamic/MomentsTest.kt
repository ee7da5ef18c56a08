/*
 * Covers two moments flows. In the first, a moment is published with photos from the 动态 tab, each
 * photo fed back as a gallery result. In the second, view models are driven directly to like
 * another user's moment and load its detail. signIn sets `host` to the screen JobSession returns,
 * and that screen is the context for the bare views passed to click listeners. Each test starts
 * with JobSession.start and ends with JobSession.close(start).
 */
package com.app.user.dynamic

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base2.ModelListUpdate
import backend.DynamicApiRoutes
import backend.TestBackend
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserManager
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.app.user.dynamic.ui.detail.DynamicDetailAVM
import com.app.user.dynamic.ui.detail.DynamicDetailHeaderVH
import com.app.user.dynamic.ui.list.PersonalDynamicListActivity
import com.app.user.dynamic.ui.list.PersonalDynamicListVM
import com.app.user.dynamic.ui.publish.PublishDynamicActivity
import com.app.user.dynamic.ui.recommend.DynamicListVH
import com.luck.picture.lib.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.waitForUpload
import com.mitezo.blind.date.ui.activity.withText
import dynamic.DynamicListFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.JobSession.events
import start.JobSession.waitFor
import start.StartHelper

/** Moments: publish one with photos from the 动态 tab, like another's and open its detail. */
@RunWith(RobolectricTestRunner::class)
class MomentsTest {
    /**
     * Set only by signIn, so the photo-publishing test never reads it.
     */
    private lateinit var host: FragmentActivity
    private val start = StartHelper()

    /** Closes the screens and signs out, so later tests start from a fresh app. */
    @After
    fun tearDown() = JobSession.close(start)

    @Before
    fun setUp() = JobSession.start()

    /** Logs the user in as the login flow leaves it and opens a screen to act from. */
    private fun signIn(phone: String): QueryUserResponseBean {
        host = JobSession.signIn(phone)
        // !! throws if sign-in left no user info stored.
        return UserManager.instance.getUserInfo()!!
    }

    @Test
    fun publishesAMomentWithTwoPhotosAddedThroughTheTile() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val me = JobSession.user("13800001201", 1)
        val main = JobSession.launchSignedIn(start, "13800001201")

        // 动态 → 发布: the publish screen, its photo list holding the add tile.
        tap(main.binding.llTabThree)
        JobSession.idle()
        // withText finds the view reading "发布" inside the 动态 fragment; !! fails if there is none.
        tap(withText(main.supportFragmentManager.fragments.filterIsInstance<DynamicListFragment>().single().requireView(), "发布")!!)
        // leave returns the screen started from the main screen, here the publish page.
        val page = start.leave(main) as PublishDynamicActivity
        val photos = page.binding.recyclerView
        // Each round taps the add tile, which moves one place down per photo: at 0 in the first
        // round and at 1 in the second. The item count grows to i + 1, that is 3 after both
        // photos.
        for (i in 1..2) {
            waitFor { photos.findViewHolderForAdapterPosition(i - 1) != null }
            Thread.sleep(1100) // the tile takes one tap a second
            tap(photos.findViewHolderForAdapterPosition(i - 1)!!.itemView)
            waitFor { shadowOf(page).peekNextStartedActivityForResult() != null }
            val gallery = shadowOf(page).nextStartedActivityForResult.intent
            // Bytes differ per round, so the two files are not identical.
            val photo = File(app.cacheDir, "moment$i.jpg").apply { writeBytes(byteArrayOf(i.toByte(), 2, 3)) }
            shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
                PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia(photo.path, "image/jpeg", photo.length(), 1, 1))))
            waitForUpload { photos.adapter!!.itemCount == i + 1 }
        }
        page.binding.editText.setText("今天去爬山")
        // Tapping imageView sends the moment, as the wait on the backend below shows.
        tap(page.binding.imageView)

        // On the server with its two photos; my moments open.
        waitForUpload { DynamicApiRoutes.moments(TestBackend.state()).isNotEmpty() }
        // single() also proves that exactly one moment was stored.
        val stored = DynamicApiRoutes.moments(TestBackend.state()).single()
        assertEquals(listOf(me, "今天去爬山", 2), listOf(stored.ownerId, stored.content, stored.images.size()))
        // Settles on each check until my moments list is among the tracked screens.
        waitFor { start.settle(); start.controllers.any { it.get() is PersonalDynamicListActivity } }
    }

    @Test
    fun likesAnotherUsersMomentAndOpensItsDetail() {
        signIn("13800001202")
        runBlocking { DynamicRepo().publishDynamic("周末有空吗", emptyList(), UserManager.instance.getUserInfo()!!._id) }
        val momentId = DynamicApiRoutes.moments(TestBackend.state()).single().id
        // The first user publishes, then a second signs in to like it; `me` is the liker.
        val me = signIn("13800001203")

        // The list view model owns the row, which is built by hand without any screen.
        val page = PersonalDynamicListVM()
        val bean = runBlocking { DynamicRepo().getRecommendedDynamicList(20, 0) }.data!!.dynamicListAdapterBeanList!!.single()
        val row = DynamicListVH(page, true, 1, bean)
        row.likesClickListener.onClick(View(host))
        // The row updates this same bean, so its like_count is read here.
        waitFor { bean.like_count == 1 }
        assertTrue(DynamicApiRoutes.find(TestBackend.state(), momentId)!!.likers.contains(me._id))

        val detail = DynamicDetailAVM(momentId)
        // Subscribes before getDynamicDetail so the update is not missed.
        val events = events(detail)
        detail.getDynamicDetail()
        waitFor { events.any { it is ModelListUpdate } }
        // The first model of the first list update is the detail's header.
        val header = (events.first { it is ModelListUpdate } as ModelListUpdate).models.first() as DynamicDetailHeaderVH
        assertEquals("周末有空吗", header.content)

        // A second tap takes the like back.
        Thread.sleep(1100)
        // Made over a second after the first tap, the same click now takes the like back.
        row.likesClickListener.onClick(View(host))
        waitFor { bean.like_count == 0 }
        // The backend must no longer list this user among the likers.
        assertFalse(DynamicApiRoutes.find(TestBackend.state(), momentId)!!.likers.contains(me._id))
    }
}
