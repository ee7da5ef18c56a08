// Stand-in for EasyFloat (com.lzf.easyfloat.core.FloatingWindowHelper): makes one float window. The layout
// is inflated into a frame that is added to the window manager, of the activity (CURRENT_ACTIVITY) or of
// the app (FOREGROUND), at the given location; the frame can be dragged about.
package com.lzf.easyfloat.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.utils.Logger

class FloatingWindowHelper(val context: Context, var config: FloatConfig) {

    private lateinit var windowManager: WindowManager
    private lateinit var params: WindowManager.LayoutParams
    private var frameLayout: FloatLayout? = null

    /** Makes and shows the window; false (told to the callbacks) when it can't be made. */
    fun createWindow(): Boolean {
        val layoutId = config.layoutId
        val activity = context as? Activity
        if (layoutId == null || (config.showPattern == ShowPattern.CURRENT_ACTIVITY && activity == null)) {
            val msg = if (layoutId == null) "No layout was set for the float window."
            else "A CURRENT_ACTIVITY float window needs an activity."
            failed(msg)
            return false
        }
        windowManager = (activity?.takeIf { config.showPattern == ShowPattern.CURRENT_ACTIVITY } ?: context.applicationContext)
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        params = WindowManager.LayoutParams().apply {
            // A FOREGROUND window here stays as it is when the app goes to the background, whereas
            // EasyFloat hides it then and shows it again when the app returns.
            type = if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) WindowManager.LayoutParams.TYPE_APPLICATION
            else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            if (activity != null && config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
                token = activity.window.decorView.windowToken
            }
            format = PixelFormat.RGBA_8888
            gravity = Gravity.START or Gravity.TOP
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            x = config.locationPair.first
            y = config.locationPair.second
        }
        val frame = FloatLayout(context)
        val view = LayoutInflater.from(context).inflate(layoutId, frame, false)
        frame.addView(view)
        try {
            windowManager.addView(frame, params)
        } catch (e: RuntimeException) {
            failed("The float window could not be added: $e")
            return false
        }
        frameLayout = frame
        config.layoutView = view
        config.isShow = true
        config.invokeView?.invoke(view)
        config.callbacks?.createdResult(true, null, view)
        config.floatCallbacks?.builder?.createdResult?.invoke(true, null, view)
        // With no animator set, the window appears without animation. EasyFloat's config instead
        // starts with its default animator, so only an explicit setAnimator(null) turns animation
        // off there.
        config.floatAnimator?.enterAnim(frame, params, windowManager, config.sidePattern)?.start()
        return true
    }

    fun setVisible(visible: Int, needShow: Boolean = config.needShow) {
        val frame = frameLayout ?: return
        config.needShow = needShow
        frame.visibility = visible
        val view = config.layoutView ?: frame
        if (visible == View.VISIBLE) {
            config.isShow = true
            config.callbacks?.show(view)
        } else {
            config.isShow = false
            config.callbacks?.hide(view)
        }
    }

    /** Plays the exit animator, if any, then removes the window. */
    fun exitAnim() {
        val frame = frameLayout ?: return
        val animator = config.floatAnimator?.exitAnim(frame, params, windowManager, config.sidePattern)
        if (animator == null) {
            remove()
            return
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                remove()
            }
        })
        animator.start()
    }

    fun remove(force: Boolean = false) {
        val frame = frameLayout ?: return
        frameLayout = null
        try {
            if (force) windowManager.removeViewImmediate(frame) else windowManager.removeView(frame)
        } catch (e: RuntimeException) {
            Logger.w("The float window was already gone: $e")
        }
        config.isShow = false
        EasyFloat.forget(config.floatTag, this)
        config.callbacks?.dismiss()
    }

    private fun failed(msg: String) {
        config.callbacks?.createdResult(false, msg, null)
        config.floatCallbacks?.builder?.createdResult?.invoke(false, msg, null)
        Logger.w(msg)
    }

    /** The window's frame: touches reach the layout; a move past the touch slop drags the window instead. */
    private inner class FloatLayout(context: Context) : FrameLayout(context) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var startX = 0
        private var startY = 0
        private var dragging = false

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            val view = config.layoutView ?: this
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    startX = params.x
                    startY = params.y
                    dragging = false
                    config.callbacks?.touchEvent(view, event)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    if (!dragging && dx * dx + dy * dy > touchSlop * touchSlop) {
                        dragging = true
                    }
                    if (dragging) {
                        params.x = startX + dx.toInt()
                        params.y = startY + dy.toInt()
                        windowManager.updateViewLayout(this, params)
                        config.callbacks?.drag(view, event)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                    dragging = false
                    super.dispatchTouchEvent(event)
                    config.callbacks?.dragEnd(view)
                    return true
                }
            }
            super.dispatchTouchEvent(event)
            return true
        }

        override fun onInterceptTouchEvent(event: MotionEvent): Boolean = dragging

        override fun onTouchEvent(event: MotionEvent): Boolean = true
    }
}
