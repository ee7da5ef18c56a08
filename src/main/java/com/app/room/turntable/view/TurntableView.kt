/*
 * Builds a prize wheel with one inflated item per prize, each sized to a slice of the circle and
 * fanned around the centre, then spins the whole view to bring a chosen prize to the top.
 * setPrizes must run first: it sets the slice angles that onMeasure, onLayout and spinToPrize rely
 * on, and all three skip their work while those are null. A spin animates this view's rotation
 * with a cosine ease-in-out and adds 3 to 5 full turns.
 */
package com.app.room.turntable.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.basic.glide.GlideUtil
import java.util.Random
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import app.prize.PrizeBean
import res.DrawableIds
import app.chat.message2.LayoutIds
import res.ViewIds

class TurntableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    var prizes: List<PrizeBean>? = null
        private set
    private var sliceAngle: Float? = null
    private var sliceAngleRadians: Double? = null
    /**
     * Half of the width spec's size, set in onMeasure and read in onLayout as the distance from
     * the top edge to the wheel's centre.
     */
    private var radius = 0
    var animTime = 2_000L
    private var animator: ObjectAnimator? = null

    init {
        setBackgroundResource(DrawableIds.bg_turntable)
    }

    private fun getCountPrize() = prizes?.size ?: 0

    /**
     * Returns 3, 4 or 5 extra full turns.
     */
    private fun getMinCycle(): Int {
        return Random(System.currentTimeMillis()).nextInt(3) + 3
    }

    companion object {
        /**
         * Maps 0 to 0, 0.5 to 0.5 and 1 to 1, and moves slowly at both ends.
         */
        private val easeInOut: (Float) -> Float={
            (cos(PI * (it + 1)) / 2 + .5).toFloat()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setPrizes(prizes: List<PrizeBean>) {

        animator?.cancel()
        this.clearAnimation()
        this.removeAllViews()
        this.prizes = prizes
        // An empty list makes both angles infinite, but no children are added and spinToPrize then
        // rejects every index.
        sliceAngle = 360F / getCountPrize()
        sliceAngleRadians = (2 * Math.PI) / getCountPrize()
        val inflater = LayoutInflater.from(context)
        prizes.forEachIndexed { index, prizeBean ->
            inflater.inflate(LayoutIds.item_turntable_prize, this)
            // Inflating with this view as the root attaches the item. The views were cleared
            // above, so each position matches its prize index.
            val childAt = getChildAt(index) ?: return@forEachIndexed
            val nameView = childAt.findViewById<TextView>(ViewIds.tv_prize_name)
            val imgView = childAt.findViewById<ImageView>(ViewIds.iv_prize_icon)
            val nbView = childAt.findViewById<TextView>(ViewIds.tv_prize_count)
            nameView?.text = prizeBean.giftName
            nbView?.text = "${prizeBean.goldCount}心意"
            // A local drawable id takes priority, and the URL is loaded only when giftRes is null.
            prizeBean.giftRes?.toInt()?.let { imgView?.setImageResource(it) }
                ?: (prizeBean.giftUrl)?.let {
                    imgView?.let { view ->
                        GlideUtil.loadImage(
                            view, it, placeholderRes = DrawableIds.ic_prize_placeholder
                        )
                    }
                }
        }
    }

    fun spinToPrize(prizeIndex: Int) {
        // Indices are 1-based, and out-of-range values are ignored.
        if (prizeIndex !in 1..getCountPrize()) return
        // A spin that is still running is never interrupted, so this call is dropped.
        animator?.takeIf { it.isRunning == true }?.let {
            return
        }
        val spinAngle = sliceAngle ?: return
        // With 8 prizes (45° slices), a rotation of 90 gives a decimal of 2.0, which matches, so
        // fromIndex is 8 − 1 = 7, the item now at the top. A rotation that is not a whole number
        // of slices fails the match, so the spin restarts from 0 with index 1 on top.
        val rotation = rotation % 360f
        val decimal = rotation / spinAngle
        val matcher = Regex("^[0-9]+.[0]+$").matches(decimal.toString())
        val addOne = rotation != 0f && matcher
        //计算对应索引
        val fromIndex = if (addOne) getCountPrize() - (decimal - 1).toInt() else 1
        var plusAngle = 0f
        // Going from index 7 to 3 gives plusAngle = 45 × 4 = 180, ending at 270, where fromIndex
        // works out to 3. From rotation 0 to index 3 gives 360 − 90 = 270, the same end. Equal
        // indices add nothing.
        when {
            //中奖索引 大于 当前指针
            prizeIndex > fromIndex -> {
                plusAngle = 360f - spinAngle * (prizeIndex - fromIndex)
            }

            //中奖索引 小于 当前指针
            prizeIndex < fromIndex -> {
                plusAngle = spinAngle * (fromIndex - prizeIndex)
            }
        }
        val currentAngle = if (matcher) rotation else 0f
        val startAngle = currentAngle
        val endAngle = currentAngle + getMinCycle() * 360F + plusAngle
        animator?.run {
            if (this.isRunning || this.isPaused) cancel()
        }
        animator = ObjectAnimator.ofFloat(this, "rotation", startAngle, endAngle)
            .apply {
                interpolator = TimeInterpolator { input -> easeInOut(input) }
                addListener(NoopAnimatorListener())
                duration = animTime
            }
        animator?.start()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val angle = sliceAngle ?: return
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // Each child is centred horizontally with its bottom edge and pivot at the wheel's
            // centre, so rotating it by index × angle fans the items clockwise from the top.
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            val left = (width - childWidth) / 2
            val top = radius - childHeight
            val right = left + childWidth
            val bottom = radius
            child.layout(left, top, right, bottom)
            child.pivotX = childWidth / 2f
            child.pivotY = childHeight.toFloat()
            child.rotation = (index * angle)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        radius = (viewWidth / 2)
        val angle = sliceAngleRadians ?: return
        //每个奖品项目的宽高
        val itemWidth = (2.0 * radius * sin(angle / 2)).toInt()
        val itemHeight = (radius * cos(angle / 2)).toInt()
        val measureWidth = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY)
        val measureHeight = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            getChildAt(i).measure(measureWidth, measureHeight)
        }
    }

    /**
     * 无操作Listener
     */
    class NoopAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

}
