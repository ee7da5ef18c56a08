/*
 * Fills the certification screen's name and ID fields and taps submit, reading the outcome from
 * the latest toast and from the backend. ServiceFactory's test result status sets what the
 * verifier answers, so tearDown resets it to null before the session stops, keeping one test's
 * answer out of the next. The first test has a 14-digit ID refused with the format message, then
 * an 18-character one accepted once the verifier is set to pass.
 */
package com.mitezo.blind.date.ui.activity

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import databinding.BaseHeaderBinding
import backend.TestBackend
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor

/** Real-name certification: a malformed ID number is refused; a certification the verifier passes marks my identity. */
@RunWith(RobolectricTestRunner::class)
class CertificationJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        ServiceFactory.setTestResultStatus(null)
        JobSession.stop()
    }

    @Test
    fun aPassedCertificationMarksMyIdentityAndAMalformedIdIsRefused() {
        val me = JobSession.user("13800012601", 2)
        JobSession.signIn("13800012601")
        val page = Robolectric.buildActivity(PersonalInfoCertificationActivity::class.java).setup()
        val screen = page.get()
        try {
            // The binding is read from the first child of the content frame.
            val ui = DataBindingUtil.getBinding<BaseHeaderBinding>(screen.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            ui.nameEditText.setText("王小丽")
            // 14 digits, short of a full ID, so the format check refuses it.
            ui.idNumberEditText.setText("11010119900307")
            ui.submitButton.performClick()
            JobSession.idle()
            assertEquals("身份证号格式错误，请重新输入", toastText())

            // The verifier (the Alipay service) passes her.
            ServiceFactory.setTestResultStatus("9000")
            ui.idNumberEditText.setText("110101199003071234")
            ui.submitButton.performClick()
            // A pass finishes the screen; waitFor polls until it has.
            waitFor { screen.isFinishing }
            assertEquals("实名认证成功", toastText())
            // identity holds bits; masking with 4 checks that one bit, whatever other bits are
            // set.
            assertEquals(4, TestBackend.state().user(me).get("identity").asInt and 4)
        } finally {
            page.pause().stop().destroy()
        }
    }

    @Test
    fun anIdWithAOneDigitMonthIsRefused() {
        JobSession.user("13800012602", 2)
        JobSession.signIn("13800012602")
        val page = Robolectric.buildActivity(PersonalInfoCertificationActivity::class.java).setup()
        try {
            val ui = DataBindingUtil.getBinding<BaseHeaderBinding>(page.get().requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            ui.nameEditText.setText("王小丽")
            // 17 characters: born 1990-3-07, the month written without its leading zero.
            ui.idNumberEditText.setText("11010119903071234")
            ui.submitButton.performClick()
            // Idling lets the refusal toast post before it is read.
            JobSession.idle()
            assertEquals("身份证号格式错误，请重新输入", toastText())
        } finally {
            page.pause().stop().destroy()
        }
    }
}
