/*
 * Shows the adolescent-mode dialog at most once per calendar day and lets a coroutine wait until
 * the user closes it. isShowToday reads the last-shown timestamp from KvStore and shows the dialog
 * when that day differs from today. The dismiss listener writes a new timestamp before it resumes
 * the caller. onDestroy drops the dialog and activity references, so a later call resumes at once.
 */
package com.teltarex

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.basic.toast.KvStore
import app.basic.toast.TimeUtil
import app.lifecycle.Destroyable
import com.teltarex.entry.AdolescentModelActivity
import com.app.business.network.ServiceTimeManager
import com.basic.NavManager
import com.basic.dialog.BindingDialog
import com.basic.util.KLog
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AdolescentLogic(_activity: FragmentActivity) : Destroyable {
    private var dialog: BindingDialog<*>? = null
    private var activity: FragmentActivity? = null

    init {
        activity = _activity
    }

    /**
     * 是否显示青少年模式
     */
    suspend fun isShowToday() = suspendCoroutine { ob ->
        val act = activity
        // With no activity nothing can be shown, so the caller is resumed immediately with true.
        if (act == null) {
            ob.resume(true)
            return@suspendCoroutine
        }
        val date = KvStore.getLong(AdolescentModeDialog.ADOLESCENT_KEY, 0L)
        // Dates are compared as day numbers from TimeUtil.toDays; on first run the stored default
        // of 0 gives a different day, so the dialog is shown.
        if (TimeUtil.toDays(date) == TimeUtil.toDays(System.currentTimeMillis())) {
            KLog.logInfo(AdolescentModeDialog.TAG, "今天已经显示过青少年弹窗了")
            ob.resume(true)
        } else {
            dialog = AdolescentModeDialog.getAdolescentModelDialog(
                onConfirmClick = {
                    KLog.logInfo(AdolescentModeDialog.TAG, "开启青少年模式")
                    act.lifecycleScope.launch {
                        NavManager.navTo(
                            act,
                            AdolescentModelActivity.createIntent(act)
                        )
                    }
                })
            // On the path where the dialog is shown, the coroutine resumes only here, after the
            // timestamp for the once-per-day check is saved.
            dialog?.addOnDismissListener {
                KLog.logInfo(AdolescentModeDialog.TAG, "青少年弹框消失了")
                KvStore.putLong(
                    AdolescentModeDialog.ADOLESCENT_KEY,
                    ServiceTimeManager.getServiceTimeMillis()
                )
                ob.resume(true)
            }
            dialog?.show(act.supportFragmentManager, "AdolescentModelDialog")
        }
    }

    /** Closes a dialog still showing and lets go of the activity. */
    override fun onDestroy() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
        activity = null
    }

    companion object
}
