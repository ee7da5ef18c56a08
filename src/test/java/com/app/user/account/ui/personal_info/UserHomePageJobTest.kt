/*
 * Checks a user's home page from another user's view. The first user is made callable and signed
 * in, and she publishes one moment. The second user is then signed in and opens her page through
 * the navigation service's intent. The test waits for the page's adapter to hold a moment row,
 * checks her nick and the moment text, and taps the call button. It then expects exactly one call
 * on the backend, addressed to her id.
 */
package com.app.user.account.ui.personal_info

import android.widget.ImageView
import backend.TestBackend
import backend.VideoCallApiRoutes
import com.app.business.user.UserNavModuleService
import com.app.room.video_call.video_chat.VideoChatVM
import com.app.user.UserManager
import com.app.user.dynamic.DynamicVH
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.blind.date.pan.xin.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor

/** A user's home page: their profile and moments, and the call button that calls them. */
@RunWith(RobolectricTestRunner::class)
class UserHomePageJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        // The call room the test opens is closed first, and idle lets that work run before the
        // session stops.
        VideoChatVM.closeRoom()
        JobSession.idle()
        JobSession.stop()
    }

    @Test
    fun theHomePageShowsTheUsersMomentsAndTheCallButtonCallsThem() {
        val her = JobSession.user("13800012001", 2)
        // She takes video calls.
        VideoCallApiRoutes.one2one(TestBackend.state().user(her)).addProperty("auth_status", 1)
        JobSession.signIn("13800012001")
        // runBlocking finishes the publish before the user switches. The author id is read from
        // whoever is signed in at that point, which is her.
        runBlocking { DynamicRepo().publishDynamic("周末去看海", emptyList(), UserManager.instance.getUserInfo()!!._id) }
        JobSession.user("13800012002", 1)
        val screen = JobSession.signIn("13800012002")

        // A moment's avatar or a list row opens her home page.
        val intent = UserNavModuleService.getInstance().intentForUserHome(screen, her)
        // setup drives the page through create, start and resume. The finally block tears it down
        // even when an assertion fails.
        val page = Robolectric.buildActivity(PersonalInfoUserActivity::class.java, intent).setup()
        try {
            val home = page.get()
            waitFor { home.adapter.getModelList().any { it is DynamicVH } }
            // The expected nick is "user" followed by her phone number, as the backend names its
            // users.
            assertEquals("user13800012001", home.viewModel!!.userBean!!.profile.nick)
            val moments = home.adapter.getModelList().filterIsInstance<DynamicVH>()
            assertEquals(listOf("周末去看海"), moments.map { it.dynamicBean.content })

            // The call button calls her.
            home.requireViewById<ImageView>(R.id.videoCallButton).performClick()
            waitFor { VideoCallApiRoutes.calls(TestBackend.state()).isNotEmpty() }
            // single() fails unless exactly one call is recorded. The callee is read from the
            // call's "to" object.
            assertEquals(her, VideoCallApiRoutes.calls(TestBackend.state()).values.single().getAsJsonObject("to").get("_id").asString)
        } finally {
            page.pause().stop().destroy()
        }
    }
}
