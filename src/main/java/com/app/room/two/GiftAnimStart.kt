/*
 * Adds the Lottie view to leftContainer and then plays it; GiftAnimEndRemover removes views from
 * that same container.
 */
package com.app.room.two

import app.databinding2.ActivityRoomBinding
import com.airbnb.lottie.LottieAnimationView

inline fun startGiftAnim(activity: RoomTwoActivity, lottieView: LottieAnimationView) = with(activity.viewModel as ActivityRoomBinding) {
    leftContainer.addView(lottieView)
    lottieView.playAnimation()
}
