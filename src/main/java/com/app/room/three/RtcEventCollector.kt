/*
 * Routes RTC events into the room view model. Connection states go to its prompt strategy, and a
 * forced leave also finishes the room. A remote anchor is muted and room data is requested again.
 * Video state and video enable events update the view model and the capture helper, and error 1002
 * offers a leave-or-rejoin dialog. All other events are dropped.
 */
package com.app.room.three

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.dialog2.DismissAllStrategy
import app.dialog2.dismissWith
import com.app.room.RoomDialogRepo
import com.app.sdk.agora.RtcViewModel
import com.basic.PageManager
import com.basic.util.KLog
import kotlinx.coroutines.flow.FlowCollector
import rtc.RtcConnectionState
import rtc.RtcEvent

/**
 * RTC事件收集器
 */
class RtcEventCollector(
    private val roomThreeVM: RoomThreeVM,
    private val rtcViewModel: RtcViewModel
) : FlowCollector<RtcEvent> {

    override suspend fun emit(value: RtcEvent) {
        when (value) {
            is RtcEvent.ConnectionEvent -> {
                // Every connection state reaches the prompt strategy before the FORCED_LEAVE and
                // FAILED checks below, and FAILED is only logged.
                roomThreeVM.rtcConnectionPromptStrategy.onConnectionStateChanged(value.conn)
                if (value.conn == RtcConnectionState.FORCED_LEAVE) {
                    KLog.logDebug("RoomVM", "被强制离开房间")
                    roomThreeVM.eventField.set(RoomEvent.Finish)
                    RoomDialogRepo.showToastDelayed("您已被移出房间")
                } else if (value.conn == RtcConnectionState.FAILED) {
                    KLog.logDebug("RoomVM", "RTC通道彻底断开")
                }
            }

            is RtcEvent.RemoteAnchorEvent -> {
                // The anchor is muted by its uid before the room data request is made.
                rtcViewModel.muteRemoteAudio(value.uid, true)
                roomThreeVM.requestRoomData(ObserveRemoteAnchorCallback(value, roomThreeVM))
            }

            is RtcEvent.AudioEnableEvent -> {
            }

            is RtcEvent.VideoStateEvent -> {
                roomThreeVM.onLocalVideoStateChanged(value)
            }

            is RtcEvent.VideoEnableEvent -> {
                roomThreeVM.faceUnityHelper.setCaptureEnabled(value.enable)
            }

            is RtcEvent.ErrorEvent -> {
                // Only error code 1002 is handled; all other codes are ignored.
                if (value.error == 1002) {
                    val topActivity: Activity? = PageManager.getTopActivity()
                    // If there is no top page, or it is not a FragmentActivity, no dialog is
                    // shown.
                    if (topActivity is FragmentActivity) {
                        RoomDialogRepo
                            .buildConfirmDialog(
                                "加入交友房失败，请重新加入", "离开", "再次加入",
                                CloseRoomDialogCallback, ObserveRtcRoleDialogCallback(roomThreeVM)
                            )
                            .dismissWith(topActivity, DismissAllStrategy)
                    }
                }
            }

            else -> {
            }
        }
    }
}
