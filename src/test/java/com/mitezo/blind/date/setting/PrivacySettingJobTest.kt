/*
 * Signs in two users in turn on the test backend and works the first switch of the privacy screen,
 * reading the outcome from the backend's stored profile. hide reads the profile's hide flags,
 * treating a missing value as 0; hiding location is the bit with value 2. Each screen is destroyed
 * in a finally block so a failed check does not leave it running when the next user signs in.
 */
package com.mitezo.blind.date.setting

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.ActivitySettingBinding
import app.dialog2.IosPromptDialog
import backend.TestBackend
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor

/** Privacy: hiding my location is a VIP privilege; a VIP's switch saves it, a non-VIP's is turned back with an offer. */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    private fun hide(userId: String) = TestBackend.state().user(userId).getAsJsonObject("profile").get("hide")?.asLong ?: 0L

    @Test
    fun aVipHidesHerLocationAndANonVipIsOfferedVipInstead() {
        val vip = JobSession.user("13800012701", 2)
        // vip_expired_at is set one day (86,400,000 ms) past the backend's clock, which makes this
        // user a VIP.
        TestBackend.state().user(vip).add("secure", JsonObject().apply { addProperty("vip_expired_at", TestBackend.state().now() + 86_400_000L) })
        JobSession.signIn("13800012701")
        var page = Robolectric.buildActivity(UserPrivacySettingActivity::class.java).setup()
        try {
            // The binding is taken from the first child of the content frame, the root of the
            // layout the activity set.
            val ui = DataBindingUtil.getBinding<ActivitySettingBinding>(page.get().requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            assertFalse(ui.firstSwitch.isChecked)
            ui.firstSwitch.isChecked = true
            // Checked by bit, so other hide bits do not matter; the switch is then waited for
            // until it is enabled again before its state is read.
            waitFor { hide(vip) and 2L != 0L }
            waitFor { ui.firstSwitch.isEnabled }
            assertTrue(ui.firstSwitch.isChecked)
        } finally {
            page.pause().stop().destroy()
        }

        val plain = JobSession.user("13800012702", 2)
        JobSession.signIn("13800012702")
        page = Robolectric.buildActivity(UserPrivacySettingActivity::class.java).setup()
        try {
            val ui = DataBindingUtil.getBinding<ActivitySettingBinding>(page.get().requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            ui.firstSwitch.isChecked = true
            JobSession.idle()
            // For a non-VIP the switch is turned back off, a prompt dialog fragment is shown, and
            // the stored flags stay 0.
            assertFalse(ui.firstSwitch.isChecked)
            assertTrue(page.get().supportFragmentManager.fragments.any { it is IosPromptDialog })
            assertEquals(0L, hide(plain))
        } finally {
            page.pause().stop().destroy()
        }
    }
}
