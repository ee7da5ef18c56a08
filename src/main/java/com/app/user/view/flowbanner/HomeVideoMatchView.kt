/*
 * Shows a looping carousel of four rounded images, where each step slides the main image out to
 * the right while the side images shift and resize into new places. setHeaderList turns a list of
 * drawable ids into beans that name the main, left, right and top image for each step, and loads
 * them into a queue. A Handler drives the cycle: message 0 takes the next bean from the queue,
 * message 1 sets the images and runs an 800 ms animation, and each animation posts message 0 again
 * 3 s later. When the queue runs dry it is refilled from the same bean list, so the sequence
 * repeats until the handler can no longer reach the view.
 */
package com.app.user.view.flowbanner

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.basic.event.AppBindingIds.LayoutIds
import app.basic.event.AppBindingIds.ResourceIds
import app.util.DensityUtil
import com.makeramen.roundedimageview.RoundedImageView
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue

class HomeVideoMatchView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {
    /**
     * Held for inflating the layout and for dp-to-px conversion.
     */
    private val context: Context = mContext

    private var mainImage: RoundedImageView? = null
    private var leftImage: RoundedImageView? = null
    private var topImage: RoundedImageView? = null
    private var rightImage: RoundedImageView? = null

    private var handler: WeakHandler? = null
    private var contentView: View? = null

    /**
     * Beans waiting to be shown; one is drained per message 0, and the queue is refilled from
     * headerList when it is empty.
     */
    private var headerQueue: LinkedBlockingQueue<HomeVideoHeaderBean>? = null
    /**
     * True at start and whenever the queue was found empty, so the next addPool must post message
     * 0 to restart the cycle; false while a cycle is already running.
     */
    private var isWaiting = true
    /**
     * Every bean built by the last setHeaderList call, kept so the queue can be refilled after
     * each full pass.
     */
    private var headerList: ArrayList<HomeVideoHeaderBean>? = null

    init {
        initViews()
    }

    // Builds one bean per image id, each holding the ids of its neighbours for the side images
    fun setHeaderList(list: List<Int>?) {
        list?.let {
            // Fewer than three ids are ignored because the first bean reads index i + 2; with
            // exactly three ids, the first bean's left and top are both the last id.
            if (it.size < 3) {
                return
            }
            val size = it.size
            // One list is reused, so the handler, which refills from headerList, sees the new
            // beans.
            if (headerList == null) {
                headerList = ArrayList()
            } else {
                headerList!!.clear()
            }
            // Neighbours wrap around the list. For ids [a,b,c,d] this gives a(left d, right b,
            // top c), b(a,c,d), c(b,d,a) and d(c,a,b).
            for (i in 0..<size) {
                val videoHeaderBean = HomeVideoHeaderBean()
                videoHeaderBean.mainId = it[i]
                if (i == 0) {
                    videoHeaderBean.leftId = it[size - 1]
                    videoHeaderBean.rightId = it[i + 1]
                    videoHeaderBean.topId = it[i + 2]
                } else if (i == size - 2) {
                    videoHeaderBean.leftId = it[i - 1]
                    videoHeaderBean.rightId = it[i + 1]
                    videoHeaderBean.topId = it[0]
                } else if (i == size - 1) {
                    videoHeaderBean.leftId = it[i - 1]
                    videoHeaderBean.rightId = it[0]
                    videoHeaderBean.topId = it[1]
                } else {
                    videoHeaderBean.leftId = it[i - 1]
                    videoHeaderBean.rightId = it[i + 1]
                    videoHeaderBean.topId = it[i + 2]
                }
                headerList?.let {
                    it.add(videoHeaderBean)
                }
            }
            // Queues the new beans and starts the cycle only if it is idle.
            addPool(headerList)
        }
    }

    /**
     * Runs one step: sets the four images from the bean, animates all four views together over 800
     * ms, and schedules the next step.
     */
    fun startHeadAnimation(bean: HomeVideoHeaderBean?) {
        val duration = 800L
        bean?.let {
            mainImage?.setImageResource(it.mainId)
            leftImage?.setImageResource(it.leftId)
            topImage?.setImageResource(it.topId)
            rightImage?.setImageResource(it.rightId)
        }
        contentView?.visibility = VISIBLE
        // The 3 dp offset in pixels. At density 2.0 it is 6 px, so a 100 px wide mainImage slides
        // from 6 to 106 px while it shrinks from 0.8 to 0 and fades from half to none.
        val translationX = DensityUtil.dpToPxFloat(context, 3f)
        var animatorLeft_1: ObjectAnimator? = null
        var animatorLeftX: ObjectAnimator? = null
        var animatorLeftY: ObjectAnimator? = null
        var animatorLeftAlpha: ObjectAnimator? = null
        mainImage?.let {
            animatorLeft_1 =
                ObjectAnimator.ofFloat(it, "translationX", translationX, it.width + translationX)
            animatorLeftX =
                ObjectAnimator.ofFloat(it, "scaleX", 0.8f, 0.0f)
            animatorLeftY =
                ObjectAnimator.ofFloat(it, "scaleY", 0.8f, 0.0f)
            animatorLeftAlpha =
                ObjectAnimator.ofFloat(it, "alpha", 0.5f, 0.0f)
        }
        var animatorRight1: ObjectAnimator? = null
        var animatorRight2: ObjectAnimator? = null
        var animatorRight3: ObjectAnimator? = null
        var animatorRightAlpha: ObjectAnimator? = null
        // rightImage moves from (width − 15 dp) to −3 dp while growing from nothing to 0.8 scale
        // and half alpha.
        rightImage?.let {
            animatorRight1 =
                ObjectAnimator.ofFloat(
                    it,
                    "translationX",
                    it.width - DensityUtil.dpToPxFloat(context, 15f),
                    -translationX
                )
            animatorRight2 =
                ObjectAnimator.ofFloat(it, "scaleX", 0.0f, 0.8f)
            animatorRight3 =
                ObjectAnimator.ofFloat(it, "scaleY", 0.0f, 0.8f)
            animatorRightAlpha =
                ObjectAnimator.ofFloat(it, "alpha", 0.0f, 0.5f)
        }
        var animatorRight2_1: ObjectAnimator? = null
        var animatorRight2_2: ObjectAnimator? = null
        var animatorRight2_3: ObjectAnimator? = null
        var animator_alpha: ObjectAnimator? = null
        // leftImage moves left by its width less 15 dp, shrinking to 0.8 scale and fading to half
        // alpha.
        leftImage?.let {
            animatorRight2_1 =
                ObjectAnimator.ofFloat(
                    it,
                    "translationX",
                    0f,
                    -it.width + DensityUtil.dpToPxFloat(context, 15f)
                )
            animatorRight2_2 =
                ObjectAnimator.ofFloat(it, "scaleX", 1.0f, 0.8f)
            animatorRight2_3 =
                ObjectAnimator.ofFloat(it, "scaleY", 1.0f, 0.8f)
            animator_alpha =
                ObjectAnimator.ofFloat(it, "alpha", 1.0f, 0.5f)
        }
        var animatorRight2_4: ObjectAnimator? = null
        var animatorRight2_5: ObjectAnimator? = null
        var animatorRight2_6: ObjectAnimator? = null
        var animatorTopY: ObjectAnimator? = null
        // topImage moves left by its width less 10 dp and grows to full size and opacity, becoming
        // the new front image.
        topImage?.let {
            animatorRight2_4 =
                ObjectAnimator.ofFloat(
                    it,
                    "translationX",
                    0f,
                    -it.width + DensityUtil.dpToPxFloat(context, 10f)
                )
            animatorRight2_5 =
                ObjectAnimator.ofFloat(it, "scaleX", 0.8f, 1.0f)
            animatorRight2_6 =
                ObjectAnimator.ofFloat(it, "scaleY", 0.8f, 1.0f)
            animatorTopY =
                ObjectAnimator.ofFloat(it, "alpha", 0.5f, 1.0f)
            // Raises topImage above its siblings so it draws over them while they overlap.
            it.setZ(100f)
        }
        val animatorSet = AnimatorSet()
        // All sixteen animators run at the same time, chained with with() from a single play().
        animatorSet.play(animatorRight2_1)
            .with(animatorLeft_1)
            .with(animatorRight2_4)
            .with(animatorRight1)
            .with(animatorLeftX)
            .with(animatorLeftY)
            .with(animatorRight2_2)
            .with(animatorRight2_3)
            .with(animatorRight2_5)
            .with(animatorRight2_6)
            .with(animatorRight2)
            .with(animatorRight3)
            .with(animatorLeftAlpha)
            .with(animator_alpha)
            .with(animatorTopY)
            .with(animatorRightAlpha)
        animatorSet.setDuration(duration)
        animatorSet.start()
        // Posted right after start, so the next step begins 3 s after this one began, which is 2.2
        // s after the animation ends.
        handler?.sendEmptyMessageDelayed(0, 3000)
    }


    /**
     * Runs one step and logs any exception raised while setting images or building animators
     * instead of throwing it.
     */
    private fun showView(videoHeaderBean: HomeVideoHeaderBean?) {
        if (videoHeaderBean != null) {
            try {
                startHeadAnimation(videoHeaderBean)
            } catch (e: Exception) {
                Log.d("TAG", e.message.toString())
            }
        }
    }


    /**
     * The queue is unbounded, so put does not block. Only the first put after the cycle went idle
     * posts message 0; isWaiting then turns false, so later puts just enqueue.
     */
    private fun addPool(headerList: ArrayList<HomeVideoHeaderBean>?) {
        headerList?.let {
            for (header in it) {
                try {
                    headerQueue?.put(header)
                    if (isWaiting) {
                        handler?.sendEmptyMessage(0)
                    }
                    isWaiting = false
                } catch (e: InterruptedException) {
                    Log.d("TAG", e.message.toString())
                }
            }
        }
    }

    private fun initViews() {
        // Inflated without a parent, so sizing comes from lp below, which makes the content fill
        // this view.
        contentView = LayoutInflater.from(context).inflate(LayoutIds.homeVideoMatch, null)
        mainImage = contentView?.findViewById(ResourceIds.mainImage)
        leftImage = contentView?.findViewById(ResourceIds.leftImage)
        topImage = contentView?.findViewById(ResourceIds.topImage)
        rightImage = contentView?.findViewById(ResourceIds.rightImage)
        // The no-argument Handler uses the Looper of the constructing thread, so messages are
        // handled on that thread.
        handler = WeakHandler(this)
        headerQueue = LinkedBlockingQueue()
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        this.addView(contentView, lp)
    }

    // what 0: take the next bean from the queue (refilling it when empty); what 1: animate to the bean
    class WeakHandler(textAnimationView: HomeVideoMatchView) : Handler() {
        /**
         * Weak, so the handler itself does not hold the view; once the reference is cleared,
         * incoming messages are dropped and the cycle stops.
         */
        private val viewRef: WeakReference<HomeVideoMatchView?> =
            WeakReference<HomeVideoMatchView?>(textAnimationView)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val view: HomeVideoMatchView? = viewRef.get()
            if (view == null) {
                return
            }

            when (msg.what) {
                0 -> {
                    // poll returns null at once on an empty queue instead of waiting.
                    val header = view.headerQueue?.poll()
                    header?.let {
                        view.handler?.sendMessage(Message().apply {
                            obj = it
                            what = 1
                        })
                        view.isWaiting = false
                    } ?: let {
                        view.isWaiting = true
                        view.addPool(view.headerList)
                    }
                }

                1 -> {
                    // Only message 1 carries a bean in obj.
                    val header = msg.obj as HomeVideoHeaderBean
                    view.showView(header)
                }
            }
        }
    }
}
