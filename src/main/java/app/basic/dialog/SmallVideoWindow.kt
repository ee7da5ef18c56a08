/*
 * Builds and manages a floating small window for an ongoing video call through EasyFloat, always
 * addressed by the tag "APP_FOREGROUND". show7 checks the float permission, then builds the window
 * with createWindow, whose layout callback wires the tap and close actions, moves the call's video
 * into the window while in channel, and shows the current on-mic time. Once creation is reported,
 * a Timer fires RefreshTask every second; the task posts a message to handler, which reads
 * upMicTime and calls updateOnlineTime. Dismissal clears queued messages and cancels the task and
 * timer. All call state is read from the shared VideoChatVM instance.
 */
package app.basic.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.basic.toast.TimeUtil
import app.basic.toast.toStringArray
import app.util.DensityUtil
import com.app.room.video_call.video_chat.VideoChatActivity
import com.app.room.video_call.video_chat.VideoChatVM
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import kotlinx.android.synthetic.main.window_float_small_video_call.view.*
import permission.FloatPermissionUtil
import java.util.Timer
import java.util.TimerTask

class SmallVideoWindow {

    /**
     * Returns the builder without showing it, so callers must call show(). Worked example for the
     * location: with a 1080 px wide screen and a window that came out as 255 px wide, x = 1080 -
     * 255 - 20 = 805; y is pulled up by the window height plus the bottom margin in the same way.
     */
    fun createWindow(context: Context, onChangeVideoCallback: IntCallback?,smallVideoStateCallback: SmallVideoCallback): EasyFloat.Builder {
        val screenWidth = DensityUtil.getScreenWidth(context)
        val screenHeight = DensityUtil.getScreenHeight(context)
        val window_w = DensityUtil.dpToPx(context, 85F)
        val window_h = DensityUtil.dpToPx(context, 80F)
        val window_margin_bottom = DensityUtil.dpToPx(context, 144F)
        return EasyFloat.with(context)
            .setTag("APP_FOREGROUND")
            .setShowPattern(ShowPattern.FOREGROUND)
            // place the window near the bottom-right corner of the screen
            .setLocation(screenWidth-window_w-20,screenHeight-window_h-window_margin_bottom)
            .setAnimator(null)
            .setLayout(R.layout.window_float_small_video_call){ view ->
                view.fl_small_video.setOnClickListener {  onChangeVideoCallback?.invoke(0) }
                view.ivClose.setOnClickListener {
                    // Close reopens the full call activity and removes this float, but only when a
                    // token exists; with a null token the tap does nothing.
                    videoChatVm.dataProxy.token?.let { token ->
                        VideoChatActivity.start(context, videoChatVm.dataProxy.callBean, token)
                        EasyFloat.dismiss("APP_FOREGROUND")
                    }
                }
                val flSmallVideo = view.fl_small_video
                // The video is moved into the small frame only while in the channel; otherwise no
                // layout update is made.
                if(videoChatVm.isInChannel()){
                    videoChatVm.updateVideoLayout(true,flSmallVideo)
                }
                val upMicTime = videoChatVm.dataProxy.upMicTime.get()
                // upMicTime is scaled by 1000 before splitting, so for example 65 becomes 65000.
                val time = upMicTime*1000
                TimeUtil.splitHoursMinutesSeconds(time)?.toStringArray()?.run {
                    view.tv_online_time.text = "${this[0]}:${this[1]}:${this[2]}"
                }
            }.registerCallbacks(object : OnFloatCallbacks {
                // Runs whenever EasyFloat removes this window, including through dismissWindow and
                // the close button.
                override fun dismiss() {
                    KLog.logInfo("APP_FOREGROUND", " dismiss =")
                    smallVideoStateCallback.dismiss()
                    // Drops queued refresh messages and stops the task and its timer thread, so no
                    // time updates arrive after the window is gone.
                    handler.removeCallbacksAndMessages(null)
                    refreshTask.cancel()
                    timer?.cancel()
                    timer = null
                }

                override fun createdResult(isCreated: Boolean, msg: String?, view: View?) {
                    KLog.logInfo("APP_FOREGROUND", " createdResult =")
                    smallVideoStateCallback.onResult(isCreated)
                    // The timer is started whether or not isCreated is true; it fires first after
                    // one second and then every second.
                    timer = Timer().apply { schedule(refreshTask, 1000, 1000) }
                }

                override fun touchEvent(view: View, event: MotionEvent) {
                }

                override fun drag(view: View, event: MotionEvent) {
                    KLog.logInfo("APP_FOREGROUND", " drag =")
                }

                override fun dragEnd(view: View) {
                    KLog.logInfo("APP_FOREGROUND", " dragEnd =")
                }

                override fun hide(view: View) {

                }

                override fun show(view: View) {
                }
            })
    }

    /**
     * Read on every access, so each use goes through VideoChatVM.getInstance() rather than a
     * stored reference.
     */
    private val videoChatVm: VideoChatVM
        get() {
            return VideoChatVM.getInstance()
        }

    /**
     * Dismisses only when the tagged window is showing, so calling it with no window is a no-op.
     */
    fun dismissWindow() {
        EasyFloat.run {
            if (isShow("APP_FOREGROUND")) {
                dismiss("APP_FOREGROUND")
            }
        }
    }

    /**
     * Looks up the view afresh on each call; nothing changes when the window is not showing, the
     * TextView is missing, or the split result is null.
     */
    fun updateOnlineTime(time: Long) {
        EasyFloat.run {
            if (isShow("APP_FOREGROUND")) {
                val view = getFloatView("APP_FOREGROUND")
                val tv_online_time = view?.findViewById<TextView>(R.id.tv_online_time)
                tv_online_time?.run {
                    TimeUtil.splitHoursMinutesSeconds(time)?.toStringArray()?.run {
                        text = "${this[0]}:${this[1]}:${this[2]}"
                    }
                }
            }
        }
    }

    /**
     * The no-argument Handler runs messages on the looper of the thread that constructs this
     * object, so text updates happen there instead of on the Timer's background thread.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            KLog.logInfo("APP_FOREGROUND", " handleMessage =")
            when (msg.what) {
                // Other message codes are ignored here and only passed to the superclass.
                MSG_UPDATE_ONLINE_TIME -> {
                    val upMicTime = videoChatVm.dataProxy.upMicTime.get()
                    val time = upMicTime*1000
                    updateOnlineTime(time)
                }
            }
            super.handleMessage(msg)
        }
    }
    /**
     * A single task instance for this object's life, scheduled in createdResult and cancelled in
     * dismiss.
     */
    val refreshTask: RefreshTask = RefreshTask(handler)
    /**
     * Null until the window reports creation, and reset to null on dismiss.
     */
    private var timer: Timer? = null

    /** Asks [handler] to refresh the online time each time the timer fires. */
    class RefreshTask(private val handler: Handler) :
        TimerTask() {
        /**
         * Runs on the Timer's thread and only posts a message, leaving all view work to handler.
         */
        override fun run() {
            handler.sendEmptyMessage(MSG_UPDATE_ONLINE_TIME)
        }

    }

    fun show7(context: Context, otherInfoClick: IntCallback?,smallVideoStateCallback: SmallVideoCallback) {
        // With permission the window shows at once; otherwise a dialog asks first, its positive
        // button builds and shows the window without checking again, and cancel does nothing.
        if (FloatPermissionUtil.checkPermission(context)) {
            createWindow(context, otherInfoClick,smallVideoStateCallback).show()
        } else {
            AlertDialog.Builder(context)
                .setMessage("使用浮窗功能，需要您授权悬浮窗权限。")
                .setPositiveButton("去开启") { _, _ ->
                    createWindow(context, otherInfoClick, smallVideoStateCallback).show()
                }
                .setNegativeButton("取消"){_,_ ->

                }
                .show()
        }
    }


    /**
     * Holds the message code that RefreshTask sends and handler matches on.
     */
    companion object {
        /** 更新在线时间  */
        const val MSG_UPDATE_ONLINE_TIME = 1010
    }
}
