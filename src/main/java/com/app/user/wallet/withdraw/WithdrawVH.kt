/*
 * One selectable withdrawal amount in the grid. It shows the amount, switches its background and
 * check icon by the selected flag, and passes its amount to the given listener when tapped.
 */
package com.app.user.wallet.withdraw

import android.view.View
import com.app.user.R
import com.app.user.databinding.UserAdapterWithdrawBinding
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import app.spans.setOnClickBlock

class WithdrawVH(viewModel: BaseViewModel,val amount: Int,var selected: Boolean,private val onSelectedListener: (Int) -> Unit) : VHModel(viewModel) {
    override fun getLayoutResId(): Int {
        return R.layout.user_adapter_withdraw
    }

    override fun getBindingVariableId(): Int? {
        // No binding variable is used. The views are filled by hand in onBindFinished.
        return null
    }

    /**
     * Runs on every bind, so a change to selected only shows after the row is rebound, which the
     * activity triggers with notifyItemChanged. The click block is set again on each bind.
     */
    override fun onBindFinished() {
        super.onBindFinished()
        (binding as? UserAdapterWithdrawBinding)?.let {
            it.amountText.text = amount.toString()
            if (selected) {
                it.container.setBackgroundResource(R.drawable.background_rect_gradient)
                it.checkIcon.visibility = View.VISIBLE
            } else {
                it.container.setBackgroundResource(R.drawable.background_rect_white)
                it.checkIcon.visibility = View.GONE
            }
            it.container.setOnClickBlock {
                onSelectedListener.invoke(amount)
            }
        }
    }
}
