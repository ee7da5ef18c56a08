/*
 * Hosts the recommended-user list. Once the view is inflated, it binds UserListTabFVM, attaches a
 * lazily created ModelAdapter to the RecyclerView and starts the first load. List updates come
 * back as UI events and are written into the adapter.
 */
package com.app.user.account.ui.tab_user_list

import android.view.View
import adapter.ModelAdapter
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.databinding.UserListTabBaseBinding
import com.basic.BaseFragment
import com.basic.view.recycler_view.VHModel

class UserListTabFragment :
    BaseFragment<UserListTabBaseBinding>() {

    companion object {
        fun newInstance(): UserListTabFragment {
            return UserListTabFragment()
        }
    }

    override fun getLayoutId(): Int = LayoutIds.user_list_tab

    /** 列表适配器 */
    val adapter: ModelAdapter<VHModel> by lazy { ModelAdapter<VHModel>() }

    var viewModel: UserListTabFVM? = null

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // viewModel stays null until this call runs, so the requestData call below goes through a
        // safe call.
        viewModel = bindViewModel(
            this,
            EventCodes.EVENT_LOAD,
            UserListTabFVM::class.java
        )
        createBinding()?.recyclerView?.adapter =
            adapter
        // The first load counts as a refresh, so the adapter contents are replaced rather than
        // appended to.
        viewModel?.requestData(isRefresh = true)
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        when (uiEvent) {
            is ModelListUpdate -> {
                // A refresh swaps in the whole list, even an empty one; load-more pages are
                // appended in arrival order.
                if (uiEvent.isRefresh) {
                    adapter.replaceAll(uiEvent.models)
                } else {
                    adapter.appendAll(uiEvent.models)
                }
            }
        }
    }
}
