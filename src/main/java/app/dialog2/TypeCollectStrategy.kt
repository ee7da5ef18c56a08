/*
 * Strategy that blocks a new dialog while a listed dialog has the same dialogType. selectDialogs
 * stores the result in dismissPending, and showDialog then dismisses the new dialog instead of
 * showing it, so selectDialogs must run first for it.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import com.basic.dialog.BasicDialog
import com.basic.dialog.DialogManager

/**
 * 如果同类型正在显示就不显示
 */
object TypeCollectStrategy : DialogDisplayer {

    /**
     * All callers of this object share this flag, and each selectDialogs call resets it before
     * checking.
     */
    var dismissPending : Boolean = false;

    override fun showDialog(activity: FragmentActivity, curDialog: BasicDialog<*>, tag: String) {
        if(dismissPending){
            DialogManager.dismiss(curDialog)
            return
        }
        super.showDialog(activity, curDialog, tag)
    }

    override suspend fun selectDialogs(
        activity: FragmentActivity,
        curDialog: BasicDialog<*>,
        tag: String?,
        dialogList: List<BasicDialog<*>>
    ) {
        dismissPending = false
        val displayingDialogs = mutableListOf<BasicDialog<*>>()
        val place = curDialog.dialogType()
        dialogList.forEach{ dialog ->
            if(place == dialog.dialogType()){
                displayingDialogs.add(dialog)
            }
        }

        if(displayingDialogs.isNotEmpty()){
            dismissPending = true
        }
    }
}
