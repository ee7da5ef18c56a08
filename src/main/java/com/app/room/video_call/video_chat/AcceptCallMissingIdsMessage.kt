/*
 * Returns a fixed message naming callId and toUserId as null.
 */
package com.app.room.video_call.video_chat

private object AcceptCallMissingIdsMessage : () -> String {

    override fun invoke(): String = "callId or toUserId=null"
}
