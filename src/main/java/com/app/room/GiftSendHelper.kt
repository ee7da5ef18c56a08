package com.app.room

import androidx.fragment.app.FragmentActivity
import com.app.business.user.QueryUserResponseBean
import com.app.room.three.gift.GiftPanelDialog

/**
 * 房间、视频通话与私聊里的送礼入口：记下房间与麦位上的用户，点击送礼时打开礼物面板，
 * 面板里点头像时交给页面展示用户资料
 */
class GiftSendHelper(
    activity: FragmentActivity?,
    private val onUserClick: ((QueryUserResponseBean) -> Unit)? = null
) {
    private var activity: FragmentActivity? = activity
    private var isSpecialRoom = false
    private var isOwner = false
    private var roomId: String? = null
    private var femaleId: String? = null
    private var mediumId: String? = null
    private var giftInfo: GiftSendInfo? = null

    /**
     * 麦位上的男嘉宾、女嘉宾与红娘
     */
    interface GiftSendInfo {
        fun getMaleId(): String?
        fun getFemaleId(): String?
        fun getMediumId(): String?
    }

    fun setSpecialRoom(isSpecialRoom: Boolean) {
        this.isSpecialRoom = isSpecialRoom
    }

    fun setOwnerFlag(isOwner: Boolean) {
        this.isOwner = isOwner
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    fun setFemaleId(femaleId: String?) {
        this.femaleId = femaleId
    }

    fun setMediumId(mediumId: String?) {
        this.mediumId = mediumId
    }

    fun setGiftInfo(giftInfo: GiftSendInfo?) {
        this.giftInfo = giftInfo
    }

    /**
     * 打开礼物面板，送给receiver；页面已关闭时不做任何事
     */
    fun onGiftClick(rechargeSource: Int, receiver: QueryUserResponseBean?, panelHeight: () -> Int) {
        val host = activity ?: return
        if (host.isFinishing) return
        val dialog = GiftPanelDialog.newInstance(rechargeSource)
        dialog.roomId = roomId ?: mediumId
        dialog.sourceId = giftInfo?.getMediumId() ?: mediumId
        dialog.recipientLocked = !isSpecialRoom
        dialog.receiver = receiver
        dialog.targetUserId = receiver?._id ?: femaleId
        dialog.show(host.supportFragmentManager, "giftPanel")
    }

    /**
     * 面板里点击了用户头像
     */
    fun onUserClick(user: QueryUserResponseBean) {
        onUserClick?.invoke(user)
    }

    fun clearActivity() {
        activity = null
    }
}
