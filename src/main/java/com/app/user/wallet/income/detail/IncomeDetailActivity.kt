/*
 * Shows income entries in a recycler list fed by ModelListUpdate events from IncomeDetailAVM,
 * which is bound on creation with the load event code. Refresh updates replace the list, and other
 * updates append to it. The delete button's visibility follows whether the adapter holds any
 * models, and clicking it asks the view model to delete all income.
 */
package com.app.user.wallet.income.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import adapter.ModelAdapter
import app.base.fragment.BaseActivity
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.databinding.PageBindingBase
import app.spans.setOnClickBlock
import app.spans.toVisibility
import com.basic.view.recycler_view.VHModel

class IncomeDetailActivity : BaseActivity<PageBindingBase>() {

    override fun getLayoutId() = LayoutIds.incomeDetailActivity

    val adapter by lazy { ModelAdapter<VHModel>() }

    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ModelListUpdate) {
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
            // Recomputed after each update, so an empty refresh also changes the button's state.
            binding.deleteButton.visibility = adapter.getModelList().isNotEmpty().toVisibility()
        }
        // Every event, list updates included, is still passed to the base class.
        super.handleUiEvent(uiEvent)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val avm = bindViewModel(this, EventCodes.eventLoad, IncomeDetailAVM::class.java)

        binding.recyclerView.adapter = adapter

        binding.deleteButton.setOnClickBlock {
            avm.deleteAllIncome(this@IncomeDetailActivity)
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, IncomeDetailActivity::class.java)
    }

}
