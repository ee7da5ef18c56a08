/*
 * Strategy that blocks a new dialog while a listed dialog has the same non-null tag. selectDialogs
 * stores the result in the shared dismissPending flag, then showDialog dismisses the new dialog
 * instead of showing it, so selectDialogs must run first.
 */
package app.dialog2

import androidx.fragment.app.FragmentActivity
import com.basic.dialog.BasicDialog
import com.basic.dialog.DialogManager

/**
 * 如果tag同名的Dialog,就不显示当前
 */
object TagDismissStrategy : DialogDisplayer {

    /**
     * Set by selectDialogs and read by showDialog; this is an object, so every caller shares
     * the flag.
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
        val place = curDialog.tag
        // A null tag on the new dialog never matches, so such a dialog is always shown.
        val accept = dialogList.filter { place == it.tag && place != null }
        if(accept.isNotEmpty()){
            dismissPending = true
        }
    }
}
