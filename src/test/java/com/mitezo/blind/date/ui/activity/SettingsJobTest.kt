/*
 * Robolectric tests of SettingActivity and AboutActivity against the test backend. Rows are found
 * by their visible words with withText and tapped through the window with tap. The screens they
 * open are read from the application's queue of started activities: nextUrl reads WebActivity
 * pages, and JobSession.nextScreen reads the others. Each test signs in a fresh user and destroys
 * its controller in finally. The log tests check the backend's file store and the app's downloads
 * folder.
 */
package com.mitezo.blind.date.ui.activity

import android.app.Activity
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractStatusHeaderBinding
import app.databinding2.SettingsBaseBinding
import app.config.AppConfig
import backend.TestBackend
import cache.CacheManager
import com.app.h5.WebActivity
import com.app.business.app.APPModuleService
import com.app.main.ui.about.AboutActivity
import com.app.room.video_call.setting.VideoCallSettingActivity
import com.app.user.wallet.income.detail.IncomeDetailActivity
import com.app.user.wallet.pay.faith.PayFaithActivity
import com.teltarex.entry.AdolescentModelActivity
import com.google.gson.JsonObject
import app.basic.toast.AppInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.JobSession.waitFor
import io.rong.imlib.RongHub
import io.rong.imlib.model.Conversation
import io.rong.message.CommandMessage
import java.io.File

/** Settings: clear the cache, check for an update, the rules and policy pages, the video-call settings; about: the policy links and the log export. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    /**
     * This consumes the next started intent and returns null when there is none or it does not
     * target WebActivity, so an unexpected screen fails the URL assertion.
     */
    private fun nextUrl(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?.takeIf { it.component?.className == WebActivity::class.java.name }?.getStringExtra(WebActivity.KEY_URL)

    /** Taps the row that shows this word. */
    private fun tapRow(screen: Activity, word: String) = tap(withText(screen.window.decorView, word)!!)

    /** Taps the row of this word and returns the screen it opens. */
    private fun open(screen: Activity, word: String): String? {
        tapRow(screen, word)
        // peekNextStartedActivity does not consume the intent, so nextScreen can still read it.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return JobSession.nextScreen()
    }

    @Test
    fun settingsRowsClearTheCacheFindNoNewerVersionAndOpenTheirScreensAndPages() {
        JobSession.user("13800012201", 1)
        JobSession.signIn("13800012201")
        // A 4096-byte file makes the cache non-empty; after clearing, it must be gone and the size
        // label must read 0MB.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "image.bin").apply { writeBytes(ByteArray(4096)) }
        // The backend reports the running versionName as the newest Android version, so the update
        // check finds nothing newer.
        TestBackend.state().appUpdate.add("android", JsonObject().apply { addProperty("new_version", AppInfo.versionName) })
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val settings = page.get()
        // The settings layout's binding is taken from the first child of the content view.
        val ui = DataBindingUtil.getBinding<SettingsBaseBinding>(settings.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        try {
            val size = ui.cacheSizeText
            // The initial size calculation must finish before the clear is tapped, so that the
            // label read afterwards comes from the clear.
            waitFor { !CacheManager.getInstance().isCalculating() }
            tapRow(settings, "清除缓存")
            waitFor { !cached.exists() && size.text == "0MB" }

            tapRow(settings, "检查更新")
            waitFor { toastText() == "当前已经是最新版本了" }
            assertEquals(View.GONE, ui.newVersionDot.visibility)

            // Each pair links a row's word to its page path. The query string is dropped before
            // comparing, and the word is the assertion message, so a failure names the row.
            for ((word, page) in listOf("平台规则" to "rule", "隐私政策" to "privacy", "用户协议" to "agreement", "帮助中心" to "help", "联系方式" to "contact")) {
                tapRow(settings, word)
                waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
                assertEquals(word, AppConfig.address("http://203.0.113.10:3880/$page"), nextUrl()?.substringBefore("?"))
            }
            assertEquals(AboutActivity::class.java.name, open(settings, "关于我们"))
            assertEquals(IncomeDetailActivity::class.java.name, open(settings, "收益明细"))
            assertEquals(PayFaithActivity::class.java.name, open(settings, "我的钱包"))
            assertEquals(AdolescentModelActivity::class.java.name, open(settings, "青少年模式"))
        } finally {
            page.pause().stop().destroy()
        }
    }

    @Test
    fun theServersLogCommandUploadsMyLogs() {
        val me = JobSession.user("13800012204", 1)
        // The SDKs start before IM connects, as on the main screen.
        APPModuleService.getInstance().initSdk(RuntimeEnvironment.getApplication())
        JobSession.signIn("13800012204")
        // The server asks for the logs with a command message; the app zips and uploads them.
        RongHub.sendMessage(Conversation.ConversationType.PRIVATE, "system", me, CommandMessage.obtain("collection_log_cmd", ""))
        // Success is any stored file whose key starts with log/<user id>/.
        waitFor { TestBackend.state().files.keys.any { it.startsWith("log/$me/") } }
    }

    @Test
    fun aboutOpensThePolicyPagesAndQuickTapsOnItsPictureExportTheLogs() {
        val me = JobSession.user("13800012202", 1)
        JobSession.signIn("13800012202")
        val page = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val about = page.get()
        val aboutUi = DataBindingUtil.getBinding<AbstractStatusHeaderBinding>(about.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        try {
            tap(withText(about.window.decorView, "隐私政策")!!)
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            assertEquals(AppConfig.address("http://203.0.113.20:3880/privacy"), nextUrl()?.substringBefore("?"))
            tap(withText(about.window.decorView, "用户协议")!!)
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            assertEquals(AppConfig.address("http://203.0.113.20:3880/agreement"), nextUrl()?.substringBefore("?"))

            // The app's log (captured from the start), and the export of it that six quick taps on the picture make.
            val zip = File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "${me}_log.zip")
            val cover = aboutUi.coverImage
            // Six taps within a second of wall-clock time (TriggerCounter reads System.currentTimeMillis).
            repeat(5) { cover.performClick() }
            // After five taps no export may exist yet; the sixth tap must trigger it.
            assertFalse(zip.exists())
            cover.performClick()
            waitFor { toastText() == "导出成功" }
            waitFor { zip.exists() }
        } finally {
            page.pause().stop().destroy()
        }
    }

    @Test
    fun aWomanAdminOpensHerVideoCallSettingsFromTheSettings() {
        // The type is set on the stored account before signing in, so the session loads the
        // account with it.
        TestBackend.state().user(JobSession.user("13800012203", 2)).addProperty("type", 2)
        JobSession.signIn("13800012203")
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup()
        try {
            assertEquals(VideoCallSettingActivity::class.java.name, open(page.get(), "视频通话设置"))
        } finally {
            page.pause().stop().destroy()
        }
    }
}
