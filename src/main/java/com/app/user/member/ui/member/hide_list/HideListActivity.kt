/*
 * Screen that hosts the hidden list. It binds HideListAVM, attaches a ModelAdapter to the recycler
 * view and starts the first load in onCreate. Model list updates from the ViewModel replace or
 * extend the adapter's rows. A "hidedRemove" action carrying a QueryUserResponseBean calls
 * removeHided, and a non-null result removes the matching row, switching the page to EMPTY once no
 * rows remain.
 */
package com.app.user.member.ui.member.hide_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base2.ActionEvent
import app.base2.BaseDataBindingActivity
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.databinding.BaseHideListBinding
import adapter.ModelAdapter
import com.app.business.user.QueryUserResponseBean
import com.basic.view.page.PageStatusLayout
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.launch
import app.basic.event.EventCodes
import app.basic.event.LayoutIds

class HideListActivity : BaseDataBindingActivity<BaseHideListBinding>() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, HideListActivity::class.java)
        }
    }

    override fun getLayoutId(): Int = LayoutIds.hideList

    val viewModel by lazy {
        bindViewModel(this, EventCodes.eventLoad, HideListAVM::class.java)
    }

    val adapter: ModelAdapter<VHModel> by lazy {
        ModelAdapter()
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        when(uiEvent){
            is ModelListUpdate -> {
                // A refresh or retry replaces every row, while load-more appends the new page
                // after the existing rows.
                if (uiEvent.isRefresh) {
                    adapter.replaceAll(uiEvent.models)
                } else {
                    adapter.appendAll(uiEvent.models)
                }
            }
            is ActionEvent<*> -> {
                when(uiEvent.type){
                    "hidedRemove" -> {
                        if(uiEvent.data is QueryUserResponseBean){
                            val queryUserResponseBean = uiEvent.data
                            // Removal runs in lifecycleScope, so it is tied to the activity's
                            // lifetime and not the ViewModel's.
                            lifecycleScope.launch {
                                val result = viewModel.hideBusiness.removeHided(this@HideListActivity,viewModel
                                    ,queryUserResponseBean._id)
                                // A null result means the removal did not succeed, and the list is
                                // left unchanged.
                                if (result != null) {
                                    //成功，找到并且删除数据
                                    val findIndex = adapter.getModelList().indexOfFirst {
                                        (it as? HidedVH)?.user?._id == queryUserResponseBean._id
                                    }
                                    // indexOfFirst returns -1 when no HidedVH row has this user's
                                    // _id, for example after a refresh has already dropped it. In
                                    // that case nothing is removed.
                                    if (findIndex >= 0){
                                        adapter.removeAt(findIndex)
                                    }
                                    //剩余的数据为空，状态切换为empty
                                    if (adapter.getModelList().isEmpty()) {
                                        // This sets the same status field that PageStatusHelper
                                        // updates after each load.
                                        viewModel.pageStatusField.set(PageStatusLayout.PageStatus.EMPTY)
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is attached before the first request, so the first ModelListUpdate has a
        // list to fill.
        binding.recyclerView.setAdapter(adapter)
        viewModel.requestData(true)
    }



}
