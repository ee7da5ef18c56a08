/*
 * Shows a video-match header above an auto-scrolling carousel of community posts inside a recycler
 * cell. Binding adds a HomeVideoMatchView to the frame, wires the root click to tracking and SDK
 * setup, attaches an endless adapter and starts a main-thread loop that advances the carousel
 * every 3 seconds. Detaching removes that view and cancels the loop, so the next bind rebuilds
 * both.
 */
package com.app.user.dynamic.ui.recommend

import adapter.ModelAdapter
import android.view.View
import androidx.lifecycle.viewModelScope
import com.app.business.app.APPModuleService
import com.app.business.user.UserNavModuleService
import com.app.user.CommunityEvvaNixBean
import com.app.user.view.flowbanner.HomeVideoMatchView
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.view.recycler_view.VHModel
import app.databinding.Video1v1PostsBinding
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.spans.SingleClickListener
import app.moments.track.MomentsTracker
import dynamic.VideoMatchVH

class Video1v1AndEvvaNixPostsVH(
    baseViewModel: BaseViewModel,
    val posts: List<CommunityEvvaNixBean>
) :
    VHModel(baseViewModel) {



    private var videoMatchView: HomeVideoMatchView? = null
    private val itemIds = VideoMatchVH.buildMatchTypes()
    private val adapter: ModelAdapter<VHModel> =
        ModelAdapter<VHModel>().apply { appendAll(posts.map { EvvaNixPostsNoBgVH(baseViewModel, it) }) }
    private var autoScrollJob: Job? = null
    /**
     * Only ever incremented, never reset, so a restarted loop continues from the last page
     * reached.
     */
    private var currentPage = 0
    private val scope = CoroutineScope(Dispatchers.Main)
    override fun getLayoutResId(): Int = LayoutIds.video1v1AndEvvaNixPosts
    override fun onBindFinished() {
        super.onBindFinished()
        val viewBinding = this.binding
        if (viewBinding is Video1v1PostsBinding) {
            // Creates the view only when onDetach has cleared it, so rebinding never adds a second
            // copy; -1, -1 are MATCH_PARENT for width and height.
            if (videoMatchView == null) {
                videoMatchView = HomeVideoMatchView(
                    viewBinding.root.context
                )
                viewBinding.frameLayout.addView(videoMatchView, -1, -1)
            }
            videoMatchView?.setHeaderList(itemIds)
            viewBinding.rootLayout.setOnClickListener { v ->
                // 打点
                MomentsTracker.trackPrivateVideoClick()

                APPModuleService.getInstance().initSdk(v.context)
            }

            // 设置数据
            adapter.endless = true
            viewBinding.recyclerView.adapter = adapter
        }
        startAutoScroll()
    }

    private fun startAutoScroll() {
        // Rebinding while the loop runs must not launch a second one, which would double the
        // scroll rate.
        if (autoScrollJob?.isActive == true) {
            return
        }
        autoScrollJob = scope.launch {
            // stopAutoScroll cancels the job, so delay throws and the loop ends; from page 0,
            // ticks at 3 s and 6 s scroll to pages 1 and 2.
            while (autoScrollJob?.isActive == true) {
                delay(3000)
                val viewBinding = binding
                // If the binding is not a Video1v1PostsBinding at a tick, that tick is skipped and
                // the page does not advance.
                if (viewBinding is Video1v1PostsBinding) {
                    currentPage++
                    viewBinding.recyclerView.smoothScrollToPositionWithRate(currentPage,true,4)
                }
            }
        }
    }

    val clickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // Navigation to settings runs in viewModelScope, but the door-click tracking fires
            // even without a context.
            view?.context?.let { context ->
                viewModel?.viewModelScope?.launch {
                    val intent = UserNavModuleService.getInstance().intentForSettings(context)
                    NavManager.navTo(context, intent)
                }
            }
            MomentsTracker.trackCommunityDoorClick()
        }

    }

    private fun stopAutoScroll() {
        autoScrollJob?.cancel()
        // Clearing the reference lets startAutoScroll launch a fresh loop on the next bind.
        autoScrollJob = null
    }


    override fun onDetach() {
        super.onDetach()

        val viewBinding = this.binding
        if (viewBinding is Video1v1PostsBinding) {
            videoMatchView?.let {
                viewBinding.frameLayout.removeView(it)
            }
            videoMatchView = null
        }
        stopAutoScroll()
    }

    override fun getBindingVariableId(): Int? {
        return EventCodes.eventLoad
    }


}
