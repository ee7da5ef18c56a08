/*
 * Lets the user pick one order record from a paged list in a dialog. Inflation sets the
 * preselected id on OrderRecordViewModel and requests the first page. The view model replies
 * through handleUiEvent: a ModelListUpdate fills the adapter, and a ValueHolder sent on a row
 * click goes to the caller's listener before the dialog closes.
 */
package com.app.user.complaint.dialog

import adapter.ModelAdapter
import android.view.View
import com.app.user.OrderRecordBean
import com.app.user.databinding.LayoutMediumInfoBinding
import com.basic.dialog.BasicDialog
import com.basic.view.recycler_view.VHModel
import app.dialog2.DialogConfig
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.base2.ValueHolder
import app.spans.setOnClickBlock
import app.basic.event.ColorResIds
import app.basic.event.EventCodes
import app.basic.event.LayoutIds

class OrderRecordDialog(
    private val selectedOrderId: String,
    private val onSelectedListener: (OrderRecordBean.OrderRecordInfo) -> Unit
) : BasicDialog<LayoutMediumInfoBinding>() {
    companion object {
        fun create(
            selectedOrderId: String,
            onSelectedListener: (OrderRecordBean.OrderRecordInfo) -> Unit
        ): OrderRecordDialog {
            return OrderRecordDialog(selectedOrderId, onSelectedListener)
        }
    }

    private val viewModel: OrderRecordViewModel by lazy {
        bindViewModel(this, EventCodes.eventLoad, OrderRecordViewModel::class.java)
    }
    private val adapter = ModelAdapter<VHModel>()

    override fun getLayoutId(): Int {
        return LayoutIds.layout_medium_info
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)

        // A refresh replaces every row; a load-more page is appended below the rows already shown.
        if (uiEvent is ModelListUpdate) {
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }
        if (uiEvent is ValueHolder<*>) {
            // Only a row click in the view model sends a ValueHolder, and it holds that row's
            // record, so the value is cast to that type.
            onSelectedListener(uiEvent.value as OrderRecordBean.OrderRecordInfo)
            dismiss()
        }

    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        createBinding()?.let { binding ->
            binding.recyclerView.adapter = adapter
            binding.ivClose.setOnClickBlock {
                dismiss()
            }
        }
        // Set before the first request, since each row's selected flag is compared against this id
        // when the page arrives.
        viewModel.selectedOrderId = selectedOrderId
        viewModel.requestData(true)
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(dialogAnimatorResId = ColorResIds.colorOnSurface, backgroundAlpha = 0.5f)
    }
}
