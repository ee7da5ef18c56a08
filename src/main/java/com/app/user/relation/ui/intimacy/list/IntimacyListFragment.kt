/*
 * Shows intimacy entries in a recycler view. When the view inflates, it binds IntimacyListVM under
 * EventCodes.eventLoad, starts a request with true and attaches the adapter. The view model's
 * results come back through handleUiEvent as ModelListUpdate events, and those events fill that
 * same lazily created adapter.
 */
package com.app.user.relation.ui.intimacy.list

import android.view.View
import adapter.ModelAdapter
import app.base2.ModelListUpdate
import app.base2.ListItem
import com.basic.BaseFragment
import com.basic.view.recycler_view.VHModel
import app.databinding.IntimacyListBinding2
import app.basic.event.EventCodes
import app.basic.event.LayoutIds

class IntimacyListFragment : BaseFragment<IntimacyListBinding2>() {

    private val adapter: ModelAdapter<VHModel> by lazy { ModelAdapter<VHModel>() }

    override fun getLayoutId(): Int = LayoutIds.fragment_intimacy_list

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        if (uiEvent is ModelListUpdate) {
            // A refresh update replaces every row, while any other update adds its models after
            // the existing ones.
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        bindViewModel(this, EventCodes.eventLoad, IntimacyListVM::class.java).apply {
            requestData(true)
        }

        createBinding()?.recyclerView?.setAdapter(adapter)
    }

    companion object {
        fun newInstance(): IntimacyListFragment {
            return IntimacyListFragment()
        }
    }
}
