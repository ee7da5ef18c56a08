/*
 * Signs in a user whose backend record has type 2, and taps the room fragment's create button. It
 * then finds ShowCreateRoomDialog by its TAG and clicks the single clickable span in the dialog's
 * agreement text. The test checks the URL extra of the activity that click starts, then fetches
 * that URL and checks its text. setUp starts the JobSession, and tearDown closes it with the same
 * StartHelper.
 */
package com.app.room.list.dialog

import android.text.Spanned
import android.text.style.ClickableSpan
import app.config.AppConfig
import app.databinding2.ShowCreateRoomBinding
import backend.TestBackend
import com.app.h5.WebActivity
import evvanix.room.list.EvvaNixRoomFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper
import java.net.URL

/** The create-room dialog's anchor agreement link opens that page of the app's server. */
@RunWith(RobolectricTestRunner::class)
class AnchorAgreementJobTest {
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.close(start)

    @Test
    fun theAgreementLinkOfTheCreateRoomDialogOpensTheServersPage() {
        TestBackend.state().user(JobSession.user("13800024401", 2)).addProperty("type", 2)
        val main = JobSession.launchSignedIn(start, "13800024401")
        main.supportFragmentManager.fragments.filterIsInstance<EvvaNixRoomFragment>().single().binding!!.createRoomButton.performClick()
        JobSession.idle()
        val dialog = main.supportFragmentManager.findFragmentByTag(ShowCreateRoomDialog.TAG) as ShowCreateRoomDialog
        val agreement = (dialog.createBinding() as ShowCreateRoomBinding).textView
        val text = agreement.text as Spanned
        // single() fails if the agreement text has no clickable span or more than one.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(agreement)
        // peekNextStartedActivity waits without consuming the intent. nextStartedActivity on the
        // next line then takes it.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val url = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra(WebActivity.KEY_URL)!!
        assertEquals(AppConfig.address("http://203.0.113.10:3880/video"), url)
        // URL.readText fetches the page synchronously, so the address must be reachable from the
        // test.
        assertTrue(URL(url).readText().contains("视频"))
    }
}
