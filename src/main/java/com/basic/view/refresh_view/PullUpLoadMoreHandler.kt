/*
 * Builds the pull-up footer view and updates its arrow, prompt text, progress bar and last-update
 * label as the load-more state changes. Construction inflates and binds the footer layout. Each
 * later update comes through onStateChanged, which picks the text from the new state, plays a flip
 * only on a Pulling/ReleaseRefresh crossing, and stamps lastUpdateTime when loading starts.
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
import basicbinding.DefaultPullUpViewBinding
import app.spans.dpToPx
import app.spans.toVisibility
import resources.Layouts

class PullUpLoadMoreHandler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : PullUpLoadMoreHandlerAbs(context, attrs, defStyle) {
    /**
     * As in the header: the arrow turns over when the pull passes the trigger, and back below it.
     */
    private val rotateUpAnim: RotateAnimation by lazy {
        RotateAnimation(
            0f, -180f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 180
            // Without fillAfter the arrow would snap back to 0 once the 180 ms run ends.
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
    /**
     * Stays null until the first load starts, and the label then reads as updated just now.
     */
    var lastUpdateTime: Long? = null

    override fun getRefreshHeight(): Int = 80f.dpToPx(AppContextHolder.context)
    override fun getTriggerHeight(): Int = 50f.dpToPx(AppContextHolder.context)

    private lateinit var binding: DefaultPullUpViewBinding


    init {
        // With attachToRoot false, inflate returns the footer root, which is then added and bound.
        val view = LayoutInflater.from(context).inflate(Layouts.pullUpLoadMoreFooter, this, false)
        addView(view)
        // bind yields null when the layout carries no data binding, and the !! turns that into an
        // immediate failure.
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
            text = "上拉加载更多"
        }
        if (newState == RefreshState.ReleaseRefresh) {
            if (oldSate == RefreshState.Pulling) {
                binding.arrowImage.startAnimation(rotateUpAnim)
            }
            text = "释放加载更多"
        }
        if (newState == RefreshState.Refreshing) {
            // Once a load is marked complete, Refreshing only changes the prompt. The progress bar
            // stays hidden and lastUpdateTime is kept.
            if(this.isRefreshCompleted){
                text = "加载完成"
            }else {
                isRefreshing = true
                binding.arrowImage.clearAnimation()
                lastUpdateTime = System.currentTimeMillis()
                text = "正在加载"
            }
        }
        // The right side reads the property, not this local. A null gives differ 0, and "just now"
        // is shown. For example, a differ of 3 × MILLIS_PER_HOUR plus a few minutes matches the
        // hour branch and divides down to 3.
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
        // The runnable reads isRefreshCompleted when it runs, not at call time. States other than
        // the three above leave the arrow visible unless the load has completed.
        binding.arrowImage.post {
            binding.arrowImage.visibility = (!isRefreshing && !this.isRefreshCompleted).toVisibility()
            binding.progressBar.visibility = isRefreshing.toVisibility()
        }
    }


}
