/*
 * Wraps one Agora RtcEngine in a ViewModel: the engine is created and configured when the object
 * is constructed, using the app context. All three join entry points funnel into
 * switchRoleAndJoin. That method sets the role, optionally attaches a local renderer and joins
 * only if no uid is held yet. Engine callbacks arrive on rtcEventHandler, which updates the shared
 * session fields (joinedUid, channelName, clientRole, remoteUids, connState) and pushes RtcEvent
 * values into sharedEvents for collectors of eventFlow. Session fields are reset when the SDK
 * reports leaving and when the ViewModel is destroyed.
 */
package com.app.sdk.agora

import android.content.Context
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.basic.toast.AppContextHolder
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.basic.BaseViewModel
import com.basic.util.KLog
import com.basic.util.Log2FileManager
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.RtcEngineConfig
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import rtc.RtcConnectionState
import rtc.RtcEvent
import rtc.RtcRole

/**
 * isLiveBroadcast picks the channel profile and decides whether the requested role is honoured in
 * switchRoleAndJoin; videoDimensions and frameRate only feed the encoder configuration built in
 * initEngine.
 */
class RtcViewModel(
    private val isLiveBroadcast: Boolean = true,
    /** 编码参数 */
    private val videoDimensions: VideoEncoderConfiguration.VideoDimensions = VideoEncoderConfiguration.VD_640x480,
    private val frameRate: VideoEncoderConfiguration.FRAME_RATE = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15
) : BaseViewModel() {

    /**
     * Stays null if initEngine throws before RtcEngine.create returns, in which case every
     * rtcEngine?. call in this class silently does nothing.
     */
    private var rtcEngine: RtcEngine? = null
    /**
     * Set early by switchRoleAndJoin just before joinChannel, reset to null if that call does not
     * return 0, overwritten by onJoinChannelSuccess and cleared by clearSession; isJoined() is
     * derived from it alone.
     */
    var joinedUid: Int? = null
        private set
    private var token: String? = null
    /**
     * Written by onClientRoleChanged only for role codes RtcRole.fromRole recognises; read by the
     * enableAudio/enableVideo gates.
     */
    var clientRole: RtcRole? = null
    var channelName: String? = null
    /**
     * Holds remote users reported by onUserJoined and, while the local user is a host, the local
     * joinedUid too, so isRemoteUser(own uid) is true in that role; a set, so repeated joins of
     * one uid are stored once.
     */
    private val remoteUids: MutableSet<Int> = mutableSetOf()

    /**
     * With replay 0 a collector only sees events emitted after it subscribes, and events emitted
     * with no subscriber are dropped; up to 3 events wait for slow collectors before emit
     * suspends, which only blocks the coroutine started in emitRtcEvent.
     */
    private val sharedEvents = MutableSharedFlow<RtcEvent>(replay = 0, extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.SUSPEND)
    val eventFlow: SharedFlow<RtcEvent> = sharedEvents.asSharedFlow()

    /**
     * Mirrors the last state reported through onConnectionStateChanged; clearSession does not
     * reset it.
     */
    var connState: RtcConnectionState = RtcConnectionState.NONE
        private set

    /** 音频开启状态 */
    private var audioEnabled: Boolean = true

    /** 视频开启状态 */
    private var videoEnabled: Boolean = true

    /**
     * 摄像头开启
     * @param isEnable 是否开启
     */
    fun enableVideo(isEnable: Boolean) {
        // Returns early only when the current role is not ANCHOR and the value is unchanged; an
        // anchor always reaches the engine, and a non-anchor still does when the value flips.
        // Example: audience with videoEnabled=true calling enableVideo(true) returns, while
        // enableVideo(false) disables video and emits an event.
        if (clientRole != RtcRole.ANCHOR && isEnable == videoEnabled) {
            KLog.logInfo(RTC_TAG) { "${clientRole?.describe()}($joinedUid) 已开启视频或不是主播" }
            return
        }
        if (isEnable) {
            rtcEngine?.enableVideo()
        } else{
            rtcEngine?.disableVideo()
        }
        emitRtcEvent(RtcEvent.VideoEnableEvent(isEnable))
        KLog.logInfo(RTC_TAG) { "${if (isEnable) "开启" else "关闭"}视频 主播($joinedUid)" }
        // The flag is stored after the event is queued; it starts true to match the enableVideo
        // call made in initEngine.
        videoEnabled = isEnable
    }

    /**
     * Local Audio 静音/取消静音
     *
     * 停止/开始 发布本地音频流。
     * @param isMute true:静音 false:取消静音
     */
    fun muteLocalAudio(isMute: Boolean) {
        KLog.logInfo(RTC_TAG, "Local Audio isMute: $isMute")
        // Only stops or resumes publishing; audioEnabled is left untouched and no RtcEvent is
        // emitted.
        rtcEngine?.muteLocalAudioStream(isMute)
    }

    /**
     * Local Video 停止/开始 发布本地视频流。
     * @param isMute true:停止发布本地视频流 false:开始发布本地视频流。
     */
    fun muteLocalVideo(isMute: Boolean) {
        KLog.logInfo(RTC_TAG, "Local Video isMute: $isMute")
        rtcEngine?.muteLocalVideoStream(isMute)
    }

    /**
     * 停止/开始 接收指定远端用户的视频流。
     * @param uid 用户ID
     * @param isMute true:停止接收 false:开始接收
     */
    fun muteRemoteVideo(uid: Int, isMute: Boolean) {
        KLog.logInfo(RTC_TAG, "uid: $uid isMute: $isMute")
        rtcEngine?.muteRemoteVideoStream(uid, isMute)
    }

    /**
     * 停止/开始 接收指定远端用户的音频流。
     * @param uid 用户ID
     * @param isMute true:停止接收 false:开始接收
     */
    fun muteRemoteAudio(uid: Int, isMute: Boolean) {
        KLog.logInfo(RTC_TAG, "uid: $uid isMute: $isMute")
        rtcEngine?.muteRemoteAudioStream(uid, isMute)
    }

    /**
     * 麦克风开启
     * @param isEnable 是否开启
     */
    fun enableAudio(isEnable: Boolean) {
        // Same gate as enableVideo, but on audioEnabled: a non-anchor asking for the state already
        // held is ignored.
        if (clientRole != RtcRole.ANCHOR && isEnable == audioEnabled) {
            KLog.logInfo(RTC_TAG) { "${clientRole?.describe()}($joinedUid) 已开启音频或不是主播" }
            return
        }
        if (isEnable) {
            rtcEngine?.enableAudio()
        } else {
            rtcEngine?.disableAudio()
        }
        emitRtcEvent(RtcEvent.AudioEnableEvent(isEnable))
        KLog.logInfo(RTC_TAG) { "${if (isEnable) "开启" else "关闭"}音频 主播($joinedUid) " }
        audioEnabled = isEnable
    }

    fun renewToken(token: String) {
        KLog.logInfo(RTC_TAG, "renewToken")
        // The new token goes straight to the engine; the token field is not updated.
        rtcEngine?.renewToken(token)
    }

    private fun updateConnState(state: RtcConnectionState) {
        // The field is assigned before the event is queued, so a collector reading connState on
        // receipt sees the new value.
        connState = state
        KLog.logInfo(RTC_TAG) { "通道连接状态改变: $connState" }
        emitRtcEvent(RtcEvent.ConnectionEvent(state))
    }

    /**
     * True from the moment switchRoleAndJoin assigns joinedUid, before the SDK confirms the join.
     */
    fun isJoined() = joinedUid != null

    fun isRemoteUser(uid: Int) = remoteUids.contains(uid)

    /**
     * Runs from init with the application context; any exception is only logged, so the engine may
     * be null or only partly configured afterwards.
     */
    fun initEngine(mContext: Context) {
        try {
            val config = RtcEngineConfig()
            //设置AppId
            config.mAppId = RuntimeParametersUtil.agoraAppId
            //设置上下文
            config.mContext = mContext
            // rtcEventHandler is initialised before this runs because its property initializer
            // sits above the init block; moving init above it would register null.
            config.mEventHandler = rtcEventHandler
            //设置Agora SDK日志路径
            val logConfig = RtcEngineConfig.LogConfig()
            logConfig.filePath = Log2FileManager.getLogDir() + File.separator + "agora.log"
            // 2 * 1024 = 2048 is handed to the SDK's log file size as is.
            logConfig.fileSize = 2 * 1024
            logConfig.level = if (KLog.isEnabled()) 2063 else 15
            config.mLogConfig = logConfig
            rtcEngine = RtcEngine.create(config)

            // A non-live object uses the communication profile, and switchRoleAndJoin then forces
            // every join to ANCHOR.
            rtcEngine?.setChannelProfile(if(isLiveBroadcast) Constants.CHANNEL_PROFILE_LIVE_BROADCASTING else Constants.CHANNEL_PROFILE_COMMUNICATION)

            //开启音频
            rtcEngine?.enableAudio()
            //开启视频模块
            rtcEngine?.enableVideo()

            //设置视频的编码属性
            val configuration = VideoEncoderConfiguration()
            configuration.dimensions = videoDimensions
            configuration.frameRate = frameRate.value
            configuration.bitrate = 0
            // Encoding stays portrait regardless of device rotation; dimensions and frame rate
            // come from the constructor.
            configuration.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            rtcEngine?.setVideoEncoderConfiguration(configuration)
        } catch (e: Exception) {
            KLog.logError(RTC_TAG, e.stackTraceToString())
        }
    }

    private fun emitRtcEvent(event: RtcEvent) {
        // Each event gets its own coroutine, so SDK callbacks and public methods never suspend on
        // a full buffer.
        viewModelScope.launch {
            sharedEvents.emit(event)
        }
    }

    override fun markCleared() {
        super.markCleared()
        KLog.logInfo(RTC_TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Session fields are cleared before the static destroy releases the engine created in
        // initEngine.
        clearSession()
        RtcEngine.destroy()
        KLog.logInfo(RTC_TAG, "onDestroy")
    }

    private fun clearSession() {
        // Only session identity is reset; connState, audioEnabled and videoEnabled keep their last
        // values.
        joinedUid = null
        channelName = null
        token = null
        clientRole = null
        remoteUids.clear()
    }

    fun leaveChannel() {
        KLog.logInfo(RTC_TAG, "用户($joinedUid),调用leaveChannel")
        // No state changes here; joinedUid and the rest are cleared only when onLeaveChannel
        // arrives.
        rtcEngine?.leaveChannel()
    }

    private val rtcEventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {

        override fun onLocalAudioStateChanged(state: Int, error: Int) {
            super.onLocalAudioStateChanged(state, error)
            // The label is only used in the log line; codes outside 0–3 log an empty label, and
            // the raw state and error still go out in the event.
            val status = when (state) {
                3 -> {
                    "启动失败"
                }
                0 -> {
                    "初始状态"
                }
                2 -> {
                    "首帧编码成功"
                }
                1 -> {
                    "采集设备启动成功"
                }
                else -> {
                    ""
                }
            }
            KLog.logInfo(RTC_TAG, "本地音频状态发生改变 $status[$state] error:$error")
            emitRtcEvent(RtcEvent.AudioStateEvent(state, error))
        }
        override fun onLocalVideoStateChanged(state: Int, error: Int) {
            // Same label mapping as for audio; the event carries the raw codes.
            val status = when (state) {
                3 -> {
                    "启动失败"
                }
                0 -> {
                    "初始状态"
                }
                2 -> {
                    "首帧编码成功"
                }
                1 -> {
                    "采集设备启动成功"
                }
                else -> {
                    ""
                }
            }
            KLog.logInfo(RTC_TAG, "本地视频状态发生改变 $status[$state] error:$error")
            emitRtcEvent(RtcEvent.VideoStateEvent(state, error))
        }

        override fun onRemoteSubscribeFallbackToAudioOnly(remoteUid: Int, isFallbackOrRecover: Boolean) {
            super.onRemoteSubscribeFallbackToAudioOnly(remoteUid, isFallbackOrRecover)
            KLog.logInfo(RTC_TAG, "onRemoteSubscribeFallbackToAudioOnly: $remoteUid")
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            KLog.logInfo(RTC_TAG, "onRemoteVideoStateChanged: $uid $state $reason $elapsed")
        }

        override fun onRemoteVideoStats(stats: RemoteVideoStats?) {
            super.onRemoteVideoStats(stats)
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            // Captured before updateConnState overwrites connState, so the log shows the
            // transition.
            val oldState = connState
            val newState = RtcConnectionState.fromState(state)
            KLog.logInfo(RTC_TAG) { "通道连接状态改变：oldState:${oldState.stateName()} newState:${newState.stateName()} stateCode:$state reason:$reason" }
            updateConnState(newState)
        }

        /**
         * 错误回调
         * @param err Int
         */
        override fun onError(err: Int) {
            super.onError(err)
            KLog.logError(RTC_TAG, "SDK上报的错误: err: $err")
            emitRtcEvent(RtcEvent.ErrorEvent(err))
        }

        /**
         * 用户加入频道回调
         * @param channel 频道
         * @param uid 用户ID
         * @param elapsed Int
         */
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            // Replaces the uid stored by switchRoleAndJoin with the one the SDK reports; no
            // RtcEvent is emitted for a successful join.
            channelName = channel
            joinedUid = uid
            KLog.logInfo(RTC_TAG, "用户($uid)加入频道($channel)")
        }

        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
            super.onClientRoleChanged(oldRole, newRole)
            val oRole = RtcRole.fromRole(oldRole)
            val nRole = RtcRole.fromRole(newRole)
            // Unrecognised new role codes are ignored entirely, leaving clientRole and remoteUids
            // unchanged.
            if (nRole != null) {
                viewModelScope.launch {
                    // clientRole is set at once, but remoteUids is updated 500 ms later; joinedUid
                    // is re-read after the delay, so if the session was cleared meanwhile nothing
                    // is added or removed.
                    delay(500)
                    if (joinedUid != null) {
                        if (nRole.isHost()) {
                            remoteUids.add(joinedUid!!)
                        } else {
                            remoteUids.remove(joinedUid)
                        }
                    }
                    KLog.logInfo(RTC_TAG, "用户($joinedUid)角色改变 ${oRole?.describe()} -> ${nRole.describe()}   主播列表$remoteUids")
                }
                clientRole = nRole
            }
        }

        override fun onLeaveChannel(stats: RtcStats?) {
            super.onLeaveChannel(stats)
            KLog.logInfo(RTC_TAG, "用户($joinedUid)离开频道($channelName) 总时长：${stats?.totalDuration}")
            // This is the only place a channel leave resets joinedUid, channelName, clientRole and
            // remoteUids.
            clearSession()
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            // Removing a uid that was never added is a no-op, but the offline event is still
            // emitted.
            remoteUids.remove(uid)
            KLog.logInfo(RTC_TAG, "主播($uid)离开频道   主播列表$remoteUids")
            emitRtcEvent(RtcEvent.RemoteAnchorEvent(uid, false))
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            remoteUids.add(uid)
            KLog.logInfo(RTC_TAG, "主播($uid)加入频道   主播列表$remoteUids")
            emitRtcEvent(RtcEvent.RemoteAnchorEvent(uid, true))
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            super.onUserMuteVideo(uid, muted)
            emitRtcEvent(RtcEvent.RemoteVideoMutedEvent(uid, muted))
        }

    }

    init {
        // Runs after all property initializers above, including rtcEventHandler and sharedEvents.
        initEngine(AppContextHolder.context)
    }

    companion object {
        private const val RTC_TAG = "RtcManager"
    }

    /**
     * 以观众角色加入频道。
     */
    fun joinChannel(token: String, uid: Int, channelName: String, extraOption: String = "") {
        // Audience joins never attach a local view; a non-live object still turns this into an
        // ANCHOR join.
        switchRoleAndJoin(RtcRole.AUDIENCE, token, uid, channelName, null, extraOption, true)
    }

    /**
     * 以主播角色加入频道。
     *
     * @param videoSource 自定义视频推流采集器（角色为主播时使用）。
     */
    fun setVideoSourceAndJoin(
        videoSource: IVideoSource,
        token: String,
        uid: Int,
        channelName: String,
        extraOption: String = "",
        isMediaOverlay: Boolean? = true
    ) {
        // The custom source is handed to the engine before the role switch and join.
        rtcEngine?.setVideoSource(videoSource)
        switchRoleAndJoin(RtcRole.ANCHOR, token, uid, channelName, null, extraOption, isMediaOverlay)
    }

    /**
     * 以主播角色加入频道。
     *
     * @param container 本地视图容器（角色为主播时使用）。
     */
    fun joinWithView(container: ViewGroup, token: String, uid: Int, channelName: String, extraOption: String = "") {
        // Cleared first so the renderer added in switchRoleAndJoin is the container's only child.
        container.removeAllViews()
        switchRoleAndJoin(RtcRole.ANCHOR, token, uid, channelName, container, extraOption, true)
    }

    /**
     * 切换角色并加入频道。
     * @param role 角色。
     * @param container 本地视图容器（角色为主播时使用）。
     */
    fun switchRoleAndJoin(role: RtcRole,
                          token: String,
                          uid: Int,
                          channelName: String,
                          container: ViewGroup?,
                          extraOption: String = "",
                          isMediaOverlay: Boolean? = true) {
        var tempRole = role

        // Call mode has no audience, so any requested role becomes ANCHOR.
        if(!isLiveBroadcast){
            // 语音、视频通话模式
            tempRole = RtcRole.ANCHOR
        }

        KLog.logInfo(RTC_TAG,
            "用户($uid)${if (isJoined()) "在" else "不在"}直播间，要切换到${tempRole.describe()}")

        if (isJoined()) {
            // An already joined user keeps its channel; only the token is renewed and the role
            // switched below, with no second joinChannel.
            renewToken(token)
        }

        if (tempRole == RtcRole.ANCHOR) {
            // The gates in enableAudio/enableVideo test the current clientRole, not tempRole.
            // Example: first join with both flags still true has clientRole null, so both calls
            // return early without touching the engine or emitting events.
            enableAudio(true)
            enableVideo(true)
        }

        rtcEngine?.setClientRole(tempRole.value)

        if (tempRole == RtcRole.ANCHOR) {
            if (container != null) {
                // A fresh renderer is added on every anchor join with a container; setupLocalVideo
                // binds it to the local stream.
                val surfaceView = RtcEngine.CreateRendererView(container.context.applicationContext)
                if (isMediaOverlay != null) {
                    surfaceView.setZOrderMediaOverlay(isMediaOverlay)
                }
                container.addView(surfaceView)
                //设置本地的渲染视图属性
                rtcEngine?.setupLocalVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0))
            }
            KLog.logWarn(RTC_TAG,
                "以${tempRole.describe()}角色加入频道，${if (container == null) "需自行渲染" else "声网渲染"}")
        }
        if (!isJoined()) {
            // Assigned before joinChannel; a non-zero result, or null when the engine is missing,
            // resets it so isJoined() stays false. The log line below is written in both cases.
            joinedUid = uid
            val joinResult = rtcEngine?.joinChannel(token, channelName, extraOption, joinedUid!!)
            if (joinResult != 0) {
                joinedUid = null
            }
            KLog.logInfo(RTC_TAG, "用户($uid)加入频道($channelName)")
        }
    }

    /**
     * 创建远端渲染视图。
     *
     * @param container 远端视图容器。
     */
    fun createRemoteView(isJoin: Boolean, uid: Int, container: ViewGroup, isMediaOverlay: Boolean? = null): SurfaceView? {
        // Without a join flag or with uid -1 the container is emptied and null is returned.
        // Otherwise a new renderer replaces any existing child, and the setupRemoteVideo result is
        // only logged, so the view is added even if binding failed.
        if (isJoin && uid != -1) {
            KLog.logInfo(RTC_TAG, "isJoin:${isJoin} uid:${uid} container:${container}")
            if (container.childCount >= 1) {
                container.removeAllViews()
            }
            val surfaceView = RtcEngine.CreateRendererView(container.context.applicationContext)
            if (isMediaOverlay != null) {
                surfaceView.setZOrderMediaOverlay(isMediaOverlay)
            }
            val setuped = rtcEngine?.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid))
            KLog.logInfo(RTC_TAG, "setupRemoteVideo result:$setuped")
            container.removeAllViews()
            container.addView(surfaceView)
            return surfaceView
        }
        container.removeAllViews()
        return null
    }

}
