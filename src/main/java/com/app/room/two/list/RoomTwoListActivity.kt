/*
 * Room list screen backed by a ModelAdapter on a RecyclerView. The view model bound in onCreate
 * drives the list through handleUiEvent. A ModelListUpdate either replaces the whole list or
 * appends to it. A ValueHolder wrapping RoomListEvent.RoomIsClosed removes that event's row.
 * Pausing and resuming the screen report page exposure to BPVideo.SingleLiveListTracker.
 */
package com.app.room.two.list

import adapter.ModelAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.fragment.BaseActivity
import com.app.sdk.bp.BPVideo
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import databinding.ActivityRoomTwoListBinding
import app.base2.ModelListUpdate
import app.base2.ListItem
import app.base2.ValueHolder
import roomevent.RoomListEvent

class RoomTwoListActivity : BaseActivity<ActivityRoomTwoListBinding>() {

    companion object {
        private val tag = "RoomTwoList"

        fun newIntent(context: Context): Intent {
            return Intent(context, RoomTwoListActivity::class.java)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_room_two_list
    }

    private lateinit var viewModel: RoomTwoListVM

    private val adapter = ModelAdapter<VHModel>()

    /**
     * The two checks are independent, and every event is still forwarded to the base handler
     * afterwards.
     */
    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ValueHolder<*>) {
            if (uiEvent.value is RoomListEvent.RoomIsClosed) {
                val list = adapter.getModelList()
                val holder = uiEvent.value.holder
                // If the holder is no longer in the list, for example after a refresh or a
                // repeated close event, indexOf gives -1 and nothing is removed.
                val index = list.indexOf(holder)
                if (index != -1) {
                    adapter.removeAt(index)
                }
            }
        }

        if (uiEvent is ModelListUpdate) {
            // When isRefresh is true the current rows are discarded. Otherwise the new models
            // follow the existing ones.
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }

        super.handleUiEvent(uiEvent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same binding variable id 22 that RoomTwoListVH returns from
        // getBindingVariableId.
        viewModel = bindViewModel(this, 22, RoomTwoListVM::class.java)
        binding.recyclerView.adapter = adapter
    }

    /**
     * On pause the tracker gets trackPageExposure. On resume it gets trackPageExposureDirect
     * instead.
     */
    override fun onPause() {
        super.onPause()
        BPVideo.SingleLiveListTracker.trackPageExposure()
    }

    override fun onResume() {
        super.onResume()
        BPVideo.SingleLiveListTracker.trackPageExposureDirect()
    }

}
