/*
 * Strategy that dismisses every listed dialog whose dialogType equals the new dialog's, then
 * pauses 300 ms if any was closed, so the new dialog replaces open ones of its type.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import com.basic.dialog.BasicDialog
import kotlinx.coroutines.delay

object TypeDismissStrategy : DialogDisplayer {

    /**
     * 先关闭同类型的弹窗
     */
    override suspend fun selectDialogs(
        activity: FragmentActivity,
        curDialog: BasicDialog<*>,
        tag: String?,
        dialogList: List<BasicDialog<*>>
    ) {
        val place = curDialog.dialogType()
        val toDismiss = dialogList.filter { place == it.dialogType() }
        var dismissed = false
        toDismiss.forEach { dialog ->
            dialog.dismissAllowingStateLoss()
            dismissed = true
        }
        if (dismissed) {
            delay(300)
        }
    }
}
