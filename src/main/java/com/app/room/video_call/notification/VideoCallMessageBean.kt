/*
 * Holds one video-call notification message with its sender and receiver, and turns a call user's
 * profile into the decoration state that AvatarDecorateView draws. Both the target-user getter and
 * the avatar mapping compare a user's _id with UserInfoUtils.getCurrentId(), so their results
 * depend on the signed-in user.
 */
package com.app.room.video_call.notification

import android.text.TextUtils
import app.base2.BaseMarker
import app.qrcode.UserInfoUtils
import com.app.business.user.QueryUserResponseBean
import com.app.user.view.AvatarDecorateView

data class VideoCallMessageBean(
    var status: Int = 0,
    val call_id: String,
    val sender: VideoCallUserBean? = null,
    val receiver: VideoCallUserBean? = null,
    var call_seconds: String,
    var force: Boolean? = null,
    var reason: String? = null,
) : BaseMarker {


    data class VideoCallUserBean(
        val _id: String,
        val profile: QueryUserResponseBean.Profile,
        val one2one: QueryUserResponseBean.One2One?,
        var secure: QueryUserResponseBean.Secure = QueryUserResponseBean.Secure()
    ) : BaseMarker


    // The other party of the call, seen from the current user
    val targetUser: VideoCallUserBean?
        get() = if (sender?._id == UserInfoUtils.getCurrentId()) {
            // If the sender's id equals the current id, the receiver is returned; for any other
            // sender id the sender itself is returned.
            receiver
        } else sender


    companion object {

        /**
         * Declared inside the companion, so callers need the companion in scope or an import to
         * use this extension.
         */
        fun VideoCallUserBean.toAvatarDecorateState() : AvatarDecorateView.AvatarDecorate {
            val isCurrentUser = this@toAvatarDecorateState._id == UserInfoUtils.getCurrentId()
            // A non-empty activityAvatar takes priority over the avatar pack for both the flag and
            // the URL below.
            val isSelectedAvatar = !TextUtils.isEmpty(this.profile.activityAvatar)
            return AvatarDecorateView.AvatarDecorate(
                isCurrentUser,
                false,
                false,
                false,
                isExistDecorate = (this.profile.avatarPack?.isHasAvatarDecorate() ?: false) || isSelectedAvatar,
                urlDecorate = if (isSelectedAvatar) {
                    // Example: activityAvatar set means a decoration exists and its URL is used;
                    // otherwise the pack's imageUrl is used, falling back to an empty string.
                    this.profile.activityAvatar ?: ""
                } else {
                    this.profile.avatarPack?.imageUrl ?: ""
                }
            )
        }
    }
}
