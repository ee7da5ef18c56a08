/*
 * Drives one gift banner row. It fills the bound views with the sender, the receiver, the avatar,
 * the gift image and a count drawn as digit images, then slides the row in, pops the count for
 * repeated gifts, and fades and slides the row out. Each showGiftEvent, queueGiftEvent or
 * dismissGiftEvent call stores its callback in onCompletedWhenAnim and starts one lazily built
 * AnimatorSet. That set's end listener calls the callback with false after entry or a count pop,
 * and with true after exit. After onAnimationCompleted drops the binding, show no longer fills
 * views or starts the entry, and queue no longer updates the count text.
 */
package com.app.room.gift_ui_handler

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import app.basic.toast.DrawableUtils
import app.databinding2.AvatarItemBinding
import app.gift.event.GiftEvent
import app.gift.event.GiftEventManager
import app.spans.setDrawableSpan
import app.spans.toVisibility
import com.app.sdk.gift_event.GiftUIHandler
import com.app.user.view.AvatarDecorateView
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import com.bumptech.glide.Glide
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean

class NormalGiftUIHandler(
    _binding: AvatarItemBinding,
    giftEventManager: GiftEventManager,
    giftType: Int,
    priority: Int
) : GiftUIHandler(
    giftEventManager, giftType, priority
) {

    /**
     * Set to null by onAnimationCompleted; show and queue check it, while the lazy views below
     * keep the constructor binding.
     */
    var binding: AvatarItemBinding? = _binding

    /**
     * Holds only the latest caller's callback. Each show, queue or dismiss call overwrites it, and
     * all three animator sets call whatever is stored when they end, so an earlier callback is
     * dropped if a new call arrives before its animation finishes.
     */
    private var onCompletedWhenAnim: ((Boolean) -> Unit)? = null

    /**
     * 礼物框
     */
    private val giftView: View by lazy {
        _binding.root
    }

    /**
     * 数字
     */
    private val giftViewNumber: TextView by lazy {
        _binding.tvNick
    }

    /**
     * Runs before initialTranslationX below is set, since initializers run in declaration order;
     * it is the first access to giftView, so the row starts hidden.
     */
    init {
        setGiftViewVisible(false)
    }

    /**
     * Captured once at construction; both the enter and exit end listeners restore this value, so
     * the row rests at this offset after each animation.
     */
    private val initialTranslationX = giftView.translationX

    /**
     * 礼物框进入动画
     */
    private val enterAnim: ObjectAnimator by lazy {
        // Built on first use, so measuredWidth is read only then; for example, a 300 px wide row
        // slides from -300 to 0, and later width changes do not alter the stored values.
        ObjectAnimator.ofFloat(giftView, "translationX", -giftView.measuredWidth.toFloat(), 0f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    giftView.translationX = initialTranslationX
                }
            })
            duration = 500
        }
    }

    /**
     * 数字动画
     */
    private val numberAnim: ObjectAnimator by lazy {
        // Scales the count view from 1.6x down to 1x on both axes in 500 ms, giving the pop used
        // after entry (through a clone) and for queued counts.
        PropertyValuesHolder.ofFloat("scaleX", 1.6f, 1f).let {
            PropertyValuesHolder.ofFloat("scaleY", 1.6f, 1f).let { scaleYHolder ->
                ObjectAnimator.ofPropertyValuesHolder(
                    giftViewNumber, it, scaleYHolder
                ).apply {
                    duration = 500
                }
            }
        }
    }

    /**
     * 礼物框退出动画
     */
    private val exitAnim: ObjectAnimator by lazy {
        // Fades from opaque to transparent while sliding left by the width measured when this
        // animator was first built.
        PropertyValuesHolder.ofFloat("alpha", 1f, 0f).let {
            PropertyValuesHolder.ofFloat(
                "translationX", 0f, -giftView.measuredWidth.toFloat()
            ).let { translationXHolder ->
                ObjectAnimator.ofPropertyValuesHolder(
                    giftView, it, translationXHolder
                ).apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Restores alpha and translation after the run, so the hidden row is
                            // ready for the next enter animation.
                            giftView.alpha = 1f
                            giftView.translationX = initialTranslationX
                        }
                    })
                    duration = 500
                }
            }
        }
    }

    /**
     * 进入动画集合
     */
    private val enterAnimatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    KLog.logInfo("GiftEventManager", "结束进入动画")
                    // False marks that entry is done and the row stays on screen.
                    onCompletedWhenAnim?.invoke(false)
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    KLog.logInfo("GiftEventManager", "开始进入动画")
                    // The row becomes visible only when this set starts, so it stays hidden until
                    // showGiftEvent runs.
                    setGiftViewVisible(true)
                }
            })
            // The number pop starts only after the slide-in finishes. This set plays its own copy
            // of numberAnim, so it does not share an animator with numberAnimatorSet.
            play(numberAnim.clone()).after(enterAnim)
        }
    }

    /**
     * 数字动画
     */
    private val numberAnimatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    KLog.logInfo("GiftEventManager", "结束数字动画")
                    onCompletedWhenAnim?.invoke(false)
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    KLog.logInfo("GiftEventManager", "开始数字动画")
                }
            })
            play(numberAnim)
        }
    }

    /**
     * 退出动画集合
     */
    private val exitAnimatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    KLog.logInfo("GiftEventManager", "结束退出动画")
                    // Reports true before hiding the row, so the callback runs while the row is
                    // still visible.
                    onCompletedWhenAnim?.invoke(true)
                    setGiftViewVisible(false)
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    KLog.logInfo("GiftEventManager", "开始退出动画")
                }
            })
            play(exitAnim)
        }
    }

    private fun setGiftViewVisible(visible: Boolean) {
        giftView.visibility = visible.toVisibility(true)
    }

    @SuppressLint("SetTextI18n")
    override fun showGiftEvent(giftEvent: GiftEvent, count: Int, onCompletedWhenAnim: (Boolean) -> Unit) {
        this.onCompletedWhenAnim = onCompletedWhenAnim
        // When binding is null, nothing is filled and the enter set is not started, so this call
        // never calls the stored callback.
        binding?.run {
            tvTag.text = giftEvent.sender.name
            tvInfo.text = "送给 ${giftEvent.receive.name}"

            // The non-VIP placeholder and digit images are always used here, since isVip is passed
            // as false.
            ivFrame.setImageResource(getNumberPlaceholderResId(false))
            tvNick.text = buildNumberText(root.context, count.toString(), false)

            Glide.with(root.context)
                .load(giftEvent.sender.avatar)
                .placeholder(R.drawable.icon_avatar_default)
                .circleCrop()
                .dontAnimate()
                .into(ivAvatar)
            // The avatar decoration is updated only when the extra data is an RYGiftMessageBean.
            // With a null sender it receives null, and a built decoration is forced to offline and
            // not live.
            giftEvent.gift.extraData.run {
                if (this is RYGiftMessageBean) {
                    avatarView.updateDecorateState(
                        this.sender?.let { AvatarDecorateView.fromQueryUser(it) }?.apply {
                            isOnline = false
                            isLive = false
                        }
                    )
                }
            }
            Glide.with(root.context).load(giftEvent.gift.imageUrl)
                .placeholder(R.drawable.icon_avatar_default)
                .dontAnimate()
                .into(ivPendant)

            // Plays enterAnim and then the cloned number pop; the set's start listener makes the
            // row visible.
            enterAnimatorSet.start()
        }
    }

    override fun dismissGiftEvent(giftEvent: GiftEvent, onCompletedWhenAnim: (Boolean) -> Unit) {
        this.onCompletedWhenAnim = onCompletedWhenAnim
        // Runs even if binding is null, since it only animates giftView.
        exitAnimatorSet.start()
    }

    override fun queueGiftEvent(giftEvent: GiftEvent, count: Int, onCompletedWhenAnim: (Boolean) -> Unit) {
        this.onCompletedWhenAnim = onCompletedWhenAnim
        binding?.run {
            tvNick.text = buildNumberText(root.context, count.toString(), false)
        }
        // Started outside the null check, so the pop plays on the constructor's count view even
        // when binding is null and the text was not updated.
        numberAnimatorSet.start()
    }

    override fun onAnimationCompleted() {
        // Cleared before the base call, so later show or queue calls skip their view updates.
        binding = null
        super.onAnimationCompleted()
    }

    companion object {
        fun getNumberResId(number: Char, isVip: Boolean): Int {
            // Logs every character looked up.
            KLog.logDebug("GiftEventManager") {
                "$number"
            }
            when (number) {
                '1' -> {
                    return if (isVip) R.drawable.icon_three_room_vip_gift_num1
                    else R.drawable.icon_three_room_gift_num1
                }

                '2' -> {
                    return if (isVip) R.drawable.icon_three_room_vip_gift_num2
                    else R.drawable.icon_three_room_gift_num2
                }

                '3' -> {
                    return if (isVip) R.drawable.icon_three_room_vip_gift_num3
                    else R.drawable.icon_three_room_gift_num3
                }

                '4' -> {
                    return if (isVip) R.drawable.icon_three_room_vip_gift_num4
                    else R.drawable.icon_three_room_gift_num4
                }

                '5' -> {
                    return if (isVip) R.drawable.icon_three_room_vip_gift_num5
                    else R.drawable.icon_three_room_gift_num5
                }

                '6' -> {
                    return if (isVip) R.drawable.icon_three_room_vip_gift_num6
                    else R.drawable.icon_three_room_gift_num6
                }

                '7' -> {
                    return if (isVip) R.drawable.icon_three_room_vip_gift_num7
                    else R.drawable.icon_three_room_gift_num7
                }

                '8' -> {
                    return if (isVip) R.drawable.icon_three_room_vip_gift_num8
                    else R.drawable.icon_three_room_gift_num8
                }

                '9' -> {
                    return if (isVip) R.drawable.icon_three_room_vip_gift_num9
                    else R.drawable.icon_three_room_gift_num9
                }

                '0' -> {
                    return if (isVip) R.drawable.icon_three_room_vip_gift_num0
                    else R.drawable.icon_three_room_gift_num0
                }

                else -> {
                    // Any non-digit character, such as '-' or a space, falls back to the zero
                    // image.
                    return if (isVip) R.drawable.icon_three_room_vip_gift_num0
                    else R.drawable.icon_three_room_gift_num0
                }
            }
        }

        fun buildNumberText(context: Context, number: String, isVip: Boolean): CharSequence {
            return SpannableString(number).apply {
                // i and j bound a one-character range [i, j). For "25", the spans cover 0..1 with
                // the 2 image and 1..2 with the 5 image, so each character is replaced by its own
                // drawable.
                var i = 0
                var j = 1
                number.toCharArray().forEach {
                    // The !! throws if getDrawable returns null for the resource.
                    setDrawableSpan(
                        context, i, j, DrawableUtils.getDrawable(
                            getNumberResId(it, isVip)
                        )!!, ImageSpan.ALIGN_CENTER
                    )
                    i++
                    j++
                }
            }
        }

        fun getNumberPlaceholderResId(isVip: Boolean): Int {
            // Returns the VIP or the normal placeholder image; showGiftEvent uses the normal one
            // for ivFrame.
            return if (isVip) R.drawable.icon_three_room_vip_gift_numx
            else R.drawable.icon_three_room_gift_numx
        }

    }
}
