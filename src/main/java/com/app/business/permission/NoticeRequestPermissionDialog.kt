/*
 * Shows a description with cancel and confirm buttons and runs an optional confirm callback.
 * Instances are built through create, which fills the private fields that onViewInflated later
 * binds to the views.
 */
package com.app.business.permission

import android.view.View
import com.basic.dialog.BasicDialog
import binding.BusinessNoticeRequestPermissionDialogBinding
import app.base.fragment.LayoutIds
import app.spans.setOnClickBlock

class NoticeRequestPermissionDialog : BasicDialog<BusinessNoticeRequestPermissionDialogBinding>() {
    private var desc: String? = null
    private var clickConfirm: (() -> Unit)? = null
    private var textConfirm: String = "同意并继续"

    /**
     * Drops the callback so the dialog no longer holds whatever it captured after destruction.
     */
    override fun onDestroy() {
        clickConfirm = null
        super.onDestroy()
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        createBinding()?.apply {
            // A missing description shows as empty text.
            descView.text = desc ?: ""

            cancelView.setOnClickBlock {
                dismissAllowingStateLoss()
            }
            confirmView.text = textConfirm
            // Runs the callback before dismissing, so dismiss listeners see any state it set.
            confirmView.setOnClickBlock {
                clickConfirm?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getLayoutId(): Int = LayoutIds.layoutDialog

    companion object {
        /**
         * Sets the fields directly on the new instance rather than passing them as fragment
         * arguments.
         */
        fun create(
            desc: String,
            textConfirm: String = "同意并继续",
            clickConfirm: (() -> Unit)): NoticeRequestPermissionDialog {
            return NoticeRequestPermissionDialog().apply {
                this.desc = desc
                this.clickConfirm = clickConfirm
                this.textConfirm = textConfirm
            }
        }
    }
}
