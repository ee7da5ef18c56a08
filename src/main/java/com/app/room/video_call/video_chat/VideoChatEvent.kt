/*
 * Sealed set of events for the video call screen. Objects signal call progress and outcomes, while
 * the data classes carry a gift message or a FaceUnity renderer.
 */
package com.app.room.video_call.video_chat

import app.base2.BaseMarker
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean
import com.faceunity.nama.FURenderer

sealed class VideoChatEvent : BaseMarker {

    /**
     * A plain class rather than an object, so each instance is distinct and has no value equality.
     */
    class UpdatedRoomData : VideoChatEvent()

    object Calling : VideoChatEvent()

    object Videoing : VideoChatEvent()

    object Finish : VideoChatEvent()

    object NoAnswer : VideoChatEvent()

    object Rejected : VideoChatEvent()

    object Canceled : VideoChatEvent()

    object Interrupted : VideoChatEvent()

    object CallingTimeout : VideoChatEvent()

    data class Gift(val giftBean: RYGiftMessageBean) : VideoChatEvent()

    /**
     * The renderer is nullable and mutable after the event is created.
     */
    data class FaceUnityHelperInitSurfaceView(var fuRenderer: FURenderer?) : VideoChatEvent()

    /**
     * 用户加入频道成功
     */
    object RemoteBroadcasterJoined : VideoChatEvent()
}
