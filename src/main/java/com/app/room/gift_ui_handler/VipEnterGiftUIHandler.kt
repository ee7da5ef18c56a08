/*
 * Plays a slide-in and fade-out banner for user-entry gift events on one bound view. showGiftEvent
 * fills the name, the avatar and, for UserEnterBean extra data, the avatar decoration, then starts
 * the enter set. dismissGiftEvent starts the exit set. Both store the caller's callback in
 * completionCallback, which the set listeners read when an animation ends: false after entering,
 * true after exiting. Animators are built lazily on first use, after init has recorded the
 * starting offset and the screen width.
 */
package com.app.room.gift_ui_handler

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import app.databinding2.VipEnterBinding
import com.app.sdk.gift_event.GiftUIHandler
import com.app.user.gift.UserEnterBean
import com.app.user.view.AvatarDecorateView
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import com.bumptech.glide.Glide
import app.spans.toVisibility
import app.gift.event.GiftEvent
import app.gift.event.GiftEventManager
import app.basic.toast.ScreenSize

class VipEnterGiftUIHandler(_binding: VipEnterBinding, giftEventManager: GiftEventManager, giftType: Int, priority: Int) : GiftUIHandler(giftEventManager, giftType, priority) {

    /**
     * Overwritten by every show or dismiss call, so an ending animation invokes whichever callback
     * was stored last.
     */
    private var completionCallback: ((Boolean) -> Unit)? = null

    /**
     * Nulled in onAnimationCompleted; after that, showGiftEvent fills no views and starts nothing,
     * while giftView still holds the root from the constructor argument.
     */
    private var binding: VipEnterBinding? = _binding

    private val giftView by lazy {
        _binding.root
    }

    private val initialTranslationX: Float
    private val screenWidth: Int

    // 移动动画
    private val enterAnimator: ObjectAnimator by lazy {
        // Slides in from one screen width to the right; on a 1080 px screen translationX runs from
        // 1080 to 0 over one second. Lazy, so screenWidth is already set by init.
        ObjectAnimator.ofFloat(giftView, "translationX", screenWidth.toFloat(), 0f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Puts back the offset recorded at construction, which differs from the
                    // animated end value 0 only if the view started with a nonzero offset.
                    giftView.translationX = initialTranslationX
                }
            })
            duration = 1_000
        }
    }

    // 淡出 + 平移
    private val exitAnimator: ObjectAnimator by lazy {
        val fadeOutAnimator = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        // Shifts left by the measured height, read once when this animator is first built: a 120
        // px tall view ends at translationX -120, and later size changes are not picked up.
        val fadeOutTranslationY = PropertyValuesHolder.ofFloat("translationX", 0f, -giftView.measuredHeight.toFloat())
        ObjectAnimator.ofPropertyValuesHolder(giftView, fadeOutAnimator, fadeOutTranslationY).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Restores full opacity so the next entry is drawn opaque.
                    giftView.alpha = 1f
                }
            })
            duration = 400L
        }
    }

    //入场动画，从右边进入
    private val enterAnimatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    KLog.logInfo("GiftEventManager", "开始进入动画")
                    setGiftVisible(true)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    KLog.logInfo("GiftEventManager", "结束进入动画")
                    completionCallback?.invoke(false)
                }
            })
            play(enterAnimator)
        }
    }

    // 动画集合
    private val exitAnimatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    KLog.logInfo("GiftEventManager", "开始退出动画")
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    KLog.logInfo("GiftEventManager", "结束退出动画")
                    completionCallback?.invoke(true)
                    setGiftVisible(false)
                }
            })
            play(exitAnimator)
        }
    }

    init {
        // Starts hidden; only the enter set's start listener shows it.
        setGiftVisible(false)
        // Read before any animation has moved the view.
        initialTranslationX = giftView.translationX
        screenWidth = ScreenSize.getScreenWidth(_binding.root.context)
    }

    /**
     * 设置礼物的可见性。
     *
     * @param visible 如果为true，则礼物可见；否则，隐藏礼物。
     */
    private fun setGiftVisible(visible: Boolean) {
        giftView.visibility = visible.toVisibility(true)
    }

    /**
     * 显示礼物事件。
     *
     * @param giftEvent 礼物事件对象，包含礼物和发送者信息。
     * @param onCompletedWhenAnim 一个回调函数，当动画完成时调用。
     */
    override fun showGiftEvent(giftEvent: GiftEvent,
        index: Int,
        onCompletedWhenAnim: (Boolean) -> Unit
    ) {
        completionCallback = onCompletedWhenAnim
        binding?.let {
            it.tvName.text = giftEvent.sender.name
            Glide.with(it.root.context).load(giftEvent.sender.avatar)
                .placeholder(R.drawable.icon_avatar_default).circleCrop()
                .dontAnimate().into(it.ivAvatar)
            val gift = giftEvent.gift.extraData
            // Only entry beans update the decoration; other extra data leaves whatever an earlier
            // event set.
            if(gift is UserEnterBean){
                it.avatarDecorateView.updateDecorateState(gift.user?.let { user -> AvatarDecorateView.fromQueryUser(user) })
            }
            enterAnimatorSet.start()
        }
    }

    /**
     * 触发礼物事件的消失动画。
     *
     * @param giftEvent 礼物事件对象，包含礼物和发送者信息。
     * @param onCompletedWhenAnim 一个回调函数，当动画完成时调用。
     */
    override fun dismissGiftEvent(
        giftEvent: GiftEvent,
        onCompletedWhenAnim: (Boolean) -> Unit
    ) {
        completionCallback = onCompletedWhenAnim
        exitAnimatorSet.start()
    }

    /**
     * Reports false at once, without storing the callback or touching the view.
     */
    override fun queueGiftEvent(
        giftEvent: GiftEvent,
        index: Int,
        onCompletedWhenAnim: (Boolean) -> Unit
    ) {
        // 直接执行完成回调
        onCompletedWhenAnim.invoke(false)
    }

    override fun onAnimationCompleted() {
        // giftView and the animators keep the root view after the binding is dropped.
        binding = null
        super.onAnimationCompleted()
    }

}
