/*
 * Builds IosPromptDialog prompts with fixed wiring: each helper fills a Builder with title,
 * message and button labels, attaches a ButtonListener and creates the dialog. Every helper except
 * buildDialog then shows it through showIfActive. The cancel or left label always goes to
 * setConfirmText and the sure or right label to setLinkText. The listener's onCancel runs the
 * caller's action, while its onConfirm only dismisses the dialog or runs the cancel lambda.
 * Helpers that return the dialog let the caller dismiss it later; the others give no handle.
 */
package com.app.business

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.basic.dialog.BasicDialog
import app.dialog2.IosPromptDialog

object DialogRepo {

    /**
     * 消息提示框  定制样式
     *
     * @param title       提示标题
     * @param content     提示内容
     * @param cancelText  取消按钮文字
     */
    fun buildDialog(
        title: String,
        content: String,
        cancelText: CharSequence = "知道了",
        sureText: CharSequence = ""
    ): IosPromptDialog {
        // Creates the dialog without showing it, so the caller must show it. Both listener
        // callbacks only dismiss, so no action is attached. sureText defaults to an empty label,
        // while cancelText defaults to 知道了.
        val builder = IosPromptDialog.Builder()
        builder.setTitle(if (TextUtils.isEmpty(title)) "" else title)
            .setMessage(content)
            .setConfirmText(cancelText)
            .setLinkText(sureText)
            .setListener(object : IosPromptDialog.ButtonListener {

                override fun onCancel(dialog: IosPromptDialog) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: IosPromptDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {

                }
            })
        return builder.create()
    }

    /**
     * 简单的两选一消息提示框
     *
     * @param activity 传入的activity
     * @param title     提示标题
     * @param content   提示内容
     * @param leftText  左按钮文字
     * @param rightText 右按钮文字
     * @param onSure    按钮点击的回调
     */
    fun showSimpleDialog(
        activity: FragmentActivity,
        title: String? = null,
        content: String,
        leftText: String? = null,
        rightText: String? = "确定",
        onSure: () -> Unit
    ) {
        // leftText (default null) fills the confirm slot and rightText (default 确定) fills the link
        // slot. onSure runs from onCancel after dismiss, while onConfirm only dismisses.
        val builder = IosPromptDialog.Builder()
        builder.setTitle(title)
            .setMessage(content)
            .setConfirmText(leftText)
            .setLinkText(rightText)
            .setListener(object : IosPromptDialog.ButtonListener {

                override fun onCancel(dialog: IosPromptDialog?) {
                    dialog?.dismiss()
                    onSure.invoke()
                }

                override fun onConfirm(dialog: IosPromptDialog?) {
                    dialog?.dismiss()
                }

                override fun onDismiss() {

                }
            })
        builder.create().showIfActive(activity)
    }

    /**
     * 双按钮消息提示框
     *
     * @param activity 传入的activity
     * @param title     提示标题
     * @param content   提示内容
     * @param leftText  左按钮文字
     * @param rightText 右按钮文字
     * @param onSure    按钮点击的回调
     */
    fun showTwoButtonDialog(
        activity: FragmentActivity,
        title: String?,
        content: String,
        leftText: String?,
        rightText: String?,
        onSure: () -> Unit
    ) {
        // Same wiring as showSimpleDialog, except that every argument must be passed because none
        // has a default.
        val builder = IosPromptDialog.Builder()
        builder.setTitle(title)
            .setMessage(content)
            .setConfirmText(leftText)
            .setLinkText(rightText)
            .setListener(object : IosPromptDialog.ButtonListener {

                override fun onCancel(dialog: IosPromptDialog?) {
                    dialog?.dismiss()
                    onSure.invoke()
                }

                override fun onConfirm(dialog: IosPromptDialog?) {
                    dialog?.dismiss()
                }

                override fun onDismiss() {

                }
            })
        builder.create().showIfActive(activity)
    }

    /**
     * 无提示标题的消息提示框
     *
     * @param activity  传入的activity
     * @param content   提示内容
     * @param onSure    按钮点击的回调
     */
    fun showContentDialog(
        activity: FragmentActivity, content: String, onSure: () -> Unit
    ): BasicDialog<*> {
        // Passes a null title, so the result is a showConfirmDialog prompt with 取消 and 确定 buttons.
        return showConfirmDialog(activity, null, content, onSure)
    }

    fun showConfirmDialog(
        activity: FragmentActivity,
        title: String?,
        content: String,
        onSure: () -> Unit
    ): BasicDialog<*> {
        val builder = IosPromptDialog.Builder()
        builder.setTitle(title)
            .setMessage(content)
            .setConfirmText("取消")
            .setLinkText("确定")
            .setListener(object : IosPromptDialog.ButtonListener {

                // Unlike the other helpers, onSure runs before dismiss, so the dialog is still
                // showing while the callback runs.
                override fun onCancel(dialog: IosPromptDialog?) {
                    onSure.invoke()
                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: IosPromptDialog?) {
                    dialog?.dismiss()
                }

                override fun onDismiss() {

                }
            })

        // Returned after showIfActive so the caller keeps a handle to dismiss it.
        val dialog = builder.create()
        dialog.showIfActive(activity)
        return dialog
    }

    /**
     * 消息提示框
     *
     * @param activity     传入的activity
     * @param title       提示标题
     * @param content     提示内容
     * @param sureText    按钮显示的文字
     * @param cancelable  是否可点击外部取消
     */
    fun showCancelableDialog(
        activity: FragmentActivity,
        title: String? = null,
        content: String,
        sureText: String = "确定",
        cancelable: Boolean? = null,
        onSure: () -> Unit,
    ) {
        // setHideConfirm(true) hides the confirm slot, so only the sureText button is offered and
        // no confirm text is set. A null cancelable falls back to true.
        val builder = IosPromptDialog.Builder()
        builder.setTitle(title)
            .setMessage(content)
            .setLinkText(sureText)
            .setHideConfirm(true)
            .setCancelable(cancelable ?: true)
            .setListener(object : IosPromptDialog.ButtonListener {

                override fun onCancel(dialog: IosPromptDialog?) {
                    dialog?.dismiss()
                    onSure.invoke()
                }

                override fun onConfirm(dialog: IosPromptDialog?) {
                    dialog?.dismiss()
                }

                override fun onDismiss() {

                }
            })
        builder.create().showIfActive(activity)
    }

    /**
     * 重要操作的提示框
     *
     * @param content     提示内容
     * @param textCancel  取消按钮显示的文字
     * @param textConfirm 确定按钮显示的文字
     * @param onCancel    取消的回调监听
     * @param onConfirm   确定的回调监听
     */
    fun showCancelConfirmDialog(
        activity: FragmentActivity,
        content: String,
        title: String? = null,
        textCancel: String = "取消",
        textConfirm: String = "确定",
        onCancel: (BasicDialog<*>) -> Unit = {
            it.dismissAllowingStateLoss()
        },
        onConfirm: (BasicDialog<*>) -> Unit = {
            it.dismissAllowingStateLoss()
        }
    ): BasicDialog<*> {
        // textCancel fills the confirm slot and textConfirm fills the link slot, and the listener
        // crosses them back: its onCancel runs the caller's onConfirm, and its onConfirm runs the
        // caller's onCancel. The listener never dismisses on its own, so a caller-supplied lambda
        // must close the dialog itself, as the defaults do with dismissAllowingStateLoss.
        val builder = IosPromptDialog.Builder()
        builder.setTitle(title)
            .setMessage(content)
            .setConfirmText(textCancel)
            .setLinkText(textConfirm)
            .setListener(object : IosPromptDialog.ButtonListener {

                override fun onCancel(dialog: IosPromptDialog?) {
                    // A null dialog argument skips the lambda entirely, so nothing runs and
                    // nothing is dismissed.
                    dialog?.let { onConfirm.invoke(it) }
                }

                override fun onConfirm(dialog: IosPromptDialog?) {
                    dialog?.let { onCancel.invoke(it) }
                }

                override fun onDismiss() {

                }
            })
        val dialog = builder.create()
        dialog.showIfActive(activity)
        return dialog
    }
}
