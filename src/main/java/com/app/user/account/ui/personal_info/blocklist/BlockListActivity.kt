/*
 * Shows the blocked-user list and keeps its adapter in step with events from BlockListVM, which is
 * bound in onCreate under the load event code. A ModelListUpdate either replaces the adapter's
 * models (refresh) or appends them (next page). A ValueHolder carrying CancelBlockSuccess removes
 * the row of the unblocked user and, if no rows remain, switches the page status to EMPTY. Every
 * event is then passed on to the base class.
 */
package com.app.user.account.ui.personal_info.blocklist

import adapter.ModelAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.fragment.BaseActivity
import app.block.BlockedUserItemModel
import app.block.CancelBlockSuccess
import com.basic.view.page.PageStatusLayout
import com.basic.view.recycler_view.VHModel
import app.databinding.BlockListBinding2
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.base2.ValueHolder

class BlockListActivity: BaseActivity<BlockListBinding2>() {
    companion object {
        val TAG = "BlockListActivity"

        fun newIntent(context: Context): Intent = Intent(context, BlockListActivity::class.java)
    }

    private var viewModel: BlockListVM? = null
    private val adapter = ModelAdapter<VHModel>()

    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ValueHolder<*>) {
            if (uiEvent.value is CancelBlockSuccess) {
                val userId = (uiEvent.value as? CancelBlockSuccess)?.userId

                // index counts positions in step with the loop, so it equals the position of the
                // matching model when removeAt is called.
                var index = 0
                for (model in adapter.getModelList()) {
                    if (model is BlockedUserItemModel) {
                        if (model.userInfo._id == userId) {
                            adapter.removeAt(index)

                            //刷新空数据
                            if (adapter.getModelCount() == 0) {
                                viewModel?.setPageStatus(PageStatusLayout.PageStatus.EMPTY)
                            }
                            // Stops right after removeAt, so only the first row with that id is
                            // removed and the changed list is not iterated further.
                            break
                        }
                    }

                    index ++
                }
            }
        }

        if (uiEvent is ModelListUpdate) {
            // Refresh pages replace the whole list; later pages are added after the rows already
            // shown.
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }

        super.handleUiEvent(uiEvent)
    }

    override fun getLayoutId(): Int = LayoutIds.activityBlockList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = bindViewModel(this, EventCodes.eventLoad, BlockListVM::class.java)

        binding.recyclerView.adapter = adapter
    }
}
