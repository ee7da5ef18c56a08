/*
 * Displays withdrawal amounts in a four-column grid and shows which one is selected. UI events
 * arriving in handleUiEvent drive both the list contents and the selection. onCreate binds the
 * view model, asks it to reload state, and fills the tips text from runtime parameters.
 */
package com.app.user.wallet.withdraw

import adapter.ModelAdapter
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.base2.ValueHolder
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.BR
import com.app.user.R
import app.databinding.BaseWalletBinding
import com.basic.view.recycler_view.VHModel
import app.base.fragment.BaseActivity

class WithDrawActivity: BaseActivity<BaseWalletBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.withdraw
    }

    private lateinit var viewModel: WithDrawViewModel

    companion object

    private val adapter = ModelAdapter<VHModel>()

    /**
     * List updates and selection are checked separately, so an event matching both types would do
     * both. On a ValueHolder, every model is cast to WithdrawVH and the value is cast to Int. The
     * list must therefore hold only WithdrawVH rows, and the value must be an Int.
     */
    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        if (uiEvent is ModelListUpdate) {
            // A refresh replaces the whole list. Otherwise the new models are added after the
            // existing ones.
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }
        if (uiEvent is ValueHolder<*>) {
            // Mark only the item whose amount equals the selected value
            adapter.getModelList().onEachIndexed { index, baseViewModel ->
                var withdrawVH = baseViewModel as WithdrawVH
                withdrawVH.selected = withdrawVH.amount == uiEvent.value as Int
                // Every row is notified, so the row that lost the selection redraws too. Rows only
                // apply `selected` in their onBindFinished.
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        viewModel = bindViewModel(
            this,
            BR.eventLoad,
            WithDrawViewModel::class.java
        )
        // Rows reach the adapter only through ModelListUpdate events in handleUiEvent, not in this
        // method.
        viewModel.reloadWithdrawState()
        binding.recyclerView.layoutManager = GridLayoutManager(this,4)
        binding.recyclerView.adapter = adapter
        val withdrawIntro = RuntimeParametersUtil.getRuntimeParameter().withdraw_intro
        // A null or empty withdraw_intro falls back to the message_string resource filled with
        // withdraw_rate plus a percent sign. For example, a rate of 5 gives 5%.
        binding.tipsText.text = if (withdrawIntro.isNullOrEmpty()) {
            binding.tipsText.context.resources.getString(R.string.message_string,RuntimeParametersUtil.getRuntimeParameter().withdraw_rate + "%")
        } else {
            withdrawIntro
        }
    }
}
