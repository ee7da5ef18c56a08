/*
 * Routes WebView page events to the owning WebFragment. JS alert and confirm prompts become native
 * dialogs on the fragment's activity, load progress drives the window progress bar, and usable
 * page titles go into the view model's bridge label. File-picker requests hand their callback to
 * the fragment, which must answer it later.
 */
package com.app.h5

import android.net.Uri
import android.view.Window
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import util.JsDialogUtils
import com.basic.util.KLog

class WebChromeClientImpl(private val fragment: WebFragment) : WebChromeClient() {

    /**
     * Logs the message, its source and its line, then keeps the default return value.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        KLog.logDebug("WebFragment", "console: " + consoleMessage?.let {
            "message: " + it.message() + " sourceId: " + it.sourceId() + " lineNumber: " + it.lineNumber()
        })
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        fragment.activity?.let {
            // Returning true tells the WebView that the dialog will complete the JsResult.
            JsDialogUtils.createAlertDialog(it, "Alert", message, result).show()
        }
        return true
    }

    override fun onJsConfirm(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        fragment.activity?.let {
            JsDialogUtils.createConfirmDialog(it, "Confirm", message, result).show()
        }
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        fragment.activity?.let {
            // Scales 0–100 to the window's 0–10000 progress range, so 37 becomes 3700.
            it.window?.setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100)
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        KLog.logInfo("WebFragment", "onReceivedTitle: $title")
        if (title.isNullOrEmpty()) return
        // Titles that begin like an address (http, https or www) leave the label unchanged.
        if (title.startsWith("http") || title.startsWith("https") || title.startsWith("www")) return
        fragment.viewModel?.bridge?.label?.set(title)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams
    ): Boolean {
        KLog.logInfo("WebFragment", "webView中打开相册....")
        // The fragment answers this callback with the chosen Uri, or with null, in
        // onActivityResult or clearFilePathCallback.
        fragment.filePathCallback = filePathCallback
        fragment.showFileChooser()
        return true
    }
}
