/*
 * Builds the pull-down header view and keeps its arrow, prompt text, progress bar and last-update
 * label in step with refresh state. The constructor inflates and binds the header layout. After
 * that, the caller drives all changes through onStateChanged with the old and new RefreshState.
 * lastUpdateTime is stamped when a refresh starts and feeds the elapsed-time label.
 */
package com.basic.view.refresh_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.databinding.DataBindingUtil
import com.basic.util.KLog
import app.basic.toast.AppContextHolder
import app.basic.toast.TimeUtil
import basicbinding.DefaultPullDownViewBinding
import app.spans.dpToPx
import app.spans.toVisibility
import resources.Layouts

class PullDownRefreshHandler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PullDownRefreshHandlerAbs(context, attrs, defStyle) {


    /**
     * Pivots on the arrow's own centre. fillAfter keeps the arrow at -180 after the 180 ms run, so
     * it stays flipped until rotateDownAnim plays.
     */
    private val rotateUpAnim: RotateAnimation by lazy {
        RotateAnimation(
            0f, -180f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 180
            fillAfter = true
        }
    }
    private val rotateDownAnim: RotateAnimation by lazy {
        RotateAnimation(
            -180f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 180
            fillAfter = true
        }
    }
    var lastUpdateTime: Long? = null

    override fun getRefreshHeight(): Int = 80f.dpToPx(AppContextHolder.context)
    override fun getTriggerHeight(): Int = 50f.dpToPx(AppContextHolder.context)

    private lateinit var binding: DefaultPullDownViewBinding


    init {
        // Inflating with attachToRoot false returns the header root itself, not this layout, which
        // is the view bind needs.
        val view = LayoutInflater.from(context).inflate(Layouts.pullDownRefreshHeader, this, false)
        addView(view)
        // DataBindingUtil.bind returns null for a layout without data binding, so the !! fails
        // construction at once.
        binding = DataBindingUtil.bind(view)!!

    }

    override fun onStateChanged(oldSate: RefreshState, newState: RefreshState, diffY: Float) {
        KLog.logDebug(
            RefreshLayout.tag,
            "type = ${this.getRefreshType()} oldState= $oldSate newState= $newState diffY= $diffY"
        )
        var text = ""
        var isRefreshing = false
        if (newState == RefreshState.Pulling) {
            if (oldSate == RefreshState.ReleaseRefresh) {
                binding.arrowImage.startAnimation(rotateDownAnim)
            }
            text = "下拉刷新"
        }
        if (newState == RefreshState.ReleaseRefresh) {
            if (oldSate == RefreshState.Pulling) {
                binding.arrowImage.startAnimation(rotateUpAnim)
            }
            text = "释放刷新"
        }
        if (newState == RefreshState.Refreshing) {
            // A Refreshing state after completion only swaps the prompt; the arrow stays hidden
            // and no new timestamp is taken.
            if(this.isRefreshCompleted) {
                text = "刷新完成"
            }else {
                isRefreshing = true
                binding.arrowImage.clearAnimation()
                lastUpdateTime = System.currentTimeMillis()
                text = "正在刷新"
            }
        }
        // This reads the property, because the local is not yet in scope. When it is null, differ
        // is 0 and the label takes the else branch. For example, a differ of 2.5 ×
        // MILLIS_PER_MINUTE matches the first branch and integer division shows 2.
        val lastUpdateTime: Long = lastUpdateTime ?: System.currentTimeMillis()
        val differ = System.currentTimeMillis() - lastUpdateTime
        val updateTime = "上次更新时间：" + when {
            differ > TimeUtil.MILLIS_PER_MINUTE && differ < TimeUtil.MILLIS_PER_HOUR -> "${differ / TimeUtil.MILLIS_PER_MINUTE}分钟前"
            differ > TimeUtil.MILLIS_PER_HOUR && differ < TimeUtil.MILLIS_PER_DAY -> "${differ / TimeUtil.MILLIS_PER_HOUR}小时前"
            differ > TimeUtil.MILLIS_PER_DAY -> "${differ / TimeUtil.MILLIS_PER_DAY}天前"
            else -> "刚刚"
        }
        binding.stateText.text = text
        binding.updateTimeText.text = updateTime
        // Posting defers the change, so isRefreshCompleted is read when the runnable runs. The
        // arrow shows only while the view is neither refreshing nor completed, and the progress
        // bar only while refreshing.
        binding.arrowImage.post {
            binding.arrowImage.visibility = (!isRefreshing && !this.isRefreshCompleted).toVisibility()
            binding.progressBar.visibility = isRefreshing.toVisibility()
        }
    }


}
