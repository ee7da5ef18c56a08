/*
 * Shows a banner of recommended rooms built from the given RoomTwoBean list. When binding
 * finishes, each bean is wrapped in a RoomTwoRecommendItemVH, the shared ModelAdapter is filled
 * once, attached to the binding's recyclerView, and the banner is started. onDetach stops the
 * banner again. Each item removes itself from the adapter through its dismiss callback. The click
 * listener opens the search page from the top activity and records a tracking event.
 */
package com.app.room.list

import adapter.ModelAdapter
import android.view.View
import androidx.lifecycle.viewModelScope
import com.app.business.app.APPModuleService
import com.app.room.two.RoomTwoBean
import com.app.sdk.bp.BPVideo
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.PageManager
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import databinding.RoomTwoRecommendBannerBinding
import kotlinx.coroutines.launch
import app.spans.SingleClickListener

/**
 *
 * - 房间Banner
 * 推荐列表封装 ViewHolder
 *
 */
class RoomTwoRecommendListVH(
    val baseViewModel: BaseViewModel,
    private val roomTwoList: List<RoomTwoBean>
) : VHModel(baseViewModel) {

    /**
     * Navigation runs on the view model's scope, but the tracking call below runs right away, even
     * when no top activity is found.
     */
    val clickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            baseViewModel.viewModelScope.launch {
                PageManager.getTopActivity()?.let {
                    val intent = APPModuleService.getInstance().intentForSearch(it)
                    NavManager.navTo(it, intent)
                }
            }

            BPVideo.trackSingleMoreEntryClick()
        }
    }

    /**
     * The adapter lives as long as this holder, so items removed by dismissal stay removed when
     * the row is bound again.
     */
    val adapter = ModelAdapter<VHModel>()

    /**
     * Stops the beans from being appended twice on rebind: a new item list is still built on each
     * bind but is dropped once this is true.
     */
    private var itemsAppended = false

    override fun getLayoutResId(): Int {
        return R.layout.room_two_recommend_banner
    }

    override fun onBindFinished() {
        super.onBindFinished()
        (binding as? RoomTwoRecommendBannerBinding)?.let {
            val list = mutableListOf<VHModel>().apply {
                roomTwoList.forEach { bean ->
                    // removes the item from the banner when it asks to be dismissed
                    add(RoomTwoRecommendItemVH(baseViewModel, bean) {
                        // Finds the item's current position, because earlier removals shift
                        // indexes. A result of -1 means the item is already gone.
                        val position = adapter.models.indexOf(it)
                        if (position != -1) {
                            adapter.removeAt(position)
                        }
                    })
                }
            }

            if (!itemsAppended) {
                adapter.appendAll(list)
                itemsAppended = true
            }
            // Reattached on every bind so the recycled view always shows this holder's adapter.
            it.recyclerView.adapter = adapter
            it.banner.start()
        }
    }

    override fun onDetach() {
        super.onDetach()

        (binding as? RoomTwoRecommendBannerBinding)?.let {
            it.banner.stop()
        }
    }

    override fun getBindingVariableId(): Int? {
        return 22
    }

}
