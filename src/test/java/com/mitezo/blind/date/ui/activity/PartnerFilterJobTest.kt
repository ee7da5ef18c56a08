package com.mitezo.blind.date.ui.activity

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PickerBinding
import app.databinding2.StatsTextBinding
import backend.TestBackend
import com.app.user.account.ui.personal_info.setting.PersonalInfoSelectDialogFragment
import com.app.user.account.ui.personal_info.setting.PersonalInfoSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.nextScreen
import start.JobSession.waitFor

/** The partner filter: the province picked on its wheel is saved as my partner's location. */
@RunWith(RobolectricTestRunner::class)
class PartnerFilterJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    @Test
    fun thePickedLocationIsSavedAsMyPartnersLocation() {
        val me = JobSession.user("13800012501", 1)
        JobSession.signIn("13800012501")
        val page = Robolectric.buildActivity(PersonalInfoFilterConditionActivity::class.java).setup()
        val filter = page.get()
        try {
            val ui = DataBindingUtil.getBinding<StatsTextBinding>(filter.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            // The location row opens the province wheel; turning it and letting go picks one.
            ui.countText.performClick()
            JobSession.idle()
            val wheel = filter.supportFragmentManager.fragments.filterIsInstance<PersonalInfoSelectDialogFragment>().single()
            val picker = (wheel.binding as PickerBinding).textPicker
            picker.position = 5
            picker.snapToPosition()
            val picked = ui.countText.text.toString()
            assertTrue(picked.isNotEmpty())

            ui.labelText.performClick()
            waitFor { TestBackend.state().user(me).getAsJsonObject("profile").has("spouse") }
            assertEquals(picked, TestBackend.state().user(me).getAsJsonObject("profile").getAsJsonObject("spouse").get("location").asString)
            waitFor { nextScreen() == PersonalInfoSettingActivity::class.java.name }
        } finally {
            page.pause().stop().destroy()
        }
    }
}
