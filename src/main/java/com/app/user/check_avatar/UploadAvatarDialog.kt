/*
 * A dialog that prompts for an avatar upload with two click callbacks. Callers get an instance
 * from newInstance, chain the two setters, then show it. When the view inflates, the callbacks are
 * bound to the avatar image and the confirm button. Its style blocks both outside taps and the
 * back key.
 */
package com.app.user.check_avatar

import android.view.View
import com.basic.dialog.BasicDialog
import app.databinding.CommonLayoutBinding2
import app.dialog2.DialogConfig
import app.basic.event.LayoutIds
import app.spans.setOnClickBlock

class UploadAvatarDialog : BasicDialog<CommonLayoutBinding2>() {

    companion object {
        fun newInstance():UploadAvatarDialog{
            return UploadAvatarDialog()
        }
    }

    /**
     * Null until set, so a click before its setter is called does nothing.
     */
    private var imageClickListener: (()->Unit)? = null
    private var buttonClickListener: (()->Unit)? = null

    /**
     * Returns this so both setters can be chained after newInstance().
     */
    fun setImageClickListener(listener: () -> Unit): UploadAvatarDialog {
        imageClickListener = listener
        return this
    }
    fun setButtonClickListener(listener: () -> Unit): UploadAvatarDialog {
        buttonClickListener = listener
        return this
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        // If createBinding yields null, neither click is wired and the dialog shows without
        // reacting to taps.
        createBinding()?.apply {
            avatarImage.setOnClickBlock {
                imageClickListener?.invoke()
            }
            confirmButton.setOnClickBlock {
                buttonClickListener?.invoke()
            }
        }
    }

    override fun createDialogStyle(): DialogConfig {
        // copy keeps every other default field and overrides only these three.
        return DialogConfig.getDefaultConfig().copy(
            backgroundAlpha = 0.5f, // 半透明
            isCanceledOnTouchOutside = false, // 不允许点击外部关闭
            isCanCancelForBackKey = false // 不允许返回键关闭
        )
    }

    override fun getLayoutId(): Int {
        return LayoutIds.dialogUploadAvatar
    }
}
