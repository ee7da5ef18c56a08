/*
 * Shows a centered dialog that cannot be cancelled, with an optional title, content text, cancel
 * button and confirm button. Any part whose text is null or empty is hidden. The constructor
 * inflates the binding, makes the window background transparent and sets its width to the screen
 * width minus 85dp, converted by dpToPx, with height wrapping the content. It then runs
 * refreshViews to fill in the texts and buttons.
 */
package com.basic.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import basicbinding.BasicDialogCommonCenterBinding
import app.spans.dpToPx
import app.spans.setOnClickBlock

class CommonCenterDialog(
    activity: Activity,
    private var titleText: String?,
    private var contentText: String?,
    private var cancelText: String?,
    private var confirmText: String?,
    var onCancelClick: (() -> Unit)?,
    var onConfirmClick: (() -> Unit)?,
): Dialog(activity) {

    private val binding: BasicDialogCommonCenterBinding = BasicDialogCommonCenterBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.CENTER)
            // Leaves a margin totalling 85dp across the screen width, converted to pixels by
            // dpToPx.
            setLayout(context.resources.displayMetrics.widthPixels - (85f).dpToPx(context), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // With outside touches and back presses both ignored, the dialog closes through its
        // buttons or an explicit dismiss call.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        refreshViews()
    }

    /**
     * Reapplies visibility, text and click handlers from the current fields; each button runs its
     * callback first, then dismisses.
     */
    fun refreshViews() {
        binding.tvTitle.run {
            visibility = if (TextUtils.isEmpty(titleText)) View.GONE else View.VISIBLE
            text = titleText
        }
        binding.tvContent.run {
            visibility = if (TextUtils.isEmpty(contentText)) View.GONE else View.VISIBLE
            text = contentText
        }
        binding.tvCancel.run {
            visibility = if (TextUtils.isEmpty(cancelText)) View.GONE else View.VISIBLE
            text = cancelText
            setOnClickBlock {
                onCancelClick?.invoke()
                dismiss()
            }
        }
        binding.tvConfirm.run {
            visibility = if (TextUtils.isEmpty(confirmText)) View.GONE else View.VISIBLE
            text = confirmText
            setOnClickBlock {
                onConfirmClick?.invoke()
                dismiss()
            }
        }
        // The divider appears only when both buttons are visible, so a single button has no
        // separator beside it.
        binding.viewDivider.visibility = if (TextUtils.isEmpty(cancelText) || TextUtils.isEmpty(confirmText)) View.GONE else View.VISIBLE
    }

}
