package com.teltarex

import com.basic.dialog.BindingDialog
import com.mitezo.blind.date.ui.activity.MainActivity
import com.teltarex.entry.AdolescentModelActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.StartHelper
import ui.binding.ImageTextBinding

/** The daily teen-mode prompt of the main screen: asked once a day, its button opens teen mode's intro. */
@RunWith(RobolectricTestRunner::class)
class TeenModePromptJobTest {
    private val start = StartHelper()
    private val again = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        JobSession.close(again)
        JobSession.close(start)
    }

    @Suppress("UNCHECKED_CAST")
    private fun prompt(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("AdolescentModelDialog") as BindingDialog<ImageTextBinding>?

    @Test
    fun theMainScreenAsksOnceADay_andTheAnswerOpensTeenModesIntro() {
        JobSession.user("13800024201", 2)
        val main = JobSession.launchSignedIn(start, "13800024201")
        prompt(main)!!.createBinding()!!.textB.performClick()
        assertEquals(AdolescentModelActivity::class.java, start.settle().javaClass)
        assertNull(prompt(main))

        // The app started again the same day: the main screen asks no more.
        start.controllers.reversed().forEach { it.pause().stop().destroy() }
        val later = again.launch() as MainActivity
        JobSession.idle()
        assertNull(prompt(later))
    }
}
