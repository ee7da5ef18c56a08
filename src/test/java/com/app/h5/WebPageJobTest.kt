package com.app.h5

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import app.config.AppConfig
import com.blind.date.pan.xin.R
import com.github.lzyzsd.jsbridge.BridgeWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import start.JobSession
import start.JobSession.waitFor
import token.TokenManager
import java.io.File

/** Web pages: a rules page opens with the user's id and token, and talks to the app through its JS bridge. */
@RunWith(RobolectricTestRunner::class)
class WebPageJobTest {
    @Before
    fun setUp() = JobSession.start()

    private var web: ActivityController<WebActivity>? = null

    /** Closes the web page too when a check fails halfway, so later tests find no screen of this one. */
    @After
    fun tearDown() {
        web?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.stop()
    }

    @Test
    fun theRulesPageOpensSignedInAndGetsTheTokenHidesItsTitleBarAndClosesThroughTheBridge() {
        val userId = JobSession.user("13800013001", 1)
        val screen = JobSession.signIn("13800013001")
        val url = AppConfig.address("http://203.0.113.10:3880/rule")
        OpenWebJavaHelper().navToWeb(screen, url, "规则")
        JobSession.idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(WebActivity::class.java, intent).create().start().postCreate(null).also { web = it }
        val web = controller.get()
        JobSession.idle()
        val webView = web.supportFragmentManager.findFragmentByTag("WebFragment")!!.requireView()
            .requireViewById<BridgeWebView>(R.id.webView)
        // The page loads with the user's id and token; once the screen resumes, the page is told so.
        assertEquals("$url?userId=$userId&token=${TokenManager.getToken()}", shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        controller.resume().visible()
        JobSession.idle()
        assertEquals("javascript:onPageResume(true)", shadowOf(webView).lastLoadedUrl)
        // A javascript: call leaves a real WebView on its page; Robolectric's WebView takes it as the url.
        ReflectionHelpers.setField(shadowOf(webView), "originalUrl", "$url?userId=$userId&token=${TokenManager.getToken()}")

        // The page's buttons post to the app's "dataToNative" handler, as the bridge script does.
        val bridge = shadowOf(webView).getJavascriptInterface(BridgeWebView.NATIVE_INTERFACE) as BridgeWebView.NativeBridge
        fun post(type: Int, callbackId: String) =
            bridge.postMessage("""[{"handlerName":"dataToNative","data":"{\"type\":$type}","callbackId":"$callbackId"}]""")

        // 2: the app refreshes the token and answers with it.
        val oldToken = TokenManager.getToken()
        post(2, "cb_1")
        waitFor { shadowOf(webView).lastEvaluatedJavascript?.contains("cb_1") == true }
        assertTrue(TokenManager.getToken() != oldToken)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains(TokenManager.getToken()))

        // 5: the device info; 7: the user refreshed from the server.
        post(5, "cb_d")
        waitFor { shadowOf(webView).lastEvaluatedJavascript?.contains("cb_d") == true }
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains(Build.MODEL))
        post(7, "cb_u")
        waitFor { shadowOf(webView).lastEvaluatedJavascript?.contains("cb_u") == true }
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("true"))

        // An outside page's message is not answered.
        ReflectionHelpers.setField(shadowOf(webView), "originalUrl", "http://example.org/page")
        post(5, "cb_x")
        JobSession.idle()
        assertFalse(shadowOf(webView).lastEvaluatedJavascript.contains("cb_x"))
        ReflectionHelpers.setField(shadowOf(webView), "originalUrl", "$url?userId=$userId&token=${TokenManager.getToken()}")

        // 1: the title bar (back button, title, divider) hides; 0: the page closes.
        assertEquals(View.VISIBLE, web.binding.textView.visibility)
        assertEquals("规则", web.binding.textView.text.toString())
        post(1, "cb_2")
        waitFor { web.binding.textView.visibility == View.GONE }
        assertEquals(View.GONE, web.binding.imageView.visibility)
        assertEquals(View.GONE, web.binding.contentView.visibility)
        post(0, "cb_3")
        waitFor { web.isFinishing }
        controller.pause().stop().destroy()
    }

    @Test
    fun aPageIsToldItIsActiveAgainWhenTheUserComesBackToIt() {
        JobSession.user("13800013003", 1)
        val screen = JobSession.signIn("13800013003")
        OpenWebJavaHelper().navToWeb(screen, AppConfig.address("http://203.0.113.10:3880/contact"), "联系我们")
        JobSession.idle()
        val controller = Robolectric.buildActivity(WebActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().also { web = it }
        JobSession.idle()
        val webView = controller.get().supportFragmentManager.findFragmentByTag("WebFragment")!!.requireView()
            .requireViewById<BridgeWebView>(R.id.webView)
        // She leaves the page (another screen covers it) and comes back.
        controller.pause().resume()
        JobSession.idle()
        assertEquals("javascript:onPageResume(true)", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aPageAsksForAFileAndGetsTheOneTheUserPicks() {
        JobSession.user("13800013002", 1)
        val screen = JobSession.signIn("13800013002")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        OpenWebJavaHelper().navToWeb(screen, AppConfig.address("http://203.0.113.10:3880/contact"), "联系我们")
        JobSession.idle()
        val controller = Robolectric.buildActivity(WebActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val web = controller.get()
        JobSession.idle()
        val webView = web.supportFragmentManager.findFragmentByTag("WebFragment")!!.requireView()
            .requireViewById<BridgeWebView>(R.id.webView)

        // The page's file input asks for a file, as the WebView does when it is tapped.
        var picked: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { picked = it }, params)
        JobSession.idle()

        // The app opens the system's file picker; the user picks a photo, and the page gets it.
        val chooser = shadowOf(web).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        JobSession.idle()
        assertEquals(listOf(Uri.fromFile(photo)), picked?.toList())
        controller.pause().stop().destroy()
    }
}
