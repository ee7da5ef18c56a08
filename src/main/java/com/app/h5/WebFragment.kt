/*
 * Hosts a bridge-enabled WebView that loads a URL with the current user id and token appended, and
 * answers typed JSON messages sent from the page. Messages arrive through the "dataToNative"
 * handler. They are posted to PageManager's handler and are ignored unless the current page is on
 * the configured app host. Each type then triggers a hub callback, a token refresh, device info,
 * or a user refresh, and replies through the JsCallback. The chrome client stores the file-chooser
 * callback here. showFileChooser asks for permission and launches a picker, and onActivityResult
 * returns the picked file's Uri or null.
 */
package com.app.h5

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import databinding.ActivityWebBinding
import app.base.fragment.DataBindingFragment
import app.config.AppConfig
import app.base2.BaseDataBindingActivity
import app.basic.toast.GsonProvider
import app.basic.toast.ToastUtil
import app.jsbridge.DefaultJsHandler
import app.jsbridge.JsCallback
import app.moments.track.PlatformRulesTracker
import app.qrcode.UserInfoUtils
import app.settings.item.ItemActionListener
import util.FileUtils
import com.app.business.permission.TakePhotoPermission
import com.app.business.sdk.SDKModuleService
import com.app.user.UserRepo
import com.basic.PageManager
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import kotlinx.coroutines.launch
import token.TokenManager
import org.json.JSONObject
import java.io.File

class WebFragment : DataBindingFragment<ActivityWebBinding>() {
    /**
     * WebViewClientImpl sets this in onReceivedError and reads it in onPageFinished to hide the
     * view; nothing here resets it.
     */
    var hasLoadError: Boolean = false
    /**
     * After loadInitialUrl this holds the full URL including userId and token, and onResume and
     * onPause match against it.
     */
    private var url: String? = ""
    private var initialUrl: String? = ""
    /**
     * Set only by newInstance and kept in memory, not in the arguments Bundle.
     */
    private var webHub: ItemActionListener? = null

    private val webChromeClient: WebChromeClientImpl by lazy {
        WebChromeClientImpl(this)
    }

    /**
     * Captures binding?.webView when first accessed, so it must first be used after the view is
     * inflated, as loadInitialUrl does.
     */
    private val webViewClient: WebViewClientImpl by lazy {
        WebViewClientImpl(this, binding?.webView)
    }

    var viewModel: WebCoreVM? = null

    companion object {
        fun newInstance(url: String, webHub: ItemActionListener?): WebFragment {
            val args = Bundle()
            args.putString("key_url", url)
            val fragment = WebFragment()
            fragment.arguments = args
            fragment.webHub = webHub
            return fragment
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        url = arguments?.getString("key_url")
        initialUrl = url

        // 获取 ViewModel
        viewModel = bindViewModel(requireActivity(), 22, WebCoreVM::class.java, "Web")
        // loadInitialUrl reads the arguments again itself, so the two assignments above are
        // repeated there.
        loadInitialUrl()
    }

    private fun loadInitialUrl() {
        url = arguments?.getString("key_url")
        initialUrl = url
        if (url.isNullOrEmpty()) {
            KLog.logInfo(
                "WebFragment", "url can not be empty"
            )
            // With no URL the WebView gets no settings, clients or JS handlers.
            return
        }
        val token = TokenManager.getToken()
        // Chooses the separator by whether a query exists, e.g. "/p" becomes "/p?userId=7&token=t"
        // and "/p?a=1" becomes "/p?a=1&userId=7&token=t".
        url += "${if (url?.contains("?") == true) "&" else "?"}userId=${
            UserInfoUtils.getCurrentId()
        }&token=${token}"
        // Only the part before "token=" is logged.
        KLog.logInfo("WebFragment", "web url = ${url?.substringBefore("token=")}")
        binding?.webView?.let { webView ->
            binding?.webView?.settings?.let { settings ->
                configureWebView(
                    webView, settings,
                    webChromeClient, webViewClient
                ) { _, _, _, _, _ ->
                    // downloads are not handled
                }
                // Loading happens after configuration so the clients and bridge handlers are
                // attached before the first page starts.
                url?.let { binding?.webView?.loadUrl(it) }
            }
        }
    }

    /**
     * Applies the settings, then attaches the chrome client, then registers the bridge handlers,
     * then attaches the page client and the download listener; any null client or listener is
     * simply not set.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(
        webView: WebView,
        settings: WebSettings,
        setWebChromeClient: WebChromeClient?,
        webViewClient: WebViewClient?,
        downloadListener: DownloadListener?
    ) {
        //支持js
        settings.javaScriptEnabled = true
        //支持缩放
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        //扩大比例的缩放
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        //设置编码
        settings.defaultTextEncodingName = "UTF-8"
        //缓存
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        //取消滚动条
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false

        // 添加自定义 UserAgent
        val mUserAgent = "${settings.userAgentString} YHAPP"
        // Appends a fixed marker to the default user agent so pages can recognise this container.
        settings.userAgentString = mUserAgent
        settings.databaseEnabled = false
        settings.domStorageEnabled = true
        settings.savePassword = false
        // 100 keeps page text at its own size regardless of the system font scale.
        settings.textZoom = 100
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.setInitialScale(25) // 设置 WebView 的初始缩放比例
        if (setWebChromeClient != null) {
            webView.webChromeClient = setWebChromeClient
        }
        // These act on binding?.webView rather than the webView parameter; in the one call here,
        // both are the same view.
        setDefaultJsHandler()
        registerJsHandler()
        if (webViewClient != null) {
            webView.webViewClient = webViewClient
        }
        if (downloadListener != null) {
            webView.setDownloadListener(downloadListener)
        }
    }

    private fun setDefaultJsHandler() {
        binding?.webView?.setDefaultHandler(DefaultJsHandler())
    }

    private fun registerJsHandler() {
        // Page scripts reach native code by calling this handler name through the bridge.
        binding?.webView?.registerHandler("dataToNative") { data, function ->
            onDataFromWeb(data, function)
        }
    }

    private fun onDataFromWeb(data: String, function: JsCallback) {
        KLog.logInfo("WebFragment", "接收到的数据：${data}")
        val mhandler = PageManager.getHandler()
        // Deferring to this handler is also how fetchTokenAndNotify returns its results, so every
        // reply goes through the same handler.
        mhandler.post {
            handleWebMessage(data, function)
        }
    }

    private fun handleWebMessage(data: String, function: JsCallback) {
        // The posted message may run after the fragment is detached, and then it is dropped.
        if (!isAdded) {
            return
        }
        val pageUrl = binding?.webView?.url
        // Messages from other pages get no reply at all.
        if (!isAppPage(pageUrl)) {
            KLog.logInfo("WebFragment", "外部链接：${pageUrl?.substringBefore("token=")}")
            return
        }
        var type: Int
        try {
            // Input such as {"type":2} selects the token refresh; invalid JSON or a missing
            // integer "type" logs and returns without answering the callback.
            val jsonObject = JSONObject(data)
            type = jsonObject.getInt("type")
            jsonObject.optString("data")
        } catch (e: Exception) {
            KLog.logInfo("WebFragment", "没有找到web发来的type")
            return
        }
        when (type) {
            0 -> webHub?.onCancel()

            // The reply is the new token as a plain string, sent only when the refresh succeeds.
            2 -> fetchTokenInBackground(function)

            5 -> {// 请求渠道信息
                val info = InfoBean(
                    SDKModuleService.getService().getNiuDataId(),
                    "1.0.0",
                    Build.MODEL,
                    Build.VERSION.SDK
                )
                // The reply is the InfoBean serialized to JSON.
                function.onResult(GsonProvider.gson.toJson(info))
            }

            // The reply is {"result":true} when refreshed data is present, and {"result":false}
            // otherwise.
            7 -> refreshUserInfo(function)

            1 -> {// 关闭顶部导航
                KLog.logInfo("WebFragment", "关闭顶部导航")
                // Clears the bridge flag and reports false to the hub; no reply is sent to the
                // page.
                viewModel?.bridge?.setFlagValue(false)
                webHub?.onChecked(false)
            }

            else -> KLog.logInfo("WebFragment", "web发来未知类型")
        }
    }

    /**
     * Requires the http scheme (https fails) plus the same host and port as the configured app
     * address. Uri.getPort gives -1 when no port is written, so two URLs without ports match, but
     * an explicit default port does not match an omitted one.
     */
    private fun isAppPage(pageUrl: String?): Boolean {
        if (pageUrl.isNullOrEmpty()) return false
        val uri = Uri.parse(pageUrl)
        val appHost = Uri.parse(AppConfig.address("http://203.0.113.10:3880/"))
        return uri.scheme.equals("http", ignoreCase = true) &&
                uri.host == appHost.host && uri.port == appHost.port
    }

    private fun refreshUserInfo(function: JsCallback?) {
        // Runs in lifecycleScope, so it is cancelled if the fragment's lifecycle ends before
        // refreshUserInfo returns.
        lifecycleScope.launch {
            val result = UserRepo().refreshUserInfo()
            var isSuccess = false
            if (result.data != null) {
                isSuccess = true
            }
            if (function != null) {
                val map = HashMap<String, Boolean>()
                map["result"] = isSuccess
                function.onResult(GsonProvider.gson.toJson(map, HashMap::class.java))
            }
        }
    }

    private fun fetchTokenInBackground(function: JsCallback) {
        // TokenManager.refreshToken is called synchronously, so it runs on a new thread instead of
        // the handler's thread.
        Thread {
            fetchTokenAndNotify(function)
        }.start()
    }

    private fun fetchTokenAndNotify(function: JsCallback) {
        val result = TokenManager.refreshToken()
        // A null or failed refresh sends nothing back to the page.
        if (result != null && result.isSuccess) {
            val accessToken = TokenManager.getToken()
            PageManager.getHandler().post {
                invokeCallbackOnMain(function, accessToken)
            }
        }
    }

    private fun invokeCallbackOnMain(function: JsCallback, token: String) {
        function.onResult(token) // 在主线程中回调
    }

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Kept because FileUtils.getFilePath uses both the launch intent and the returned data to
     * resolve the picked path.
     */
    private var fileChooserIntent: Intent? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // This request code must match the one used by startActivityForResult in
            // showFileChooser.
            4098 -> {
                if (resultCode == Activity.RESULT_OK) {
                    filePathCallback?.let { filePathCallback ->
                        activity?.let { activity ->
                            val sourcePath = FileUtils.getFilePath(activity, fileChooserIntent, data)
                            KLog.logInfo("WebFragment", "sourcePath:$sourcePath")
                            // The callback gets a single file Uri only when a non-empty path that
                            // exists on disk was resolved; otherwise it gets null.
                            if (!TextUtils.isEmpty(sourcePath) && File(sourcePath).exists()) {
                                val file = File(sourcePath)
                                val uri = Uri.fromFile(file)
                                filePathCallback.onReceiveValue(arrayOf<Uri>(uri))
                            } else {
                                KLog.logInfo("WebFragment", "sourcePath empty or not exists.")
                                filePathCallback.onReceiveValue(null)
                            }
                        }
                    }
                } else {
                    // A cancelled or failed pick still answers the WebView with null through
                    // clearFilePathCallback.
                    clearFilePathCallback()
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remote debugging of page contents is turned on only when KLog is enabled.
        if (KLog.isEnabled()) WebView.setWebContentsDebuggingEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Matching by substring also counts URLs under the rule address, including ones with extra
        // path or query parts.
        if (url?.contains(AppConfig.address("http://203.0.113.10:3880/rule")) == true)
            PlatformRulesTracker.trackPageViewDirect()
        // 调用 JS 方法通知页面已恢复
        val callScript = "javascript:onPageResume(${isActive()})"
        binding?.webView?.loadUrl(callScript)
    }

    override fun onPause() {
        super.onPause()
        if (url?.contains(AppConfig.address("http://203.0.113.10:3880/rule")) == true)
            PlatformRulesTracker.trackPageView()
    }

    /**
     * Sends null before dropping the callback, so the WebView's pending chooser request is always
     * answered.
     */
    private fun clearFilePathCallback() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    private val takePhotoPermission by lazy { TakePhotoPermission.createGetPhoto() }
    fun showFileChooser() {
        // When the activity is not a BaseDataBindingActivity, the callback is cleared at once.
        // Otherwise the permission request suspends the coroutine until the user answers.
        lifecycleScope.launch {
            val activity = (requireActivity() as? BaseDataBindingActivity<*>) ?: run {
                clearFilePathCallback()
                return@launch
            }
            // 请求权限
            val isPermission = takePhotoPermission.request(activity, activity.permission)
            if (isPermission) {
                fileChooserIntent = FileUtils.createFileChooserIntent()
                startActivityForResult(fileChooserIntent, 4098)
            } else {
                clearFilePathCallback()
                // A denied permission clears the callback before the toast, so the page can open
                // the chooser again later.
                ToastUtil.show("权限未同意，无法选择文件！")
            }
        }
    }
}
