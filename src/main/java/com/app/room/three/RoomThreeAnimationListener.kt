/*
 * Hides the activity's add-friend success view when a view animation ends; the start and repeat
 * callbacks do nothing.
 */
package com.app.room.three

import android.view.animation.Animation

/**
 * 动画结束时通知 RoomThreeActivity
 */
class RoomThreeAnimationListener(private val activity: RoomThreeActivity) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) = activity.hideAddFriendSuccessView()

    override fun onAnimationStart(animation: Animation) = Unit
}
