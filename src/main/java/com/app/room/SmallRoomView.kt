/*
 * A compact overlay for the current room that binds three room frames from the shared room view
 * model, closes the room on request and opens the full room screen on tap. The host activity's
 * resume runs show(). show() hides the view, then stops unless RTC is joined; otherwise it makes
 * this view and its parent visible, binds the frames, draws the mic placeholders and subscribes to
 * the model's event field. A Finish event, hide() or detaching removes that subscription, and
 * detaching also drops the lifecycle observer.
 */
package com.app.room

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.databinding2.FrameGridBinding
import app.spans.setOnClickBlock
import app.spans.toVisibility

import com.app.business.DialogRepo
import com.app.room.three.RoomEvent
import com.app.room.three.RoomThreeActivity
import com.app.room.three.RoomThreeVM
import com.app.room.three.core.RoomThreeDataProxy
import com.basic.util.KLog
import com.blind.date.pan.xin.R

class SmallRoomView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attr, defStyleAttr) {

    /**
     * Only resume has an effect: it reruns show(), so the overlay reappears each time the host
     * activity returns to the foreground.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            KLog.logDebug("SmallRoom", "onPause")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            KLog.logDebug("SmallRoom", "resumed")
            showSelf(this@SmallRoomView)
        }
    }

    /**
     * Reads the event field's current value on every change: Finish hides the view, which also
     * unsubscribes this callback; UpdatedRoomData redraws the mic placeholders; any other event is
     * ignored.
     */
    private val roomEventListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            when (roomVmOf(this@SmallRoomView).eventField.get()) {
                is RoomEvent.Finish -> {
                    hideSelf(this@SmallRoomView)
                    KLog.logDebug("SmallRoom", "Finish")
                }
                is RoomEvent.UpdatedRoomData -> {
                    updateMicVisibilityOf(this@SmallRoomView, roomVmOf(this@SmallRoomView).roomDataProxy)
                }
                else -> {

                }
            }
        }
    }

    /**
     * The cast throws during construction unless the view is created with a FragmentActivity
     * context.
     */
    private var hostActivity: FragmentActivity? = context as FragmentActivity
    private var binding: FrameGridBinding

    companion object {
        private fun roomVmOf(view: SmallRoomView) = view.roomVM

        private fun hostActivityOf(view: SmallRoomView) = view.hostActivity

        private fun updateMicVisibilityOf(view: SmallRoomView, roomDataProxy: RoomThreeDataProxy) =
            view.updateMicVisibility(roomDataProxy)

        private fun showSelf(view: SmallRoomView) = view.show()

        private fun hideSelf(view: SmallRoomView) = view.hide()
    }

    init {
        // Inflated without a parent, added by hand and then bound; the !! throws if the layout has
        // no data binding.
        val view = View.inflate(context, R.layout.layout_small_room, null)
        addView(view)
        binding = DataBindingUtil.bind(view)!!

        // binding must already be assigned here, because a lifecycle that is already resumed
        // delivers ON_RESUME to a new observer at once and so runs show().
        hostActivity?.lifecycle?.addObserver(lifecycleObserver)

        // Plain roles leave immediately; any other role must first confirm in a dialog.
        binding.frame1.setOnClickBlock {
            fun SmallRoomView.closeRoom() {
                RoomThreeVM.closeRoom()
                this.hide()
                KLog.logDebug("SmallRoom", "closeRoom")
            }
            hostActivityOf(this@SmallRoomView)?.let { contextActivity ->
                val roomRole = roomVmOf(this@SmallRoomView).roomDataProxy.role
                if (roomRole.isPlainRole()) {
                    this@SmallRoomView.closeRoom()
                } else {
                    DialogRepo.showContentDialog(
                        contextActivity,
                        "确定要退出房间吗？"
                    ) {
                        this@SmallRoomView.closeRoom()
                    }
                }
            }

        }
        binding.rootLayout.setOnClickBlock {
            // Does nothing while the room has no token.
            roomVmOf(this@SmallRoomView).roomDataProxy.token?.let { token ->
                RoomThreeActivity.start(context, roomVmOf(this@SmallRoomView).roomDataProxy.roomBean, token)
            }
        }
    }

    /**
     * Calls getInstance() on each access instead of caching the model.
     */
    private val roomVM get() = RoomThreeVM.getInstance()

    override fun onDetachedFromWindow() {
        hostActivity?.lifecycle?.removeObserver(lifecycleObserver)
        roomVM.eventField.removeOnPropertyChangedCallback(roomEventListener)
        super.onDetachedFromWindow()
    }


    fun show() {
        // Hiding first removes any earlier callback, so repeated resumes never register the
        // listener twice, and the view stays hidden when RTC is not joined.
        hide()
        if (!roomVM.isRtcJoined()) return
        this@SmallRoomView.visibility = View.VISIBLE
        (parent as? View)?.visibility = VISIBLE
        roomVM.bindRoomViews(binding.frame6, binding.frame5, binding.frame4)
        updateMicVisibility(roomVM.roomDataProxy)

        hostActivity?.let {
            // Subscribes last, after the frames are bound and the mic state is drawn.
            roomVM.eventField.addOnPropertyChangedCallback(roomEventListener)
        }
    }

    fun hide() {
        visibility = View.GONE
        (parent as? View)?.visibility = GONE
        roomVM.eventField.removeOnPropertyChangedCallback(roomEventListener)
    }

    /**
     * frame3 tracks the negated male on-mic flag and frame2 the negated female flag, each mapped
     * through toVisibility.
     */
    fun updateMicVisibility(roomDataProxy: RoomThreeDataProxy) {
        binding.frame3.visibility = (!roomDataProxy.isOnMicMale).toVisibility()
        binding.frame2.visibility = (!roomDataProxy.isOnMicFemale).toVisibility()
    }
}
