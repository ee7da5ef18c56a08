/*
 * Shows an image popup whose picture comes from the message_tab_alert_image runtime parameter.
 * Once the view is inflated it reads that parameter and closes at once if it is null. Otherwise it
 * sizes the cover to the screen width and loads the URL with Glide.
 */
package com.app.im.ui.risk_warning

import android.os.Bundle
import android.view.View
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.basic.dialog.BasicDialog
import com.basic.glide.GlideUtil
import com.blind.date.pan.xin.R
import app.databinding2.SuperImageTextBinding
import app.dialog2.DialogConfig
import app.spans.dpToPx
import app.spans.setOnClickBlock
import app.basic.toast.AppContextHolder
import app.basic.toast.ScreenSize

class RiskWarningDialog : BasicDialog<SuperImageTextBinding>() {

    companion object {
        fun newInstance(): RiskWarningDialog {
            return RiskWarningDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.im_risk_warning_dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        val imageBean = RuntimeParametersUtil.getRuntimeParameter().message_tab_alert_image
        if (imageBean == null) {
            dismissAllowingStateLoss()
            return
        }
        createBinding()?.apply {
            // Fit the image to the screen width minus margins, keeping its aspect ratio
            ivCover.layoutParams = ivCover.layoutParams.apply {
                // A zero height falls back to a 1:1 ratio, which avoids dividing by zero. For
                // example, on a 1080px screen where 40dp is 120px, the width is 840, so a 1080x540
                // image gets a height of 420.
                val aspectRatio = if (imageBean.height == 0) 1F else imageBean.width.toFloat() / imageBean.height
                width = ScreenSize.getScreenWidth(AppContextHolder.context) - 40F.dpToPx(requireContext()) * 2
                height = (width / aspectRatio).toInt()
            }
            GlideUtil.loadImage(ivCover, imageBean.url ?: "")

            // Outside touch and the back key cannot cancel this dialog, so tapping the title is
            // how the user closes it here.
            createBinding()?.tvTitle?.setOnClickBlock {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun createDialogStyle(): DialogConfig {
        return super.createDialogStyle().copy(isCanceledOnTouchOutside = false, isCanCancelForBackKey = false)
    }
}
