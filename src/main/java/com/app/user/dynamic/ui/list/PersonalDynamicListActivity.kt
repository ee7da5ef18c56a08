/*
 * Shows a personal dynamic list: the view model bound in onCreate pushes ModelListUpdate events
 * into a ModelAdapter through handleUiEvent. EventBus messages either trigger a pull-to-refresh or
 * patch like data on matching rows; the bus is registered in onCreate and unregistered in
 * onDestroy. Patched rows are not redrawn at once: their position is stored in
 * pendingRefreshPosition and notified on the next onResume.
 */
package com.app.user.dynamic.ui.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import autosize.AutoSizeHelper
import app.base.fragment.BaseActivity
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.databinding.PersonalDynamicBinding
import app.moments.track.MomentsTracker.MyMomentTracker
import adapter.ModelAdapter
import com.app.user.dynamic.ui.recommend.DynamicListVH
import com.basic.view.recycler_view.VHModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 个人动态列表 */
class PersonalDynamicListActivity : BaseActivity<PersonalDynamicBinding>() {
    private lateinit var viewModel: PersonalDynamicListVM
    /**
     * A value of -1 means nothing is pending; getMsg sets it and onResume consumes it.
     */
    private var pendingRefreshPosition = -1
    private val adapter = ModelAdapter<VHModel>()

    override fun handleUiEvent(uiEvent: ListItem) {
        when (uiEvent) {
            is ModelListUpdate -> {
                // A refresh replaces every row, and any other update appends to the end.
                if (uiEvent.isRefresh) adapter.replaceAll(uiEvent.models)
                else adapter.appendAll(uiEvent.models)
            }

        }
        // A single remaining row triggers an automatic refresh; otherwise DynamicListVH gets to
        // apply any delete event to the adapter.
        if (adapter.models.size == 1) binding.refreshLayout.autoRefresh()
        else DynamicListVH.handleDeleteEvent(uiEvent, adapter)
        super.handleUiEvent(uiEvent)

    }

    /**
     * Because the subscription is sticky, the last sticky message of this type is delivered as
     * soon as the activity registers, and it is handled on the main thread, where views are
     * touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getMsg(msg: EventBusMessage<*>) {
        when (msg.msgId) {
            "REFRESH_DYNAMIC_LIST" -> {
                binding.refreshLayout.autoRefresh()
            }

            "REFRESH_DYNAMIC_THUMBS_UP_COUNT" -> {
                // Casts the payload to ThumbsUpCountBean; a payload of any other type throws
                // ClassCastException.
                val bean = msg.data as ThumbsUpCountBean
                if (adapter.models.isNotEmpty()) {
                    for (i in 0 until adapter.models.size) {
                        if (adapter.models[i] is DynamicListVH) {
                            val model = adapter.models[i] as DynamicListVH
                            if (model.dynamicBean != null) {
                                val bean2 = model.dynamicBean
                                // A null momentId is compared as the string -1 rather than as
                                // null.
                                if (bean2?._id == (bean.momentId ?: "-1")) {
                                    // Updates the bean in place, so the change appears when the
                                    // row is next bound.
                                    bean2?.like_count = bean.like_count
                                    bean2?.isLiked = bean.isLiked

                                    pendingRefreshPosition = model.observableViewType.get()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so it runs ahead of the base class setup.
        AutoSizeHelper.setDesignWidth(this, 375f)
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        viewModel = bindViewModel(this, EventCodes.eventLoad, PersonalDynamicListVM::class.java)
        binding.recyclerList.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    override fun getLayoutId(): Int = LayoutIds.personal_dynamic

    override fun onPause() {
        super.onPause()
        MyMomentTracker.trackPageView()
    }

    override fun onResume() {
        super.onResume()
        // Redraws at most one row that was patched while the activity was not resumed, then clears
        // the marker.
        if (pendingRefreshPosition > -1) {
            adapter.notifyItemChanged(pendingRefreshPosition)
            pendingRefreshPosition = -1
        }

        MyMomentTracker.trackPageViewDirect()
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, PersonalDynamicListActivity::class.java)
    }


}
