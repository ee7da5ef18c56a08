/*
 * Joins the room's RTC channel according to the user's link role and moves video SurfaceViews
 * between three container-bound AnchorSurface holders. joinRoom dispatches to joinAsAnchor,
 * joinAsGuest or joinAsAudience. The anchor and guest paths feed FaceUnity's video source into the
 * RTC join, while a remote anchor's view is bound only after an RTC event arrives and room info
 * has been refreshed. A holder shows its view only if setContainers has already given it a parent.
 * A delayed runnable shows a retry-or-leave dialog when a video state event reports 3 while
 * joined, and state 2 cancels it.
 */
package com.app.room.two.business

import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import app.basic.toast.AppContextHolder
import app.base2.BaseDataBindingActivity
import com.app.room.RoomDialogRepo
import com.app.room.RoomHelper
import com.app.room.two.AnchorSurface
import com.app.room.two.RoomTwoAVM
import com.app.room.two.RoomTwoBean
import com.app.business.user.QueryUserResponseBean
import com.app.sdk.agora.RtcViewModel
import com.app.sdk.faceunity.FaceUnityHelper
import com.app.user.UserManager
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.dialog.DialogManager
import com.basic.util.KLog
import app.dialog2.TagDismissStrategy
import app.dialog2.dismissWith
import io.agora.rtc.video.VideoEncoderConfiguration
import kotlinx.coroutines.launch
import state.LinkState
import action.ViewEvent
import rtc.RtcConnectionState
import rtc.RtcEvent
import app.qrcode.UserInfoUtils

/**
 * 房间视频业务：按身份加入 RTC 频道，管理 FaceUnity 采集以及主播、麦上主播、麦上嘉宾视图的切换。
 */
class VideoVM(
    private val roomTwoVM: RoomTwoAVM
) : BaseViewModel() {

    /**
     * The RTC engine is set to 1280x720 at 30 fps. It is registered as a child view model, and its
     * events are collected from construction on, so events that arrive before any join are still
     * observed.
     */
    private val rtcViewModel = RtcViewModel(
        videoDimensions = VideoEncoderConfiguration.VD_1280x720,
        frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30
    ).also {
        addChildViewModel(it)
        observeRtcEvents(it)
    }

    /**
     * Whether the current user is male is read once, when the view model is built, and is not
     * checked again.
     */
    private val faceUnityHelper = FaceUnityHelper(UserInfoUtils.isCurrentUserMale())

    /**
     * anchorSurface is never given a container by setContainers. It only records the SurfaceView
     * that currently shows the owner, local in joinAsAnchor or remote in bindRemoteVideo, so that
     * updateDisplaySurface can move that view.
     */
    private var anchorSurface = AnchorSurface("主播Surface")
    private var hostSurface = AnchorSurface("主播")
    private var micAnchorSurface = AnchorSurface("麦上主播")
    private var micGuestSurface = AnchorSurface("麦上嘉宾")

    /**
     * The owner's view goes to micAnchorSurface while the owner is on mic and to hostSurface
     * otherwise. joinAsAnchor, getSurfaceForUid and refreshLocalPreview all rely on this same
     * choice.
     */
    fun getAnchorSurface(): AnchorSurface {
        KLog.logInfo("RoomTwoLog", "获取房主视图 , 是否连麦中 : ${getRoomDataVM().isOwnerOnMic}")
        return if (getRoomDataVM().isOwnerOnMic) micAnchorSurface else hostSurface
    }

    private val videoErrorTag = "tag_video_error"

    /**
     * handleUserEvent posts this with a 3 second delay. It runs on the page handler and then
     * launches on viewModelScope, so the dialog is built on that scope.
     */
    private val videoErrorRunnable = Runnable {
        viewModelScope.launch {
            val isOwner = getRoomDataVM().isOwner
            val activity = PageManager.getTopActivity() as? BaseDataBindingActivity<*>
            // The prompt appears only when an activity exists, is not finishing, and RTC is still
            // joined.
            if (activity != null && (!activity.isFinishing && rtcViewModel.isJoined())) {
                // Cancel closes the room for the owner and leaves the mic for anyone else. Confirm
                // asks for permission before rejoining.
                val confirmDialog = RoomDialogRepo.buildConfirmDialog(
                    content = "视频采集失败,请重试",
                    textCancel = if (isOwner) "下播" else "下麦",
                    textConfirm = "重试",
                    clickCancel = {
                        it.dismissAllowingStateLoss()
                        if (isOwner) {
                            roomTwoVM.anchorActionVM.closeRoom()
                        } else {
                            roomTwoVM.userActionVM.downMic()
                        }
                    },
                    clickConfirm = {
                        it.dismissAllowingStateLoss()
                        RoomHelper().requestPermission(activity) {
                            // The helper is released before joinRoom, which calls initView and
                            // createVideoSource again for the anchor and guest roles.
                            faceUnityHelper.release()
                            joinRoom(getRoomDataVM().roomCode, getRoomDataVM().getRoomType)
                        }
                    }
                )
                // The dialog cannot be dismissed by touching outside it or by pressing back, so
                // the user must pick one of the two buttons.
                confirmDialog.addStyleConfiguration {
                    it.copy(isCanceledOnTouchOutside = false, isCanCancelForBackKey = false)
                }
                // The dialog is shown under videoErrorTag, the same tag handleUserEvent passes to
                // DialogManager.dismissByTag when state 2 arrives.
                confirmDialog.dismissWith(
                    activity = activity,
                    strategy = TagDismissStrategy,
                    tag = videoErrorTag
                )
            }
        }
    }

    /**
     * 接收 RTC 事件
     */
    private fun observeRtcEvents(viewModel: RtcViewModel) {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope does.
            viewModel.eventFlow.collect { event ->
                KLog.logDebug("RoomTwoLog", "收到RTC : $event")
                when (event) {
                    is RtcEvent.RemoteAnchorEvent -> {
                        // The remote view is bound only inside the refresh callback, so
                        // getSurfaceForUid compares the uid against the refreshed owner and mic
                        // user.
                        getRoomDataVM().requestUpMicWaitList()
                        getRoomDataVM().refreshRoomInfo { bindRemoteVideo(event.uid) }
                    }
                    is RtcEvent.VideoStateEvent -> handleUserEvent(event)
                    is RtcEvent.ConnectionEvent -> {
                        // Connection events that arrive while the app is in the background are
                        // dropped, not deferred.
                        if (PageManager.isForeground()) {
                            val currentUserInfo = getRoomDataVM().getCurrentUser
                            // A missing or non-numeric visible_id becomes uid 0.
                            val myUid = currentUserInfo?.visible_id?.toIntOrNull() ?: 0
                            // 主播重连时，刷新用户信息并重新加入房间
                            if (event.conn == RtcConnectionState.CONNECTED && rtcViewModel.isRemoteUser(myUid)) {
                                KLog.logInfo("RoomTwoLog", "主播重连，刷新用户信息")
                                getRoomDataVM().refreshRoomInfo {
                                    joinRoom(getRoomDataVM().roomCode, getRoomDataVM().getRoomType)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Each state-3 event received while joined posts another delayed prompt. A state-2 event
     * removes every pending post of the runnable and closes any dialog already showing.
     */
    private suspend fun handleUserEvent(rtcEvent: RtcEvent.VideoStateEvent) {
        // 状态 3：已加入频道时延迟 3 秒弹出采集失败提示；状态 2：取消提示
        if (rtcEvent.state == 3
            && rtcViewModel.isJoined()
        ) {
            PageManager.getHandler().postDelayed(videoErrorRunnable, 3 * 1000)
        }
        if (rtcEvent.state == 2) {
            PageManager.getHandler().removeCallbacks(videoErrorRunnable)
            DialogManager.dismissByTag(videoErrorTag)
        }
    }

    /**
     * 按用户身份加入房间
     */
    fun joinRoom(token: String?, userRole: LinkState) {
        // The channel name is taken from the room bean's name. If the token or the channel name is
        // null, the method logs and returns without joining.
        val roomRespBean: RoomTwoBean? = getRoomDataVM().roomLiveData.value
        val channelName = roomRespBean?.name
        if (token == null || channelName == null) {
            KLog.logInfo("RoomTwoLog", "token 或者 channelName 为空")
            return
        }
        when (userRole) {
            is LinkState.Anchor -> joinAsAnchor(token, channelName)
            is LinkState.Guest -> joinAsGuest(token, channelName)
            is LinkState.Audience -> joinAsAudience(token, channelName)
        }
    }

    /**
     * 以主播身份创建本地预览并推流加入频道
     */
    fun joinAsAnchor(token: String, channelName: String) {
        KLog.logInfo("RoomTwoLog", "以主播身份加入房间")

        // The target holder is chosen from the owner's mic state before the view exists.
        val surface = getAnchorSurface()

        val surfaceView = SurfaceView(AppContextHolder.context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // The same SurfaceView is stored in anchorSurface and in the chosen holder, and FaceUnity
        // renders into it.
        anchorSurface.updateSurface(surfaceView)
        surface.updateSurface(surfaceView)
        faceUnityHelper.initView(surfaceView)

        // The view is attached only if a container was already set. Otherwise it stays detached
        // until a later updateParent call.
        surface.parent?.let {
            surface.updateParent(it)
        }

        // The anchor's uid comes from UserManager's user info, whereas the guest and audience
        // paths use the room data's current user. Both fall back to 0.
        rtcViewModel.setVideoSourceAndJoin(
            faceUnityHelper.createVideoSource(), token, UserManager.instance.getUserInfo()?.visible_id?.toIntOrNull()
                ?: 0, channelName
        )
        faceUnityHelper.setCaptureEnabled(true)
        // The FaceUnity renderer is sent to roomTwoVM after capture has been enabled.
        viewModelScope.launch {
            roomTwoVM.sendDataEvent(ViewEvent.ModuleManager(getFaceUnityHelper().getRenderer()))
        }
    }

    /**
     * 为远端用户创建视图并绑定到对应的容器
     */
    private fun bindRemoteVideo(uid: Int) {
        // Remote audio is muted while the view is bound and unmuted afterwards, even when no
        // holder matches the uid.
        rtcViewModel.muteRemoteAudio(uid, true)
        KLog.logDebug("RoomTwoLog", "\n绑定远端主播视图 \n 用户id : $uid \n 主播id : ${getRoomTwoAvmInfo()?.visible_id}")
        // This is null when the uid matches neither the owner nor the mic user, and in that case
        // no remote view is created.
        val surface = getSurfaceForUid(uid)
        surface?.parent?.let { container ->
            KLog.logInfo("RoomTwoLog", "container : $container")
            val surfaceView = rtcViewModel.createRemoteView(true, uid, container)
            if (surfaceView != null) {
                // A remote owner's view is also recorded in anchorSurface, so updateDisplaySurface
                // can move it.
                if (surface == hostSurface || surface == micAnchorSurface) {
                    anchorSurface.updateSurface(surfaceView)
                }
                surface.updateSurface(surfaceView)
            }
        }
        rtcViewModel.muteRemoteAudio(uid, false)
    }

    private fun getSurfaceForUid(uid: Int): AnchorSurface? {

        return when (uid) {
            // The branches are tested in order, so the owner wins. For example, uid 1001 with
            // owner visible_id "1001" gives getAnchorSurface(). A null or non-numeric id never
            // matches.
            getRoomTwoAvmInfo()?.visible_id?.toIntOrNull() -> getAnchorSurface()

            getRoomDataVM().getMicUser?.visible_id?.toIntOrNull() -> micGuestSurface

            else -> null
        }
    }

    fun getRoomTwoAvmInfo(): QueryUserResponseBean? {
        return getRoomDataVM().getOwner
    }

    fun updateMicMuted(muted: Boolean) {
        rtcViewModel.muteLocalAudio(muted)
    }

    /**
     * Disabling publishing mutes local audio and video together, and enabling it unmutes both.
     * updateMicMuted touches audio only.
     */
    fun setPublishing(enable: Boolean) {
        rtcViewModel.muteLocalAudio(!enable)
        rtcViewModel.muteLocalVideo(!enable)
    }

    private fun getRoomDataVM(): RoomTwoDataVM {
        return roomTwoVM.dataVM
    }

    /**
     * 设置全屏主播、麦上主播、麦上嘉宾的视图容器
     */
    fun setContainers(
        anchorFullContainer: FrameLayout,
        inMicAnchorContainer: FrameLayout,
        inMicGuestContainer: FrameLayout
    ) {
        // This only stores parents. Views are attached later by updateParent in the join, bind and
        // display-update paths.
        hostSurface.parent = (anchorFullContainer)
        micAnchorSurface.parent = (inMicAnchorContainer)
        micGuestSurface.parent = (inMicGuestContainer)
    }


    fun getFaceUnityHelper(): FaceUnityHelper = faceUnityHelper

    /**
     * 以观众身份加入频道，不推流
     */
    fun joinAsAudience(token: String, channelName: String) {
        KLog.logInfo("RoomTwoLog", "以观众身份加入房间")
        faceUnityHelper.setCaptureEnabled(false)
        // The audience joins without a video source, and capture is turned off before the join.
        rtcViewModel.joinChannel(token, getRoomDataVM().getCurrentUser?.visible_id?.toIntOrNull() ?: 0, channelName)
        // An audience member never publishes.
        setPublishing(false)
    }

    /**
     * 连麦状态变化时在全屏容器与连麦容器之间切换本地 surface
     */
    fun updateDisplaySurface(isOnMic: Boolean) {
        KLog.logInfo("RoomTwoLog", "更新显示的surface , 正在连麦 : $isOnMic")
        // Nothing changes unless anchorSurface already holds a view, which happens only after
        // joinAsAnchor or after the owner's remote view has been bound.
        if (isOnMic) {
            // 如果是在连麦状态，将全屏容器的 surface 转入正在连麦主播的容器
            val surfaceView: SurfaceView? = anchorSurface.surfaceView
            if (surfaceView != null) {
                // 记录全屏的 view 做备份
                hostSurface.saveView()
                // 麦上主播使用该 surface
                micAnchorSurface.updateSurface(surfaceView)
                micAnchorSurface.parent?.let {
                    micAnchorSurface.updateParent(it)
                }
                // 麦上嘉宾状态还原
                micGuestSurface.parent?.let {
                    micGuestSurface.updateParent(it)
                }
            }
        } else {
            // 不在连麦状态，将麦上主播容器的 surface换回全屏容器
            val surfaceView = anchorSurface.surfaceView
            // Both on-mic holders save their views before the owner's view is moved back to the
            // full-screen container.
            if (surfaceView != null) {
                // 记录正在连麦容器的 view 做备份
                micAnchorSurface.saveView()
                micGuestSurface.saveView()
                // 全屏容器重新使用该 surface
                hostSurface.updateSurface(surfaceView)
                hostSurface.parent?.let {
                    hostSurface.updateParent(it)
                }
            }
        }
    }

    /**
     * 以麦上嘉宾身份创建本地预览并推流加入频道
     */
    fun joinAsGuest(token: String, channelName: String) {
        KLog.logInfo("RoomTwoLog", "以嘉宾身份加入房间")
        val surfaceView = SurfaceView(AppContextHolder.context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // A guest's view is not recorded in anchorSurface, so updateDisplaySurface never moves it.
        micGuestSurface.updateSurface(surfaceView)
        faceUnityHelper.initView(surfaceView)

        micGuestSurface.parent?.let {
            micGuestSurface.updateParent(it)
        }
        // The guest's uid comes from the room data's current user and falls back to 0.
        rtcViewModel.setVideoSourceAndJoin(
            faceUnityHelper.createVideoSource(), token, getRoomDataVM().getCurrentUser?.visible_id?.toIntOrNull()
                ?: 0, channelName
        )
        faceUnityHelper.setCaptureEnabled(true)
    }

    /**
     * The holders are torn down first, then the channel is left, and FaceUnity capture is stopped
     * before the helper is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        hostSurface.onDestroy()
        micAnchorSurface.onDestroy()
        micGuestSurface.onDestroy()
        rtcViewModel.leaveChannel()
        faceUnityHelper.setCaptureEnabled(false)
        faceUnityHelper.release()
    }

    /**
     * 页面恢复时，主播或嘉宾重新开启本地视频采集
     */
    fun refreshLocalPreview() {
        KLog.logInfo("RoomTwoLog", "onResume , 刷新本地视频预览")
        // The anchor's view is looked up through getAnchorSurface, so it follows the owner's
        // current mic state.
        val activeSurfaceView: SurfaceView? = when (getRoomDataVM().getRoomType) {
            is LinkState.Anchor -> getAnchorSurface().surfaceView
            is LinkState.Guest -> {
                KLog.logInfo("RoomTwoLog", "更新麦上嘉宾视频预览")
                micGuestSurface.surfaceView
            }
            is LinkState.Audience -> {
                KLog.logInfo("RoomTwoLog", "观众不需要更新视频预览")
                null
            }
        }

        // This only re-enables capture, and only when the role's holder already has a view. It
        // does not rebuild or rejoin anything.
        activeSurfaceView?.let {
            faceUnityHelper.setCaptureEnabled(true)
        }
    }

    companion object
}
