/*
 * Strategy whose selection step does nothing, so open dialogs stay; dismissWith uses it by
 * default.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import com.basic.dialog.BasicDialog

object NoOpDialogStrategy : DialogDisplayer {
    override suspend fun selectDialogs(activity: FragmentActivity, curDialog: BasicDialog<*>, tag: String?, dialogList: List<BasicDialog<*>>) {
    }
}
