/*
 * Binds one order record row: a selected or unselected icon, the description, the creation time
 * reformatted from ISO text, and the coin amount. A tap on the row is passed to the listener the
 * row was built with.
 */
package com.app.user.complaint.dialog

import android.annotation.SuppressLint
import com.app.user.OrderRecordBean
import com.app.user.databinding.UserAdapterOrderRecordBinding
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import app.common.DateFormatUtil
import app.spans.setOnClickBlock
import app.basic.event.LayoutIds
import app.basic.event.ViewResIds

class OrderRecordVH(
    viewModel: BaseViewModel,
    val bean: OrderRecordBean.OrderRecordInfo,
    var isSelected: Boolean,
    private val onSelectedListener: (OrderRecordBean.OrderRecordInfo) -> Unit
) :
    VHModel(viewModel) {
    @SuppressLint("SetTextI18n")
    override fun onBindFinished() {
        super.onBindFinished()
        // Any other binding type leaves the row unfilled.
        val itemBinding = if (binding is UserAdapterOrderRecordBinding) binding as UserAdapterOrderRecordBinding else null
        if (itemBinding != null) {
            // isSelected is read only at bind time, so a later change shows only after the row is
            // bound again.
            itemBinding.ivSelected.setImageResource(if (isSelected) ViewResIds.ic_order_selected else ViewResIds.ic_order_unselected)
            itemBinding.tvDesc.text = bean.desc
            itemBinding.tvTime.text = DateFormatUtil.isoToDateTime(bean.created_at)
            itemBinding.tvCoin.text = "${bean.coin}心意"
            itemBinding.clRoot.setOnClickBlock {
                onSelectedListener(bean)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.user_adapter_order_record
    }

    override fun getBindingVariableId(): Int? {
        return null
    }
}
