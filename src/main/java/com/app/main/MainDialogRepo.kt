/*
 * Builds the dialogs used by the main module: a version-update prompt, a download progress dialog,
 * the user-protocol dialog and an exit-confirmation prompt. The update and progress dialogs are
 * BindingDialogs. Their content is set inside addListener callbacks that receive the inflated
 * binding. Both turn off outside-touch and back-key cancelling, so only their own buttons close
 * them. Callers pass callbacks and get a dialog back to show.
 */
package com.app.main

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.app.main.splash.UserProtocolDialog
import com.basic.dialog.BindingDialog
import com.blind.date.pan.xin.R
import databinding.MainUpdateDialogBinding
import databinding.MainUpdateProgressDialogBinding
import app.dialog2.IosPromptDialog
import app.spans.setOnClickBlock
import app.spans.toVisibility
import kotlin.math.max
import kotlin.math.min

object MainDialogRepo {

    /**
     * Cancel dismisses the prompt and then runs the exit callback. Confirm only dismisses it,
     * which keeps the user in the app.
     */
    class ExitListener(private val exitListener: () -> Unit) : IosPromptDialog.ButtonListener {
        override fun onCancel(dialog: IosPromptDialog) {
            dialog.dismiss()
            exitListener.invoke()
        }

        override fun onConfirm(dialog: IosPromptDialog) {
            dialog.dismiss()
        }

        override fun onDismiss() {
        }
    }

    fun createVersionUpdateDialog(content: String, isForceUpdate: Boolean, onClickUpdate: () -> Unit, onClickCancel: () -> Unit): BindingDialog<MainUpdateDialogBinding> {
        return BindingDialog<MainUpdateDialogBinding>().apply {
            setLayoutId(R.layout.main_update_dialog)
            addStyleConfiguration { dialogConfig ->
                dialogConfig.copy(isCanceledOnTouchOutside = false, isCanCancelForBackKey = false)
            }
            addListener { dialog ->
                dialog.tvContent.text = content
                // When the update is forced the cancel button is hidden, so the only way out of
                // the dialog is the update button.
                dialog.btnCancel.visibility = (!isForceUpdate).toVisibility()
                dialog.btnUpdate.setOnClickBlock {
                    // The caller's callback runs before the dialog is dismissed. The dismissal
                    // does not depend on anything the callback does.
                    onClickUpdate.invoke()
                    dismissAllowingStateLoss()
                }
                dialog.btnCancel.setOnClickBlock {
                    onClickCancel.invoke()
                    dismissAllowingStateLoss()
                }
            }
        }
    }


    fun createUpdateProgressDialog(progress: LiveData<Int>): BindingDialog<MainUpdateProgressDialogBinding> {
        return BindingDialog<MainUpdateProgressDialogBinding>().apply {
            setLayoutId(R.layout.main_update_progress_dialog)
            addStyleConfiguration { dialogConfig ->
                dialogConfig.copy(isCanceledOnTouchOutside = false, isCanCancelForBackKey = false)
            }
            // Observing with the dialog as lifecycle owner ties the updates to the dialog, so they
            // stop once it is destroyed.
            addListener { binding ->
                progress.observe(this) { percent ->
                    val progress = min(100, max(percent, 0))
                    // The value is clamped to 0..100 before it is shown. For example, 130 is shown
                    // as 100 and -5 as 0.
                    binding.progressBar.progress = progress
                }
            }
        }
    }

    fun createUserProtocolDialog(activity: Activity, onAgreeListener: () -> Unit, onDisAgreeListener: () -> Unit): Dialog {
        return UserProtocolDialog(activity, onAgreeListener, onDisAgreeListener)
    }

    fun showForceUpdateDialog(activity: FragmentActivity, exitListener: () -> Unit) {
        // The prompt asks whether the user still wants to leave while an update is pending. The
        // exit callback runs only through ExitListener.onCancel.
        IosPromptDialog.Builder()
            .setMessage("有新版本需要更新，是否仍要退出盼心？")
            .setConfirmText("留在盼心")
            .setLinkText("退出")
            .setListener(ExitListener(exitListener))
            .create()
            .showIfActive(activity)
    }


}
