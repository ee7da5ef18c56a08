/*
 * Shows the user's own post for review as a list and closes itself when asked. onCreate binds the
 * view model, wires its navigation events and the list adapter, and registers for EventBus
 * messages, which onDestroy unregisters. List models arrive through handleUiEvent, and bus
 * messages either finish the page or reload the post.
 */
package com.app.user.blind_date.community.mine_posts.review

import adapter.ModelAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.fragment.BaseActivity
import com.basic.view.recycler_view.VHModel
import app.databinding.AbstractReviewMinePostsBinding
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import state.UiState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.moments.track.AccountTracker
import app.base2.ListItem
import app.base2.ModelListUpdate

class ReviewMinePostsActivity : BaseActivity<AbstractReviewMinePostsBinding>() {
    /**
     * Filled only from ModelListUpdate events in handleUiEvent.
     */
    private val adapter = ModelAdapter<VHModel>()
    private var viewModel: ReviewMinePostsVM? = null
    override fun getLayoutId(): Int = LayoutIds.activityReviewMinePosts
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = bindViewModel(this@ReviewMinePostsActivity, EventCodes.eventLoad, ReviewMinePostsVM::class.java)

        // Only UiState.Finish has an effect here, so a failed load in the view model closes the
        // page.
        viewModel?.navEvents?.observe(this@ReviewMinePostsActivity) { handleVmEvent(it) }
        binding.recyclerView.adapter = adapter

        AccountTracker.MyMeetTracker.trackPageEnd()

        // Because the subscription is sticky, a matching sticky message posted before this call is
        // delivered as soon as registration happens.
        EventBus.getDefault().register(this@ReviewMinePostsActivity)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this@ReviewMinePostsActivity)
        AccountTracker.MyMeetTracker.trackPageEndDefault()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        when (msg.msgId) {
            "DELETE_MY_COMMUNITY_BLIND_DATE_SUCCESS" -> {
                finish()
            }

            "PUBLISH_COMMUNITY_BLIND_DATE_SUCCESS" -> {
                // Reloads the post; a successful non-null result rebuilds the list with a refresh.
                viewModel?.queryMyEvvaNix()
            }
        }
    }

    private fun handleVmEvent(event: UiState) {
        when (event) {
            is UiState.Finish -> finish()
            else -> {}
        }
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        when (uiEvent) {
            is ModelListUpdate -> {
                // A refresh replaces every row, as after a reload; otherwise the new models are
                // added after the current ones.
                if (uiEvent.isRefresh) {
                    adapter.replaceAll(uiEvent.models)
                } else {
                    adapter.appendAll(uiEvent.models)
                }
            }

        }
        // Runs for every event, including list updates already handled above.
        super.handleUiEvent(uiEvent)
    }

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, ReviewMinePostsActivity::class.java)

    }
}
