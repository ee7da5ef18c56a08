/*
 * A callback that discards join-room network results, for callers that do not need the outcome.
 */
package com.app.room.three

import com.app.room.JoinRoomBean
import com.basic.network.NetworkResult

// 视频错误：忽略返回结果
val JoinRoomResultIgnored: (NetworkResult<JoinRoomBean>) -> Unit =
    object : (NetworkResult<JoinRoomBean>) -> Unit {
        override fun invoke(p1: NetworkResult<JoinRoomBean>) {}
    }
