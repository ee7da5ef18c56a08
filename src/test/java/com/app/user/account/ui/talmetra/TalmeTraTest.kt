/*
 * Tests for the backpack of avatar frames and cars, against a test app and backend started before
 * each test. Two tests drive TalmeTraViewModel directly: open sets onlySelf from the tab, requests
 * data, collects the emitted events, and shown() reads the models of the latest list update. The
 * other builds TalmeTraActivity and wears, then takes off, a frame through its check box. Items
 * are added to the backend with UserApiRoutes.addBackpack before anything is loaded, and the worn
 * frame is read back from the current user's profile.
 */
package com.app.user.account.ui.talmetra

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.qrcode.UserInfoUtils
import backend.TestBackend
import backend.UserApiRoutes
import com.app.user.profile.ProfileTestApp
import com.app.user.view.CheckBoxTextView
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import talmetra.ui.ActivityExposeBinding2
import talmetra.ui.EmptyFrameHintModel

/** My frames and cars: the backpack lists them by kind, wearing one puts it on my profile, and taking it off removes it. */
@RunWith(RobolectricTestRunner::class)
class TalmeTraTest {
    private lateinit var host: FragmentActivity
    /**
     * Every event the view model emits, in order; shown() reads only the last list update.
     */
    private val events = mutableListOf<ListItem>()

    @Before
    fun setUp() {
        ProfileTestApp.start()
        host = ProfileTestApp.host()
    }

    @After
    fun tearDown() = ProfileTestApp.stop()

    /** The list as the frames tab (or the cars tab) of TalmeTraFragment loads it. */
    private fun open(frames: Boolean): TalmeTraViewModel {
        val vm = ViewModelProvider(host).get(TalmeTraViewModel::class.java)
        host.lifecycleScope.launch { vm.uiEventFlow.collect { events += it } }
        // Set before requestData, since the frames tab and the cars tab load different lists.
        vm.onlySelf = frames
        vm.requestData(true)
        ProfileTestApp.idle()
        return vm
    }

    /**
     * last() fails if no list update has arrived yet.
     */
    private fun shown() = events.filterIsInstance<ModelListUpdate>().last().models

    @Test
    fun framesAreListedAndWearingOnePutsItOnMyProfile() {
        val me = ProfileTestApp.login("13800000231", "me")
        // Kind 1 is listed on the frames tab and kind 0 is not; the id returned is the one the
        // profile should end up wearing.
        val frame = UserApiRoutes.addBackpack(TestBackend.state(), me._id, 1, "玫瑰")
        UserApiRoutes.addBackpack(TestBackend.state(), me._id, 0, "跑车")

        val vm = open(frames = true)
        val rows = shown().filterIsInstance<ActivityExposeBinding2>()
        assertEquals(listOf("玫瑰"), rows.map { it.itemName.get() })

        // Wears the frame by the id of the listed item.
        vm.addAvatarFrame(rows[0].item!!.id!!)
        ProfileTestApp.idle()
        // The current user's profile must now point to the frame added above.
        assertEquals(frame, UserInfoUtils.getCurrentUser().profile.avatarPack?.packId)
    }

    /** On the screen: the frames tab, where tapping my worn frame's check box takes it off my profile. */
    @Test
    fun tappingMyWornFrameTakesItOff() {
        val me = ProfileTestApp.login("13800000233", "me")
        val frame = UserApiRoutes.addBackpack(TestBackend.state(), me._id, 1, "玫瑰")
        val screen = Robolectric.buildActivity(TalmeTraActivity::class.java, TalmeTraActivity.newIntent(host, true)).setup()
        ProfileTestApp.idle()
        // Depth-first search of the view tree that returns the first CheckBoxTextView found, or
        // null.
        fun find(v: View): CheckBoxTextView? = v as? CheckBoxTextView
            ?: (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { find((v as ViewGroup).getChildAt(it)) }
        val box = find(screen.get().window.decorView)!!
        // The first tap wears the frame; its id is read before the second tap takes it off.
        box.performClick()
        ProfileTestApp.idle()
        val worn = UserInfoUtils.getCurrentUser().profile.avatarPack?.packId
        box.performClick()
        ProfileTestApp.idle()
        // The screen is torn down before the asserts, so a failed check still leaves no activity
        // behind.
        screen.pause().stop().destroy()
        assertEquals(frame, worn)
        assertNull(UserInfoUtils.getCurrentUser().profile.avatarPack)
    }

    @Test
    fun anEmptyBackpackShowsTheHint() {
        ProfileTestApp.login("13800000232", "me")
        open(frames = false)
        // An empty backpack shows only the hint model, with no item rows.
        assertTrue(shown().single() is EmptyFrameHintModel)
    }
}
