/*
 * Fills a generic content frame with a HomeVideoMatchView that lists the match types from
 * VideoMatchVH.buildMatchTypes. It also makes the bottom layout open the private video page. Each
 * time binding finishes, the frame's contents are replaced with a fresh view. Each click records a
 * tracking event and then starts PrivacyVideoActivity.
 */
package com.app.room.list

import android.view.ViewGroup
import com.app.room.video_call.list.PrivacyVideoActivity
import com.app.sdk.bp.BPVideo
import com.app.user.view.flowbanner.HomeVideoMatchView
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import app.databinding2.ContentBaseBinding
import app.spans.setOnClickBlock
import dynamic.VideoMatchVH

class VideoBannerVH(baseViewModel: BaseViewModel) : VHModel(baseViewModel) {

    /**
     * Computed once, when the holder is constructed, so every rebind reuses the same list.
     */
    private val videoIds: List<Int> = VideoMatchVH.buildMatchTypes()

    override fun getLayoutResId(): Int {
        return R.layout.adapter_video_banner
    }

    /**
     * No binding variable is set; the holder works on ContentBaseBinding directly in
     * onBindFinished.
     */
    override fun getBindingVariableId(): Int? {
        return null
    }

    override fun onBindFinished() {
        super.onBindFinished()
        (binding as? ContentBaseBinding)?.let { contentBinding ->
            val homeVideoMatchView = HomeVideoMatchView(contentBinding.root.context)
            // Clearing first stops a rebind from stacking a new view on top of the previous one.
            contentBinding.contentFrame.removeAllViews()
            // MATCH_PARENT for both width and height, so the view fills the frame.
            contentBinding.contentFrame.addView(homeVideoMatchView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            homeVideoMatchView.setHeaderList(videoIds)

            contentBinding.bottomLayout.setOnClickBlock {

                BPVideo.HomePageTracker.trackPrivateVideoClick()
                PrivacyVideoActivity.start(contentBinding.root.context, null)

            }
        }

    }
}
