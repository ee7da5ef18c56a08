/*
 * Offers two view animations: a fade that runs on the view itself, and a width change that
 * rewrites the layout params on each animator frame.
 */
package app.crypto

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AlphaAnimation

object ViewAnimHelper {

    /**
     * Null fill flags keep the animation's defaults. Without fillAfter set to true, a faded-out
     * view shows again once the animation ends.
     */
    fun animateAlpha(view: View, isShow: Boolean, duration: Long = 500, fillBefore: Boolean? = null,
        fillAfter: Boolean? = null,
    ) {
        val animation =
            if (isShow) AlphaAnimation(0F, 1F)
            else AlphaAnimation(1F, 0F)
        animation.duration = duration
        fillBefore?.let { animation.fillBefore = it }
        fillAfter?.let { animation.fillAfter = it }
        view.startAnimation(animation)
    }

    /**
     * 宽度动画
     */
    fun animateWidth(view: View, startValue: Int, endValue: Int, duration: Long = 300) {
        // 创建一个值动画，表示宽度的变化
        val animator = ValueAnimator.ofInt(startValue, endValue).apply {
            this.duration = duration
            addUpdateListener { animation ->
                // 获取动画过程中其宽度
                val newValue = animation.animatedValue as Int
                // Writing the params back through the setter is what makes the view lay out again
                // with the new width.
                val layoutParams = view.layoutParams
                layoutParams.width = newValue
                view.layoutParams = layoutParams
            }
        }
        // 启动动画
        animator.start()
    }

}
