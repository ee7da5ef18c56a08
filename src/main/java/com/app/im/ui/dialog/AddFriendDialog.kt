/*
 * Shows a dialog that is configured through chained setters, which must run before it is shown.
 * Once the view inflates, the two profiles are handed to a PairProfileViewModel, but only when
 * both are set. Inflation also sizes the root to a share of the screen width and starts an
 * animation that replays itself after each end. onResume and onPause report page exposure through
 * BPVideo.AddFriendPageTracker. Tapping avatarImage dismisses the dialog and records a close
 * click, while tapping titleText dismisses it and runs the listener.
 */
package com.app.im.ui.dialog

import android.animation.Animator
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding2.ItemUserInfoBinding
import app.dialog2.DialogConfig
import app.spans.setOnClickBlock
import com.app.business.user.QueryUserResponseBean
import com.app.sdk.bp.BPVideo
import com.basic.dialog.BasicDialog
import com.blind.date.pan.xin.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import profile.pair.PairProfileViewModel

class AddFriendDialog : BasicDialog<ItemUserInfoBinding>() {

    companion object {
        fun newInstance(): AddFriendDialog {
            return AddFriendDialog()
        }
    }

    private var userProfile: QueryUserResponseBean.Profile? = null

    private var targetProfile: QueryUserResponseBean.Profile? = null

    private lateinit var viewModel: PairProfileViewModel

    /**
     * Invoked after dismiss when titleText is tapped, and a null value means the tap only
     * dismisses.
     */
    private var listener: (() -> Unit)? = null

    fun setUserProfile(profile: QueryUserResponseBean.Profile): AddFriendDialog {
        this.userProfile = profile
        return this
    }

    fun setTargetProfile(profile: QueryUserResponseBean.Profile): AddFriendDialog {
        this.targetProfile = profile
        return this
    }

    fun setListener(listener: () -> Unit): AddFriendDialog {
        this.listener = listener
        return this
    }

    override fun onPause() {
        super.onPause()
        BPVideo.AddFriendPageTracker.trackPageExposureWithDefaults()
    }

    override fun onResume() {
        super.onResume()
        BPVideo.AddFriendPageTracker.trackPageExposure()
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        val binding = this.createBinding()

        binding?.dialog = this
        viewModel = bindViewModel(this, 1, PairProfileViewModel::class.java)
        // If either profile is missing, the view model is still bound but receives no profiles.
        if (null != userProfile && null != targetProfile) {
            viewModel.bindProfiles(userProfile ?: return, targetProfile ?: return)
        }

        val binding1 = this.createBinding() ?: return
        // On a 1080 px wide screen, 1080 × 0.77 = 831.6, which toInt truncates to 831 px.
        val layoutParams = binding1.rootLayout.layoutParams
        // 弹窗宽度为屏幕宽度的77%
        layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.77).toInt()
        binding1.rootLayout.layoutParams = layoutParams
        binding1.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Each end schedules one replay 3000 ms later in lifecycleScope, so the animation
                // loops with a pause. The pending delay is cancelled along with the lifecycle.
                lifecycleScope.launch {
                    delay(3000)
                    binding1.animationView.playAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        binding1.animationView.playAnimation()
        binding1.avatarImage.setOnClickBlock {
            dismiss()
            BPVideo.AddFriendPageTracker.trackCloseClick()
        }
        binding1.titleText.setOnClickBlock {
            dismiss()
            listener?.invoke()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_friend
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(backgroundAlpha = 0.5f)
    }
}
