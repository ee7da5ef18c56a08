/*
 * Two Robolectric tests of the app-update flow on the settings screen, driven against the test
 * backend. The first seeds the backend with an update entry and the file its link points to, then
 * opens the settings. Robolectric does not run services or downloads on its own, so the test does
 * that work by hand: it binds and starts the download service, completes the system download
 * itself, and sends the completion broadcast. It then checks the install prompt and the installer
 * intent it launches. The second test calls the service's install prompt directly and checks that
 * cancelling it starts no activity.
 */
package com.app.main.update_version

import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.SettingsBaseBinding
import app.dialog2.IosPromptDialog
import backend.TestBackend
import com.basic.dialog.BasicDialog
import com.google.gson.JsonObject
import com.mitezo.blind.date.service.DownloadService
import com.mitezo.blind.date.ui.activity.SettingActivity
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.withText
import databinding.MainUpdateDialogBinding
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.JobSession.waitFor
import java.io.File
import java.net.URL

/** The settings find a newer version on the server; "update" downloads it and offers to install it. */
@RunWith(RobolectricTestRunner::class)
class VersionUpdateJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    @Test
    fun aNewerVersionIsOffered_downloadedFromItsLink_andOfferedForInstall() {
        val app = RuntimeEnvironment.getApplication()
        val apk = "new version".toByteArray()
        val state = TestBackend.state()
        // The key is the last path segment of the link set below, so the backend serves exactly
        // these bytes; the comparison at the install prompt depends on that.
        state.files["app-99.0.0.apk"] = apk
        state.appUpdate.add("android", JsonObject().apply {
            addProperty("new_version", "99.0.0")
            // Built from the backend's own URL property, so the download finished by hand further
            // on reads from this machine's backend.
            addProperty("link", System.getProperty(TestBackend.SERVER_URL_PROPERTY) + "files/app-99.0.0.apk")
            addProperty("update_content", "修复了一些问题")
        })
        JobSession.user("13800014302", 1)
        JobSession.signIn("13800014302")
        // The system side: the download service, as binding to it hands it over.
        val service = Robolectric.buildService(DownloadService::class.java).create()
        // Without this mapping, the settings screen's bindService would not receive the binder of
        // the service created above, and the update flow could not reach it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), service.get().binder)
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val settings = page.get()
        try {
            // DataBindingUtil.getBinding returns a binding only for a layout's root view, which is
            // the first child of the content frame.
            val ui = DataBindingUtil.getBinding<SettingsBaseBinding>(settings.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            // The silent check on opening marks the newer version.
            waitFor { ui.newVersionDot.visibility == View.VISIBLE }

            ui.checkUpdateLayout.performClick()
            waitFor { settings.supportFragmentManager.findFragmentByTag("update") != null }
            val offer = settings.supportFragmentManager.findFragmentByTag("update") as BasicDialog<*>
            val offerUi = offer.binding as MainUpdateDialogBinding
            assertEquals("修复了一些问题", offerUi.tvContent.text.toString())
            assertEquals(View.VISIBLE, offerUi.btnCancel.visibility)
            // Robolectric only records started services, so the test takes the recorded intent and
            // delivers onStartCommand to the built service by hand before tapping update.
            val started = shadowOf(app).nextStartedService
            assertEquals(DownloadService::class.java.name, started.component!!.className)
            service.withIntent(started).startCommand(0, 1)
            offerUi.btnUpdate.performClick()
            waitFor { settings.supportFragmentManager.findFragmentByTag("updateProgress") != null }

            // The system's download manager fetches the link (this machine's backend) to the file the app named.
            val downloads = app.getSystemService(DownloadManager::class.java)!!
            // The query's first row is the request the app enqueued; its id is the key for looking
            // up the shadow request.
            val id = downloads.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
            val request = shadowOf(downloads).getRequest(id)
            val download = shadowOf(request)
            assertEquals(state.appUpdate.getAsJsonObject("android").get("link").asString, download.uri.toString())
            val file = File(download.destination.path!!)
            assertEquals("blind_date.apk", file.name)
            file.parentFile!!.mkdirs()
            // The shadow download manager fetches nothing, so the test writes the file, fills in
            // its sizes and status, and broadcasts completion with the same id for the app to
            // continue.
            file.writeBytes(URL(download.uri.toString()).readBytes())
            download.totalSize = file.length()
            download.bytesSoFar = file.length()
            download.status = DownloadManager.STATUS_SUCCESSFUL
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))

            // The install offer shows over the settings.
            waitFor { settings.supportFragmentManager.findFragmentByTag("IOSPromptDialogFragment") != null }
            val install = settings.supportFragmentManager.findFragmentByTag("IOSPromptDialogFragment") as IosPromptDialog
            assertEquals("示例应用新版本已下载完成，是否安装？", install.messageView.text.toString())
            assertArrayEquals(apk, file.readBytes())

            // "Install now" hands the file to the system's installer through the app's file provider.
            tap(withText(install.requireView(), "立即安装")!!)
            JobSession.idle()
            val installer = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, installer.action)
            assertEquals("content", installer.data!!.scheme)
            assertEquals("com.blind.date.pan.xin.utilcode.fileprovider", installer.data!!.authority)
            assertEquals("application/vnd.android.package-archive", installer.type)
        } finally {
            // Runs even when an assertion fails, so the activity and service do not outlive the
            // test.
            page.pause().stop().destroy()
            service.destroy()
        }
    }

    @Test
    fun theInstallOfferOfAnUpdateThatIsNotForcedCanBeDeclined() {
        JobSession.user("13800014303", 1)
        JobSession.signIn("13800014303")
        val service = Robolectric.buildService(DownloadService::class.java).create()
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val settings = page.get()
        try {
            // The download of an update the user may skip has finished: the app offers to install it.
            service.get().showInstallDialog(File(settings.cacheDir, "blind_date.apk").path)
            waitFor { settings.supportFragmentManager.findFragmentByTag("IOSPromptDialogFragment") != null }
            val install = settings.supportFragmentManager.findFragmentByTag("IOSPromptDialogFragment") as IosPromptDialog
            // "Cancel" closes the offer and nothing is installed.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            tap(withText(install.requireView(), "取消")!!)
            // The "!= true" test also holds once the dialog itself is gone (null).
            waitFor { install.dialog?.isShowing != true }
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        } finally {
            page.pause().stop().destroy()
            service.destroy()
        }
    }
}
