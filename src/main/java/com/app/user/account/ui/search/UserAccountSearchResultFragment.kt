/*
 * Shows search results in a RecyclerView backed by a ModelAdapter and forwards keywords to its
 * view model, which is bound in onViewInflated. Results come back as ModelListUpdate events that
 * either replace or extend the adapter's rows.
 */
package com.app.user.account.ui.search

import adapter.ModelAdapter
import android.view.View
import app.base2.ListItem
import app.base2.ModelListUpdate
import com.basic.BaseFragment
import com.basic.view.recycler_view.VHModel
import app.databinding.UserAccountSearchResultBinding3
import app.basic.event.EventCodes
import app.basic.event.LayoutIds

class UserAccountSearchResultFragment : BaseFragment<UserAccountSearchResultBinding3>() {
    companion object {
        fun newInstance() : UserAccountSearchResultFragment {
            return UserAccountSearchResultFragment()
        }
    }

    private var viewModel: UserAccountSearchResultFVM? = null
    private val adapter by lazy {
        ModelAdapter<VHModel>()
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        // Refresh events replace all rows, so a new search starts from its first page; load-more
        // events append to the end.
        if (uiEvent is ModelListUpdate) {
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }
    }

    override fun onViewInflated(rootView: View) {
        super.onViewInflated(rootView)
        // Until this runs, viewModel is null and search does nothing.
        viewModel = bindViewModel(this, EventCodes.eventLoad, UserAccountSearchResultFVM::class.java)
        binding?.recyclerView?.adapter = adapter
    }

    fun search(keyword:String) {
        // Calls made before the fragment is attached are dropped, not queued, so an early search
        // from the host is lost.
        if(!isAdded) {
            return
        }
        viewModel?.search(keyword)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.userAccountSearchResult
    }
}
