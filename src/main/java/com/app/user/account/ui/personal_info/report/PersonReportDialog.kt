/*
 * Shows a two-button confirmation dialog tied to one user id. Confirm runs the optional
 * confirmAction callback, then passes the stored id to APPModuleService.openLink with the host
 * activity, then dismisses. Cancel only dismisses. The id is set only by newInstance or the
 * one-argument constructor.
 */
package com.app.user.account.ui.personal_info.report

import android.view.View
import com.app.business.app.APPModuleService
import com.basic.dialog.BasicDialog
import databinding.LayoutPostslMessageBinding
import app.dialog2.DialogConfig
import app.spans.setOnClickBlock
import app.basic.event.ColorResIds
import app.basic.event.LayoutIds

class PersonReportDialog : BasicDialog<LayoutPostslMessageBinding> {

    /**
     * Null when built with the no-argument constructor, in which case confirm skips openLink.
     */
    private var userId: String? = null

    companion object {
        fun newInstance(userId: String) = PersonReportDialog(userId)
    }

    var confirmAction: (() -> Unit)? = null

    constructor() : super()

    constructor(userId: String) : super() {
        this.userId = userId
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        binding?.apply {
            confirmButton.setOnClickBlock {
                // The callback runs first, ahead of openLink and dismiss.
                confirmAction?.let {
                    it.invoke()
                }

                activity?.let { activity ->
                    val id = userId
                    // openLink is called only when both the host activity and the id are present.
                    if (id != null) {
                        APPModuleService.getInstance().openLink(activity, id)
                    }
                }

                dismiss()
            }

            cancelButton.setOnClickBlock {
                dismiss()
            }
        }
    }

    override fun createDialogStyle(): DialogConfig {
        // Copies the shared default config and overrides just the theme and a 0.5 background
        // alpha.
        return DialogConfig.getDefaultConfig().copy(
            dialogTheme = ColorResIds.colorOnSurface,
            backgroundAlpha = 0.5f
        )
    }

    override fun getLayoutId() = LayoutIds.personReportDialog
}
