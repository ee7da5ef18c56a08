/*
 * Shows a dialog whose binding receives the dialog itself and the URL given to setUrl, with its
 * root sized to 77% of the screen width on inflation. Tapping closeImage only dismisses the
 * dialog, while tapping confirmText dismisses it and then runs the listener.
 */
package com.app.im.ui.dialog

import android.view.View
import app.databinding2.WeChatCodeBinding
import app.dialog2.DialogConfig
import app.spans.setOnClickBlock
import com.basic.dialog.BasicDialog
import com.blind.date.pan.xin.R

class WeChatCodeDialog : BasicDialog<WeChatCodeBinding>() {

    companion object {
        fun newInstance(): WeChatCodeDialog {
            return WeChatCodeDialog()
        }
    }

    private var listener: (() -> Unit)? = null

    /**
     * Read only in onViewInflated, so setUrl must be called before the view inflates for the
     * binding to see the value.
     */
    private var url: String? = null

    fun setUrl(url: String): WeChatCodeDialog {
        this.url = url
        return this
    }

    fun setListener(listener: () -> Unit): WeChatCodeDialog {
        this.listener = listener
        return this
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        val binding = this.createBinding() ?: return
        val layoutParams = binding.rootLayout.layoutParams
        layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.77).toInt()
        binding.rootLayout.layoutParams = layoutParams

        binding.dialog = this
        binding.url = url

        binding.closeImage.setOnClickBlock {
            dismiss()
        }
        binding.confirmText.setOnClickBlock {
            dismiss()
            listener?.invoke()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_we_chat_code
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(backgroundAlpha = 0.5f)
    }
}
