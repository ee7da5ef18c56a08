/*
 * Builds the dialogs that answer a page's alert() and confirm(), tying every way out of a dialog
 * to exactly one call on result. They come back unshown, so the caller must show them.
 */
package util

import android.content.Context
import android.webkit.JsResult
import androidx.appcompat.app.AlertDialog

/**
 * The dialogs for a web page's alert() and confirm() (WebChromeClientImpl): the page waits until
 * the user answers through result.
 */
object JsDialogUtils {

    /**
     * Cancelling the dialog settles the alert through cancel, so the page is never left waiting.
     */
    fun createAlertDialog(context: Context, title: String, message: String, result: JsResult): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
            .setOnCancelListener { result.cancel() }
            .create()

    /**
     * OK becomes confirm, which the page reads as true, while both Cancel and cancelling the
     * dialog become cancel, which it reads as false.
     */
    fun createConfirmDialog(context: Context, title: String, message: String, result: JsResult): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
            .setOnCancelListener { result.cancel() }
            .create()
}
