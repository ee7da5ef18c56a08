/*
 * Plays queued gift animations one at a time on a single image view at the bottom centre. Callers
 * enqueue GiftAnimationBean items, and a main-thread handler takes them off the queue. Each gift
 * runs three chained animator sets: rise and grow, then pulse, then shrink and rise. The last set
 * hides the bean's layout and asks the handler for the next gift. While the queue is empty the
 * handler polls again every 3 seconds, so only the first enqueue has to wake it, and release ends
 * that loop by clearing messages and dropping the handler.
 */
package com.app.user.dynamic.ui.gift

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import app.base.fragment.GlideImageEngine
import app.basic.toast.ScreenSize
import app.spans.spToPxInt
import com.basic.util.KLog
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue

class DynamicGiftSendAnimationView(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    private var screenHeight = 0
    private var giftImage: ImageView? = null
    private var animationHandler: AnimationHandler? = null
    private var screenWidth = 0
    /**
     * Filled by enqueueGift and drained one bean per what-0 message in the handler.
     */
    private var pendingGifts: LinkedBlockingQueue<GiftAnimationBean> = LinkedBlockingQueue()
    /**
     * True only until the first enqueue; after that the handler's polling loop, not enqueueGift,
     * drives the queue.
     */
    private var isReady = true
    fun initViews() {
        val context = this.context
        val giftImage = ImageView(context)
        this.giftImage = giftImage
        animationHandler = AnimationHandler(this@DynamicGiftSendAnimationView)
        screenHeight = ScreenSize.getScreenHeight(context)
        screenWidth = ScreenSize.getScreenWidth(context)
        pendingGifts = LinkedBlockingQueue()
        // The image is a fixed 168 sp square converted to pixels, centred horizontally on the
        // parent's bottom edge, and the animations move it up from there.
        val params = LayoutParams(
            168.spToPxInt(context),
            168.spToPxInt(context)
        )
        params.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE)
        params.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        addView(giftImage, params)
    }

    public override fun onDetachedFromWindow() {
        giftImage?.animation?.cancel()
        super.onDetachedFromWindow()
    }

    // Drops pending messages and detaches the handler.
    fun release() {
        animationHandler?.removeCallbacksAndMessages(null)
        // Once the field is null, every animationHandler?. send in this class is a no-op, so no
        // new poll or show message gets scheduled.
        if (animationHandler != null) {
            animationHandler = null
        }
    }

    /**
     * Wakes the handler only while isReady is still true; if put is interrupted, the exception is
     * logged and the bean is never queued.
     */
    fun enqueueGift(bean: GiftAnimationBean) {
        try {
            pendingGifts.put(bean)
            if (isReady) {
                animationHandler?.sendEmptyMessage(0)
            }
            isReady = false
        } catch (e: InterruptedException) {
            KLog.logError("fu_fu", e.message)
        }
    }

    /**
     * A bean without a url sends what 0 at once to skip to the next gift; a layout that is null or
     * not a FrameLayout makes the cast throw, which is logged and also advances the queue.
     */
    fun showGift(bean: GiftAnimationBean?) {
        if (bean == null) return
        try {
            bean.url?.let {
                (bean.layout as FrameLayout).also {
                    it.visibility = VISIBLE
                }
                animateGift(it, bean.layout)
            } ?: animationHandler?.sendEmptyMessage(0)
        } catch (e: Exception) {
            KLog.logError("fu_fu", e.message)
            animationHandler?.sendEmptyMessage(0)
        }
    }

    /**
     * With a 2000 px screen height the view rises from -200 to -1000 px while scaling from 0.14 to
     * 0.7 over 800 ms, pulses between 0.64 and 1.0 for 2000 ms, then shrinks to 0 while rising to
     * -1800 px over 700 ms.
     */
    fun animateGift(giftUrl: String, layout: View?) {
        giftImage?.let { animationView ->
            GlideImageEngine.getInstance().loadCenterCropImage(
                rootView.context,
                giftUrl, animationView
            )
            animationView.visibility = VISIBLE

            val stopStartTranslationY =
                ObjectAnimator.ofFloat(
                    animationView,
                    "translationY",
                    -0.1f * screenHeight,
                    -0.5f * screenHeight
                )
            KLog.logDebug("fu_fu", (0.5f * screenWidth).toString())
            val endTranslationY =
                ObjectAnimator.ofFloat(
                    animationView,
                    "translationY",
                    -0.5f * screenHeight,
                    -0.9f * screenHeight
                )
            val stopStartScaleX = ObjectAnimator.ofFloat(animationView, "scaleX", 0.14f, 0.7f)
            val stopStartScaleY = ObjectAnimator.ofFloat(animationView, "scaleY", 0.14f, 0.7f)
            val stopRetScaleX =
                ObjectAnimator.ofFloat(animationView, "scaleX", 0.7f, 1.0f, 0.64f, 0.7f, 0.67f)
            val stopExistScaleY =
                ObjectAnimator.ofFloat(animationView, "scaleY", 0.7f, 1.0f, 0.64f, 0.7f, 0.67f)
            val retExitScaleX = ObjectAnimator.ofFloat(animationView, "scaleX", 0.67f, 0.0f)
            val retExistScaleY = ObjectAnimator.ofFloat(animationView, "scaleY", 0.67f, 0.0f)
            stopStartTranslationY.interpolator = DecelerateInterpolator(1.0f)
            endTranslationY.interpolator = DecelerateInterpolator(1.0f)

            // Only this set is started directly; the listeners added below start the hold set when
            // it ends and the exit set after that, so the phases run in order.
            val startAnimatorSet = AnimatorSet().apply {
                play(stopStartScaleX).with(stopStartTranslationY).with(stopStartScaleY)
                duration = 800
                start()
            }
            val holdAnimatorSet = AnimatorSet().apply {
                play(stopRetScaleX).with(stopExistScaleY)
                duration = 2000
            }
            val exitAnimatorSet = AnimatorSet().apply {
                play(retExitScaleX).with(retExistScaleY).with(endTranslationY)
                duration = 700
            }
            startAnimatorSet.addListener(StartHoldSetListener(holdAnimatorSet))
            holdAnimatorSet.addListener(StartExitSetListener(exitAnimatorSet))
            exitAnimatorSet.addListener(HideViewListener(layout, this))
        }
    }

    init {
        initViews()
    }

    /**
     * Ending the exit set is what moves on after a shown gift: it hides the bean's layout and
     * sends what 0.
     */
    private class HideViewListener(
        private val layout: View?,
        val animationView: DynamicGiftSendAnimationView,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            layout?.visibility = GONE
            animationView.animationHandler?.sendEmptyMessage(0)
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private class StartExitSetListener(private val anim: AnimatorSet) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            anim.start()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private class StartHoldSetListener(private val anim: AnimatorSet) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            anim.start()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    // what 0: take the next queued gift (or poll again later), what 1: show the gift in obj
    private class AnimationHandler(view: DynamicGiftSendAnimationView) :
        Handler(Looper.getMainLooper()) {
        /**
         * Held weakly so delayed messages do not keep the view alive; once the view is collected,
         * messages are dropped and polling stops.
         */
        private val viewRef = WeakReference(view)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val mView = viewRef.get() ?: return
            when (msg.what) {
                0 -> {
                    // A bean is forwarded as a what-1 message; an empty queue schedules another
                    // what 0 after 3000 ms, and after release the null handler stops both.
                    val waitBean = mView.pendingGifts.poll()
                    mView.animationHandler?.apply {
                        if (null != waitBean) {
                            val message = Message()
                            message.obj = waitBean
                            message.what = 1
                            mView.animationHandler?.sendMessage(message)
                        } else mView.animationHandler?.sendEmptyMessageDelayed(0, 3000)
                    }
                    mView.isReady = false
                }

                1 -> {
                    // obj is set only by the what-0 branch above.
                    val bean = msg.obj as GiftAnimationBean
                    mView.showGift(bean)
                }
            }
        }
    }
}
