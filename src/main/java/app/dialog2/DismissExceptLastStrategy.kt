/*
 * Strategy that runs before a new dialog is shown: it dismisses every dialog in the list except
 * the last count, then pauses briefly if any were closed.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import com.basic.dialog.BasicDialog
import kotlinx.coroutines.delay

open class DismissExceptLastStrategy(private val count: Int) : DialogDisplayer {

    /**
     * 关闭除最后 count 个之外的弹窗
     */
    override suspend fun selectDialogs(
        activity: FragmentActivity,
        curDialog: BasicDialog<*>,
        tag: String?,
        dialogList: List<BasicDialog<*>>
    ) {
        val maxIndex = dialogList.size
        // Only indices below size - count are dismissed. With 5 dialogs and count 2, indices 0 to
        // 2 close; if count is at least the size, none close.
        val toDismiss = dialogList.filterIndexed { index, dialog ->
            index < (maxIndex - count)
        }
        var dismissed = false
        toDismiss.forEach { dialog ->
            dialog.dismissAllowingStateLoss()
            dismissed = true
        }
        if (dismissed) {
            // The 300 ms pause happens only when at least one dialog was dismissed.
            delay(300)
        }
    }
}
