/*
 * A single shared listener. On each debounced tap it builds a new popup from the intimacy question
 * layout with zero vertical offset and shows it below the tapped view. Tapping the popup's content
 * dismisses it.
 */
package com.app.user.relation.ui.intimacy.detail

import android.view.View
import app.databinding.ImageTitleBinding
import app.ui.popup.PopupHelper
import app.basic.event.LayoutIds
import app.spans.DebouncedClickListener
import app.spans.dpToPx
import app.spans.setOnClickBlock
import app.basic.toast.AppContextHolder

object QuestionClickListener: DebouncedClickListener {
    override fun onSingleClick(view: View) {
        val popupHelper = PopupHelper<ImageTitleBinding>(
            LayoutIds.intimacyQuestion, yOffset = 0f.dpToPx(AppContextHolder.context),
            initView = { window, binding ->
                // 点击弹窗内容即关闭
                binding.root.setOnClickBlock {
                    window?.dismiss()
                }
            }
        )
        popupHelper.showBelowAnchor(view)
    }
}
