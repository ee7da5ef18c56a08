/*
 * Keeps a registry of dialogs shown through it and removes each entry when the dialog dismisses or
 * when its AutoRemoveBean callback fires. In show, a dialog that is already registered is returned
 * unchanged. Otherwise the strategy gets a snapshot of the registered dialogs, an AutoRemoveBean
 * is bound to the activity lifecycle, both deques are filled and a dismiss listener is added, and
 * only then does the strategy show the dialog. dismiss works through the bean, and dismissByTag
 * works through the dialog's tag.
 */
package com.basic.dialog

import androidx.fragment.app.FragmentActivity
import app.dialog2.DialogDisplayer
import app.dialog2.NoOpDialogStrategy
import com.basic.util.KLog
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DialogManager {
    /**
     * Only dialogs added by show are here, so the duplicate check and dismissWhere see only
     * dialogs that are still registered.
     */
    private val dialogList = LinkedBlockingDeque<BasicDialog<*>>()
    val autoRemoveList = LinkedBlockingDeque<AutoRemoveBean>()
    /**
     * This rises once for each non-duplicate show call, so generated tags stay distinct even for
     * the same dialog class.
     */
    private var tagCounter = 0

    suspend fun dismissByTag(tag: String) {
        dismissWhere {
            it.tag == tag
        }
    }

    /**
     * 展示弹窗，详细内容可以查看 [DialogDisplayer]
     */
    suspend fun show(
        activity: FragmentActivity,
        dialog: BasicDialog<*>,
        strategy: DialogDisplayer = NoOpDialogStrategy,
        tag: String? = null,
    ): BasicDialog<*> {
        if (dialogList.contains(dialog)) {
            return dialog
        }
        tagCounter ++
        val tempTag = tag ?: (dialog::class.java.toString() + tagCounter)
        // This copy is taken before the new dialog is added, so the strategy sees only dialogs
        // already on screen.
        val dialogs = dialogList.toList()
        strategy.selectDialogs(activity, dialog, tempTag, dialogs)
        KLog.logDebug("DialogManager", "strategy: ${strategy::class.java}")
        val autoBean = AutoRemoveBean(dialog) { bean, _ ->
            dialogList.remove(dialog)
            autoRemoveList.remove(bean)
            KLog.logDebug("DialogManager", "remove auto $dialog \ndialogList $dialogList")
        }
        // Binding to the lifecycle runs on the main thread, and the deques are filled only after
        // it finishes.
        withContext(Dispatchers.Main) {
            autoBean.bind(activity.lifecycle)
        }
        dialogList.add(dialog)
        autoRemoveList.add(autoBean)
        KLog.logDebug("DialogManager", "add $dialog \ndialogList $dialogList")

        // Either this listener or the auto-remove callback may run first; removing an element that
        // is already gone has no effect.
        dialog.addOnDismissListener {
            dialogList.remove(dialog)
            autoRemoveList.remove(autoBean)
            KLog.logDebug("DialogManager", "remove $dialog \ndialogList $dialogList")
        }

        strategy.showDialog(activity, dialog, tempTag)
        return dialog
    }

    /**
     * Dialogs not shown through show have no bean, so nothing happens for them.
     */
    fun dismiss(dialog: BasicDialog<*>) {
        val bean = autoRemoveList.firstOrNull {
            it.getDialog() == dialog
        }
        bean?.releaseDialog()
    }

    /**
     * Matches are collected first because dismissing can trigger the listener that removes entries
     * from dialogList.
     */
    private suspend fun dismissWhere(block: (BasicDialog<*>) -> Boolean) {
        val dialogs = mutableListOf<BasicDialog<*>>()
        for (dialog in dialogList) {
            if (block(dialog)) {
                dialogs.add(dialog)
            }
        }
        for (dialog in dialogs) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
