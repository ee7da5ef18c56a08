/*
 * Extends the bridge library's page client so page lifecycle events update WebFragment. On each
 * finished page it injects the bridge script and shows or hides the WebView using the fragment's
 * hasLoadError flag, which onReceivedError sets. SSL errors cancel the load, and URL overrides are
 * logged before the library handles them.
 */
package com.app.h5

import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.basic.util.KLog
import com.github.lzyzsd.jsbridge.BridgeUtil
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient

class WebViewClientImpl(private val fragment: WebFragment, webView: BridgeWebView?) :
    BridgeWebViewClient(webView) {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Injecting after every finished page makes the bridge object available to each newly
        // loaded document.
        BridgeUtil.webViewLoadLocalJs(view, "WebViewJavascriptBridge.js")

        // Once an error has been recorded, later page loads keep the view hidden, since nothing
        // here clears the flag.
        if (!fragment.hasLoadError) {
            fragment.binding?.webView?.visibility = View.VISIBLE
        } else {
            fragment.binding?.webView?.visibility = View.GONE
        }
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        fragment.hasLoadError = true
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // Any certificate error stops the load, so the page never renders.
        handler.cancel() // 证书无效时拒绝加载
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        KLog.logInfo("WebFragment", "拦截的url = $url")
        return super.shouldOverrideUrlLoading(view, url)
    }

}
