/*
 * Shows a row that hosts a HomeVideoMatchView inside the layout's container and gives it a fixed
 * list of header attribute ids. When no match view exists, onBindFinished creates one, adds it to
 * the container and hands it the headers. onDetach removes and clears it, so the container holds
 * one match view from a bind until the next detach. Clicking the bottom area records a tracking
 * event and initialises the app module SDK with the clicked view's context.
 */
package dynamic

import android.view.ViewGroup
import app.basic.event.AttrMiscResIds
import app.basic.event.LayoutIds
import databinding.UserVideo1v1RowVhBinding
import app.moments.track.MomentsTracker
import com.app.business.app.APPModuleService
import com.app.user.view.flowbanner.HomeVideoMatchView
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class VideoMatchVH(baseViewModel: BaseViewModel) : VHModel(baseViewModel) {

    companion object {
        /**
         * Returns the 30 header ids from matchHeader1 to matchHeader30 in order, building a new
         * list on each call.
         */
        fun buildMatchTypes(): List<Int> {
            return listOf(
                AttrMiscResIds.matchHeader1,
                AttrMiscResIds.matchHeader2,
                AttrMiscResIds.matchHeader3,

                AttrMiscResIds.matchHeader4,
                AttrMiscResIds.matchHeader5,
                AttrMiscResIds.matchHeader6,

                AttrMiscResIds.matchHeader7,
                AttrMiscResIds.matchHeader8,

                AttrMiscResIds.matchHeader9,
                AttrMiscResIds.matchHeader10,
                AttrMiscResIds.matchHeader11,

                AttrMiscResIds.matchHeader12,
                AttrMiscResIds.matchHeader13,
                AttrMiscResIds.matchHeader14,

                AttrMiscResIds.matchHeader15,
                AttrMiscResIds.matchHeader16,
                AttrMiscResIds.matchHeader17,

                AttrMiscResIds.matchHeader18,
                AttrMiscResIds.matchHeader19,
                AttrMiscResIds.matchHeader20,

                AttrMiscResIds.matchHeader21,
                AttrMiscResIds.matchHeader22,
                AttrMiscResIds.matchHeader23,

                AttrMiscResIds.matchHeader24,
                AttrMiscResIds.matchHeader25,
                AttrMiscResIds.matchHeader26,

                AttrMiscResIds.matchHeader27,
                AttrMiscResIds.matchHeader28,
                AttrMiscResIds.matchHeader29,

                AttrMiscResIds.matchHeader30,
            )
        }
    }

    var matchView: HomeVideoMatchView? = null
    /**
     * Built once per row instance and passed to the match view on every bind.
     */
    val matchTypes: List<Int> = buildMatchTypes()

    override fun getLayoutResId(): Int {
        return LayoutIds.videoMatchRow
    }

    override fun getBindingVariableId(): Int? {
        return null
    }

    override fun onBindFinished() {
        super.onBindFinished()
        // A binding of any other type makes the whole method do nothing, including the click
        // listener setup.
        val binding = binding as? UserVideo1v1RowVhBinding
        if (binding != null) {
            // The match view is created on a bind that finds none (the first, or one after a
            // detach) and reused on later binds, so views don't stack in the container.
            if (matchView == null) {
                matchView = HomeVideoMatchView(binding.root.context);
                binding.containerLayout.addView(
                    matchView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            matchView?.setHeaderList(matchTypes)
            // The listener is set again on each bind and replaces the previous one on the same
            // view.
            binding.bottomLayout.setOnClickListener {
                MomentsTracker.trackPrivateVideoClick()
                APPModuleService.getInstance().initSdk(it.context)
            }
        }
    }


    override fun onDetach() {
        super.onDetach()
        // With a binding of any other type, matchView is kept and not removed.
        val binding = binding as? UserVideo1v1RowVhBinding
        if (binding != null) {
            val vw = matchView
            // The view is removed from the container and dropped, so the next bind adds a new one.
            if (vw != null)
                binding.containerLayout.removeView(vw)
            matchView = null
        }
    }

}
