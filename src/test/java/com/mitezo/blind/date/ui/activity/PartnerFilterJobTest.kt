package com.mitezo.blind.date.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.StatsTextBinding
import backend.TestBackend
import com.app.user.account.ui.personal_info.setting.PersonalInfoSettingActivity
import com.app.user.view.TextPickerView
import com.blind.date.pan.xin.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.JobSession
import start.JobSession.nextScreen
import start.JobSession.waitFor
import start.StartHelper

/** The partner filter, from the mine tab: the ages and the province picked on its wheels are saved as my partner's. */
@RunWith(RobolectricTestRunner::class)
class PartnerFilterJobTest {
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.close(start)

    /** The wheel of this id in the dialog on top, turned up by this many rows. */
    private fun turn(id: Int, rows: Int) {
        val wheel = ShadowDialog.getLatestDialog().requireViewById<TextPickerView>(id)
        drag(wheel, -(rows + 0.2f) * wheel.height / wheel.visibleItemCount)
        JobSession.idle()
    }

    @Test
    fun theAgesAndTheLocationPickedOnTheWheelsAreSavedAsMyPartnersFilter() {
        val me = JobSession.user("13800012501", 1)
        val main = JobSession.launchSignedIn(start, "13800012501")
        tap(mineTab(main).binding!!.moreCard)
        val filter = start.settle() as PersonalInfoFilterConditionActivity
        val ui = DataBindingUtil.getBinding<StatsTextBinding>(filter.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

        // The age row opens the two wheels (18 and up): from 20 to 23, confirmed.
        tap(ui.titleText)
        JobSession.idle()
        turn(R.id.firstPicker, 2)
        turn(R.id.secondPicker, 5)
        tap(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.pickerEndText))
        JobSession.idle()
        assertEquals("20-23岁", ui.titleText.text.toString())

        // The location row opens the province wheel; turning it picks one, and its button closes it.
        tap(ui.countText)
        JobSession.idle()
        turn(R.id.text_picker_view, 5)
        tap(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.confirm_iv))
        JobSession.idle()
        val picked = ui.countText.text.toString()

        tap(ui.labelText)
        waitFor { TestBackend.state().user(me).getAsJsonObject("profile").has("spouse") }
        val spouse = TestBackend.state().user(me).getAsJsonObject("profile").getAsJsonObject("spouse")
        assertEquals(listOf(20, 23), listOf(spouse.getAsJsonObject("age").get("min").asInt, spouse.getAsJsonObject("age").get("max").asInt))
        assertEquals(picked, spouse.get("location").asString)
        waitFor { nextScreen() == PersonalInfoSettingActivity::class.java.name }
    }
}
