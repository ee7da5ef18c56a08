/*
 * Collects the RTC view model's event flow for as long as the calling coroutine runs, and turns
 * each event into changes on the video chat view model or the UI. A forced leave ends the call. A
 * remote anchor joining stops the call music, mutes that uid's audio and requests call data. Video
 * state and enable events update the local video state. Error 1002 offers a leave-or-rejoin dialog
 * on the top activity. Events are handled one at a time, in order.
 */
package com.app.room.video_call.video_chat

import androidx.fragment.app.FragmentActivity
import com.app.room.RoomDialogRepo
import com.app.sdk.agora.RtcViewModel
import com.basic.PageManager
import com.basic.media.MediaPlayUtils
import com.basic.util.KLog
import app.dialog2.DismissAllStrategy
import app.dialog2.dismissWith
import kotlinx.coroutines.flow.collect
import rtc.RtcConnectionState
import rtc.RtcEvent

internal suspend fun observeRtcEventsBody(
    rtcVM: RtcViewModel,
    vm: VideoChatVM,
) {
    rtcVM.eventFlow.collect { event ->
        when (event) {
            // 频道事件
            is RtcEvent.ConnectionEvent -> {
                // A forced leave sets Finish on the call event holder and then schedules a delayed
                // toast. A FAILED connection is only logged and changes no state.
                if (event.conn == RtcConnectionState.FORCED_LEAVE) {
                    KLog.logDebug("VideoChatVM", "被强制离开房间")
                    vm.callEvent.set(VideoChatEvent.Finish)
                    RoomDialogRepo.showToastDelayed("您已被移出专属视频")
                } else if (event.conn == RtcConnectionState.FAILED) {
                    KLog.logDebug("VideoChatVM", "RTC通道彻底断开")
                }
            }

            // 远端进入频道
            is RtcEvent.RemoteAnchorEvent -> if (event.isJoin) {
                MediaPlayUtils.stopCallMusic()
                // The joining uid's audio is muted before call data is requested, and the callback
                // receives both the event and vm.
                rtcVM.muteRemoteAudio(event.uid, true)
                vm.requestCallData(RemoteAnchorJoinedCallback(event, vm))
            }

            // 音频
            is RtcEvent.AudioEnableEvent -> {
                KLog.logInfo("VideoChatVM", "audio event: ${event.enable}")
            }

            // 视频状态
            is RtcEvent.VideoStateEvent -> {
                KLog.logInfo("VideoChatVM", "video event: ${event.state}-${event.error}")
                // This handler suspends, so the collector does not take the next event until
                // handleCallEventSuspend returns.
                vm.handleCallEventSuspend(event)
            }

            // 视频启用
            is RtcEvent.VideoEnableEvent -> {
                // The flag is the inverse of enable. For example, enable = false sets isVideoOff
                // to true, which is then pushed to RTC and applied to the local surface.
                vm.isVideoOff = !event.enable
                vm.syncVideoOffToRtc()
                vm.updateLocalSurfaceVisibility()
            }

            // 远端视频静音
            is RtcEvent.RemoteVideoMutedEvent -> {
                KLog.logInfo("VideoChatVM", "remote video muted event")
                vm.isCallActive = event.muted
            }

            // 错误事件
            is RtcEvent.ErrorEvent -> {
                KLog.logInfo("VideoChatVM", "error event: ${event.error}")
                if (event.error == 1002) {
                    // If no FragmentActivity is on top, return@collect drops only this event and
                    // collection goes on.
                    val atvUI = PageManager.getTopActivity() as? FragmentActivity ?: return@collect
                    RoomDialogRepo.buildConfirmDialog(
                        content = "加入专属视频失败，请重新加入",
                        textCancel = "离开",
                        textConfirm = "再次加入",
                        clickCancel = CloseRoomOnDialogConfirm,
                        clickConfirm = SetupSelfVideoCallback(vm),
                    ).dismissWith(atvUI, DismissAllStrategy)
                }
            }

            // 其它不被处理的事件
            else -> KLog.logInfo("VideoChatVM", "其它rtc event: $event")
        }
    }
}
