/*
 * Builds the adolescent-mode dialog and holds the KvStore key and log tag that AdolescentLogic
 * uses with it.
 */
package com.teltarex

import app.spans.setOnClickBlock
import com.basic.dialog.BindingDialog
import ui.binding.ImageTextBinding
import adolescent.AdolescentModeHolder
import appconfig.AnimatorConstants
import appconfig.LayoutIdConstants

object AdolescentModeDialog {
    const val ADOLESCENT_KEY = "AdolescentKey"
    const val TAG = "AdolescentLog"

    fun getAdolescentModelDialog(
        onCancelClick: (() -> Unit)? = null,
        onConfirmClick: (() -> Unit)? = null
    ) = BindingDialog<ImageTextBinding>().apply {
        setLayoutId(LayoutIdConstants.ADOLESCENT_MODE)
        // Keeps the existing style and replaces only the animator resource.
        addStyleConfiguration {
            it.copy(dialogAnimatorResId = AnimatorConstants.DEFAULT_ANIMATOR)
        }
        // Fills in the notice text with the platform name and wires three targets: leftIcon only
        // closes, textB runs onConfirmClick then closes, and blText runs onCancelClick then
        // closes, skipping null callbacks.
        addListener { binding ->
            binding.textA.text =
                "${AdolescentModeHolder.platformName()}是直播交友平台，禁止未满18周岁的未成年人注册使用，若您是未成年人，请退出应用或进入青少年模式浏览，感谢您的配合！"
            binding.leftIcon.setOnClickBlock {
                dismissAllowingStateLoss()
            }
            binding.textB.setOnClickBlock {
                onConfirmClick?.invoke()
                dismissAllowingStateLoss()
            }
            binding.blText.setOnClickBlock {
                onCancelClick?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }
}
