/*
 * Drives a room's message list. bind attaches a new adapter and a scroll listener to the recycler
 * view. After that, addMessage turns each message into a notice or common item model, schedules a
 * throttled scroll to the end and, in MessageRoleKeys rooms, restarts a 30-second fade-out. Two
 * coroutine jobs on the bound view model's scope hold the pending scroll and fade, and each new
 * request cancels the previous one. addMessage does nothing until bind has set a view model, and
 * onDestroy drops only the view and adapter.
 */
package com.app.room.message_list

import adapter.ModelAdapter
import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.crypto.ViewAnimHelper
import com.app.business.user.QueryUserResponseBean
import com.basic.BaseViewModel
import com.basic.util.KLog
import com.basic.view.recycler_view.SuperRecyclerView
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.lifecycle.Destroyable
import roommessage.RoomMessageCommonViewModel
import roommessage.RoomMessageNoticeViewModel
import roomtype.UserRoleKeys

class RoomMessageListBLogic(
    val roomType: UserRoleKeys
): Destroyable {

    fun interface UserQueryCallback {
        fun onUserQueried(response: QueryUserResponseBean)
    }

    /**
     * When null, user data from avatar clicks is discarded.
     */
    private var userCallback: UserQueryCallback? = null
    private var recyclerView: SuperRecyclerView? = null
    private var viewModel: BaseViewModel? = null
    /**
     * Pending scroll to the end; replaced by each delayScrollToEnd call and cancelled when the
     * user starts dragging.
     */
    private var scrollJob: kotlinx.coroutines.Job? = null
    /**
     * Pending fade-out; cancelled by resetVisibility and replaced by delayHideMessages.
     */
    private var hideJob: kotlinx.coroutines.Job? = null
    
    private var adapter: ModelAdapter<VHModel>? = null
    /**
     * setCurrentTextValue is the only writer, and it also refreshes every item.
     */
    var currentText: String? = null
        private set

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // After onDestroy clears the view reference, scroll events are ignored.
            if (this@RoomMessageListBLogic.recyclerView == null) {
                return
            }
            // the user took over scrolling, stop the pending auto-scroll
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scrollJob?.cancel()
                scrollJob = null
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind(baseViewModel: BaseViewModel, recyclerView: SuperRecyclerView, callback: UserQueryCallback?) {
        this.viewModel = baseViewModel
        this.recyclerView = recyclerView
        this.userCallback = callback
        // Each bind creates a new adapter, so items added under an earlier bind are not carried
        // over.
        recyclerView.setAdapter(ModelAdapter<VHModel>().also { adapter = it })
        // Removing first keeps a repeated bind on the same view from registering the listener
        // twice.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }
    
    fun setCurrentTextValue(value: String?) {
        currentText = value
        adapter?.notifyDataSetChanged()
    }

    /**
     * Holds at most three entries; updateRecentMessages is the writer here.
     */
    val recentMessages = mutableListOf<String>()
    private val noticeText = "积极上麦，让嘉宾注意到你可以更快脱单哟。官方对直播内容24小时巡查，严厉打击违法犯罪行为。"
    /**
     * Null means no scroll has happened yet, and it is read as 0, so the first scroll is not
     * delayed.
     */
    private var lastScrollTime: Long? = null
    private val welcomeText = "欢迎进入视频交友，我们提倡积极阳光交友，严禁涉黄、涉恐、低俗、辱骂等行为，官方对直播内容进行24小时巡查，一经发现违规行为将被封禁。保护网络绿色环境，真诚交友，从你我做起！"

    fun handleTouch(event: MotionEvent?) {
        // Only MessageRoleKeys rooms auto-hide. A press restores full opacity, and a lift or
        // cancel restarts the 30-second fade timer.
        if (roomType == UserRoleKeys.MessageRoleKeys) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> resetVisibility()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> delayHideMessages()
            }
        }
    }

    fun addTextMessage(text: String?) {
        text?.let {
            addMessage(RoomMessageType(RoomMessageType.TYPE_NOTICE, it))
        }
    }

    fun addMessage(message: RoomMessageType) {
        // Without a bound view model, nothing is added and no scroll or fade is scheduled.
        val vm = viewModel ?: return
        when (message.type) {
            RoomMessageType.TYPE_NOTICE -> adapter?.addModel(RoomMessageNoticeViewModel(vm, message))
            RoomMessageType.TYPE_SELF_ENTER, RoomMessageType.TYPE_OTHER_ENTER, RoomMessageType.TYPE_MESSAGE, RoomMessageType.TYPE_GIFT -> {
                adapter?.let { adap ->
                    val avatarClickListener = object : RoomMessageCommonViewModel.OnAvatarClickListener {
                        override fun onAvatarClick(response: QueryUserResponseBean) {
                            userCallback?.onUserQueried(response)
                        }
                    }
                    adap.addModel(RoomMessageCommonViewModel(vm, this, message, avatarClickListener))
                }
            }
        }
        // This also runs when the type matched no branch, so such a message adds no item but still
        // schedules a scroll.
        delayScrollToEnd()
        if (roomType == UserRoleKeys.MessageRoleKeys) {
            resetVisibility()
            delayHideMessages()
        }
    }

    // scrolls to the newest message, at most once every 500 ms
    fun delayScrollToEnd() {
        scrollJob?.cancel()
        scrollJob = viewModel?.viewModelScope?.launch {
            val currentTime = System.currentTimeMillis()
            val lastTime = lastScrollTime ?: 0L
            val delta = currentTime - lastTime
            // For example, if the last scroll was 200 ms ago, delta is 200 and the job waits 300
            // ms. At 500 ms or more, it scrolls at once.
            if (delta < 500) {
                delay(500 - delta)
            }
            lastScrollTime = System.currentTimeMillis()
            if (!isActive) return@launch
            val adap = adapter ?: return@launch
            val rv = recyclerView ?: return@launch
            // Jumps to the last model, which is the newest message.
            rv.scrollToPosition(adap.getModelCount() - 1)
        }
    }

    override fun onDestroy() {
        // With these null, pending jobs and the scroll listener skip their view work. The view
        // model and callback stay set.
        recyclerView = null
        adapter = null
    }

    // keeps at most the first three entries and refreshes only when they changed
    fun updateRecentMessages(messages: List<String>?) {
        var shouldUpdate = false
        // Null or empty input refreshes only if entries are held, and a size difference always
        // refreshes. Otherwise the first three positions are compared; for example, held [a,b]
        // against incoming [a,x] differs at index 1.
        if (messages.isNullOrEmpty()) {
            if (recentMessages.isNotEmpty()) {
                shouldUpdate = true
            }
        } else if (recentMessages.size != messages.size) {
            shouldUpdate = true
        } else {
            for (i in 0..2) {
                if (i < recentMessages.size && i < messages.size && recentMessages[i] != messages[i]) {
                    shouldUpdate = true
                    break
                }
            }
        }

        if (shouldUpdate) {
            recentMessages.clear()
            if (!messages.isNullOrEmpty()) {
                // Copies at most the first three messages, in order.
                for (i in 0..2) {
                    if (i < messages.size) {
                        recentMessages.add(messages[i])
                    }
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    fun resetVisibility() {
        KLog.logDebug(TAG, "clear hide job and set alpha to 1")
        hideJob?.cancel()
        hideJob = null
        // Stops any running view animation before restoring full opacity.
        recyclerView?.clearAnimation()
        recyclerView?.alpha = 1.0f
    }

    // fades the message list out after 30 seconds without new messages or touches
    fun delayHideMessages() {
        KLog.logDebug(TAG, "delay hide messages")
        hideJob?.cancel()
        hideJob = viewModel?.viewModelScope?.launch {
            // Waits 30000 ms, which is 30 s, then fades the list over 1000 ms unless a touch or
            // new message cancelled the job first.
            delay(30000)
            if (isActive) {
                recyclerView?.let { rv ->
                    ViewAnimHelper.animateAlpha(rv, false, 1000L, fillAfter = true)
                }
            }
        }
    }

    companion object {
        const val TAG = "RoomMessageList"
    }
}
