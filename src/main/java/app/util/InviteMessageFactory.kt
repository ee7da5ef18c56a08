/*
 * Turns a message bean into a chat-room TextMessage. Each public method fills its own bean's
 * fields, then build stamps the type code, sender and receiver on it and serializes it with the
 * shared Gson as the message text. The two chat variants have no receiver; the other methods take
 * sender and receiver from the caller, and the mic request and agreement carry only a bare
 * RYBaseBean.
 */
package app.util

import app.basic.toast.GsonProvider
import app.qrcode.UserInfoUtils
import com.app.business.user.QueryUserResponseBean
import com.mitezo.blind.date.bean.rongyun.RYAppointChatMessageBean
import com.mitezo.blind.date.bean.rongyun.RYBaseBean
import com.mitezo.blind.date.bean.rongyun.RYChatMessageBean
import com.mitezo.blind.date.bean.rongyun.RYInviteOnMicMessageBean
import com.mitezo.blind.date.bean.rongyun.RYTurnToPrivateMessageBean
import io.rong.message.TextMessage

/**
 * 直播间聊天室消息：文本消息的内容为消息实体的JSON（type 1 聊天、2 指定接收者、205 转专属、209 邀请上麦），
 * 发送者为当前用户
 */
object InviteMessageFactory {

    /** 聊天消息 */
    fun getRYTextMessage(text: String): TextMessage {
        val bean = RYChatMessageBean()
        bean.text = text
        return build(bean, 1, UserInfoUtils.copyBasicInfo(), null)
    }

    /** 只有receiverList中的用户展示的消息 */
    fun getRYAppointTextMessage(text: String, receiverList: List<String>): TextMessage {
        val bean = RYAppointChatMessageBean()
        bean.text = text
        bean.receiverList = receiverList
        return build(bean, 2, UserInfoUtils.copyBasicInfo(), null)
    }

    /** 转专属邀请（agree 为 1 表示同意）及其回复 */
    fun getRYTurnToPrivateNotice(
        sender: QueryUserResponseBean?, receiver: QueryUserResponseBean?, agree: Int
    ): TextMessage {
        val bean = RYTurnToPrivateMessageBean()
        // Any value other than 1 counts as refusal: agree 0 or 2 both give isAgree false.
        bean.isAgree = agree == 1
        return build(bean, 205, sender, receiver)
    }

    /** 邀请上麦：邀请receiver，或isInviteAll为1时邀请inviteGender性别的全部用户 */
    fun getRYInviteOnMicMessage(
        sender: QueryUserResponseBean?, receiver: QueryUserResponseBean?, isInviteAll: Int, inviteGender: Int
    ): TextMessage {
        val bean = RYInviteOnMicMessageBean()
        bean.isInviteAll = isInviteAll
        bean.inviteGender = inviteGender
        return build(bean, 209, sender, receiver)
    }

    /** 申请上麦（type 500，发给主播） */
    fun getApplyMicMessage(sender: QueryUserResponseBean?, receiver: QueryUserResponseBean?): TextMessage =
        build(RYBaseBean(), 500, sender, receiver)

    /** 主播同意上麦申请（type 501，发给申请者） */
    fun getAnchorAgreeApplyMicMessage(sender: QueryUserResponseBean?, receiver: QueryUserResponseBean?): TextMessage =
        build(RYBaseBean(), 501, sender, receiver)

    private fun build(
        bean: RYBaseBean, type: Int, sender: QueryUserResponseBean?, receiver: QueryUserResponseBean?
    ): TextMessage {
        // type, sender and receiver are written onto the bean passed in, so each call needs its
        // own bean. Serialization comes after, so the JSON carries all three.
        bean.type = type
        bean.sender = sender
        bean.receiver = receiver
        return TextMessage.obtain(GsonProvider.gson.toJson(bean))
    }
}
