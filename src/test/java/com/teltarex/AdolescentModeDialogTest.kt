package com.teltarex

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import com.app.business.network.ServiceTimeManager
import com.basic.dialog.BasicDialog
import com.teltarex.entry.AdolescentModelActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.binding.ImageTextBinding
import java.time.Duration

/** The daily teen-mode prompt: shown once a day, its confirm opens the teen-mode screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdolescentModeDialogTest {
    private lateinit var host: FragmentActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        KvStore.init(app)
        // The server's clock, as the app learns it from the update check.
        ServiceTimeManager.updateServiceTime(System.currentTimeMillis().toString())
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    // A dialog closed within 300 ms of showing closes once that time has passed.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    @Test
    fun thePromptShowsOnceADayAndItsConfirmOpensTeenMode() {
        var checked = 0
        host.lifecycleScope.launch { AdolescentLogic(host).isShowToday(); checked++ }
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("AdolescentModelDialog") as BasicDialog<*>
        val binding = dialog.createBinding() as ImageTextBinding
        assertTrue(binding.textA.text.toString().contains("禁止未满18周岁的未成年人注册使用"))
        assertEquals(0, checked)

        binding.textB.performClick()
        idle()
        assertEquals(AdolescentModelActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertEquals(1, checked)

        // The same day the check passes without a prompt.
        host.lifecycleScope.launch { AdolescentLogic(host).isShowToday(); checked++ }
        idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("AdolescentModelDialog"))
        assertEquals(2, checked)
    }
}
