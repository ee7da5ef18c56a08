/*
 * Removes a Lottie gift view from the room binding's leftContainer when its animation ends; the
 * start, repeat and cancel callbacks do nothing, so removal happens only in onAnimationEnd.
 */
package com.app.room.two

import android.animation.Animator
import app.databinding2.ActivityRoomBinding
import com.airbnb.lottie.LottieAnimationView

class GiftAnimEndRemover(
    private val activity: RoomTwoActivity,
    private val lottieView: LottieAnimationView,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = with(activity.viewModel as ActivityRoomBinding) {
        leftContainer.removeView(lottieView)
    }
}
