/*
 * Overlays the perfect-info banner on an activity's content view and takes it down again.
 * addBanner inflates the layout, binds an activity-scoped PerfectInfoViewModel prefilled with the
 * nickname and tags the root. hide removes the tagged view after the back image is tapped or a
 * save succeeds. The same tag stops an activity from getting two banners.
 */
package com.app.main.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding2.PerfectInfoBinding
import com.app.business.runtime_parameter.GetRuntimeParametersResponseBean
import com.app.business.user.QueryUserResponseBean
import com.blind.date.pan.xin.R

/**
 * The current user's profile as the screens show it: a user whose age or hometown is still unset
 * (QueryUserResponseBean.isModifyAgeAndHome) gets the perfect-info banner (dialog_perfect_info with
 * [PerfectInfoViewModel]) over the screen, until it is saved or closed.
 */
class PerfectInfoBanner(private val user: QueryUserResponseBean?) {

    fun addBanner(activity: ComponentActivity, runtimeParameter: GetRuntimeParametersResponseBean) {
        // Adds nothing when there is no user, when isModifyAgeAndHome() is true, or when a tagged
        // banner is already showing.
        if (user == null || user.isModifyAgeAndHome() || findBanner(activity) != null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val binding: PerfectInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.dialog_perfect_info, content, false
        ) ?: return
        // Scoped to the activity, so a banner added again later reuses the same view model.
        val viewModel = ViewModelProvider(activity)[PerfectInfoViewModel::class.java]
        viewModel.name.value = user.profile.nick
        binding.viewModel = viewModel
        binding.lifecycleOwner = activity
        binding.root.tag = TAG
        binding.backImage.setOnClickListener { hide(activity) }
        viewModel.saveSuccess.observe(activity) { if (it) hide(activity) }
        content.addView(binding.root)
    }

    companion object {
        private const val TAG = "perfect_info_banner"

        private fun findBanner(activity: Activity) =
            activity.findViewById<ViewGroup>(android.R.id.content)?.findViewWithTag<android.view.View>(TAG)

        fun hide(activity: Activity) {
            findBanner(activity)?.let { (it.parent as ViewGroup).removeView(it) }
        }
    }
}
