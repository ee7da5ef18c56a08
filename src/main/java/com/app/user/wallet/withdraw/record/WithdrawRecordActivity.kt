/*
 * Shows a list of withdrawal records. onCreate binds a WithdrawRecordViewModel, attaches the
 * adapter, asks for data and wires the clear button. Results return as ModelListUpdate events in
 * handleUiEvent, which either replace or append the adapter's models. The clear button is shown
 * only while the list holds models.
 */
package com.app.user.wallet.withdraw.record

import adapter.ModelAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.fragment.BaseActivity
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.basic.event.AppBindingIds
import app.basic.event.LayoutIds
import app.databinding.WithdrawRecordBinding2
import app.spans.setOnClickBlock
import app.spans.toVisibility
import com.basic.view.recycler_view.VHModel

class WithdrawRecordActivity : BaseActivity<WithdrawRecordBinding2>() {
    /**
     * This is set in onCreate, and every call uses a safe call, so none runs while it is null.
     */
    private var viewModel: WithdrawRecordViewModel? = null

    private val adapter = ModelAdapter<VHModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.hostActivity = this
        viewModel =
            bindViewModel(
                this,
                AppBindingIds.EventCodes.eventLoad,
                WithdrawRecordViewModel::class.java,
            )

        binding.apply {
            recordList.adapter = adapter
            // Passing true starts the first load, and its models arrive later through
            // handleUiEvent.
            viewModel?.requestData(true)
            // 清除提现记录
            closeImage.setOnClickBlock {
                viewModel?.deleteAllWithdrawRecord(this@WithdrawRecordActivity)
            }
        }
    }

    override fun getLayoutId(): Int = LayoutIds.activity_withdraw_record

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)

        when (uiEvent) {
            is ModelListUpdate -> {
                // A refresh swaps the whole list, while other updates add another batch after the
                // existing models.
                if (uiEvent.isRefresh) {
                    adapter.replaceAll(uiEvent.models)
                } else {
                    adapter.appendAll(uiEvent.models)
                }
                // List有数据时显示"清除"
                binding.closeImage.visibility = (!adapter.getModelList().isEmpty()).toVisibility()
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras, so the screen needs no arguments to start.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, WithdrawRecordActivity::class.java)
        }
    }
}
