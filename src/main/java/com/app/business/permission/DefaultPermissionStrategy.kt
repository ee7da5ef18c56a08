/*
 * Adapts a fixed permission list to PermissionsStrategy and shows a NoticeRequestPermissionDialog
 * on the current top FragmentActivity. Before the request, showRationale suspends until the user
 * dismisses the explanation dialog and reports whether they confirmed. After a denial, onDenied
 * shows a second dialog whose confirm button opens the settings screen.
 */
package com.app.business.permission

import androidx.fragment.app.FragmentActivity
import com.basic.PageManager
import com.zenberix.PermissionsStrategy
import settings.toSetting
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class DefaultPermissionStrategy(
    private val permissionNames: Array<String>,
    private val useDesc: String,
    private val beDisableDesc: (List<String>) -> String,
) : PermissionsStrategy() {
    override val permissions: Array<String>
        get() = permissionNames

    override suspend fun showRationale(): Boolean = noticeRequestPermission(this)

    override suspend fun onDenied(permissionNames: List<String>) {
        noticeRequestBeDisable(this, permissionNames)
    }

    companion object {
        private suspend fun noticeRequestPermission(checker: DefaultPermissionStrategy): Boolean {
            // Without a top FragmentActivity no dialog can be shown, and returning false reports
            // the rationale as not accepted.
            val activity = PageManager.getTopActivity() as? FragmentActivity ?: return false
            // Resumes exactly once, from the dismiss listener, with true only if confirm ran
            // before the dismissal. Cancel leaves it false.
            return suspendCoroutine { con ->
                var result = false
                val dialog = NoticeRequestPermissionDialog.create(
                    desc = checker.useDesc,
                    clickConfirm = {
                        result = true
                    })
                dialog.addOnDismissListener {
                    con.resume(result)
                }
                dialog.show(activity.supportFragmentManager, "nrp")
            }
        }

        /**
         * Not suspending, so onDenied returns as soon as the dialog is shown rather than when it
         * closes.
         */
        private fun noticeRequestBeDisable(checker: DefaultPermissionStrategy, permissionNames: List<String>) {
            val activity = PageManager.getTopActivity() as? FragmentActivity ?: return
            val dialog = NoticeRequestPermissionDialog.create(
                desc = checker.beDisableDesc(permissionNames),
                textConfirm = "去设置",
                clickConfirm = {
                    activity.toSetting()
                })
            dialog.show(activity.supportFragmentManager, "nrbd")
        }
    }
}
