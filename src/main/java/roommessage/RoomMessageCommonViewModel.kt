/*
 * Turns one room chat message into bindable display state for a list row. It resolves the sender,
 * which is the current user for a self-enter message, and from that sender and the message type
 * derives nickname styling, badge visibilities and message text. Rank display depends on shared
 * list state: the sender's position in logic.recentMessages is read at construction. It is read
 * again in onBindFinished, which pushes the new rank through the observable fields.
 */
package roommessage

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ObservableField
import app.basic.toast.AppContextHolder
import app.databinding2.AvatarDecorateBinding
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.spans.toVisibility
import app.util.DensityUtil
import com.app.business.user.QueryUserResponseBean
import com.app.room.message_list.RoomMessageListBLogic
import com.app.room.message_list.RoomMessageType
import com.app.user.view.AvatarDecorateView
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import roomtype.UserRoleKeys

class RoomMessageCommonViewModel(
    baseViewModel: BaseViewModel,
    val logic: RoomMessageListBLogic,
    val roomMessage: RoomMessageType,
    private val onItemClickListener: OnAvatarClickListener? = null,
) : VHModel(baseViewModel) {


    /**
     * Reads sender only at click time, after construction has finished, so declaring this object
     * before sender works. A click does nothing when no listener was passed.
     */
    val clickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            onItemClickListener?.onAvatarClick(sender)
        }
    }

    /**
     * Must stay above sender: property initializers run top to bottom, and sender reads this flag.
     */
    private val isEnterMessage = roomMessage.type == RoomMessageType.TYPE_SELF_ENTER

    /**
     * 真实发消息用户
     */
    private val sender = if (isEnterMessage) {
        UserInfoUtils.getCurrentUser()
    } else {
        roomMessage.sender
    }


    //是否是vip
    private val isSenderVip = UserInfoUtils.isVipValid(sender)
    private val isSenderSpecial = UserInfoUtils.isTypeTwo(sender)
    private val isNickHighlighted = UserInfoUtils.isMale(sender)

    /**
     * 头像地址
     */
    val avatarUrl = ObservableField(sender.profile.avatar.url)

    val avatarView = AvatarDecorateView.fromQueryUser(roomMessage.sender).apply {
        this.isLive = false
        this.isOnline = false
    }
    /**
     * 是否显示头像边框
     */
    val avatarBorderVisibility = sender.secure.haveAvatarBorder().toVisibility()

    //消息中显示的昵称文本
    val nickTextSb: SpannableStringBuilder
        get() {
            val builder = SpannableStringBuilder()
            // A null nick returns the empty builder, so no span is ever set on an empty range.
            val nick = sender.profile.nick ?: return builder
            builder.append(nick)
            // 男的蓝色，女的红色
            builder.setSpan(ForegroundColorSpan(
                if (isNickHighlighted) Color.parseColor("#49D2FF") else Color.parseColor(
                    "#FF5073"
                )
            ), 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // 文字大小
            builder.setSpan(AbsoluteSizeSpan(
                DensityUtil.sp2px(AppContextHolder.context, 14f)
            ), 0, nick.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return builder
        }

    /**
     * 是否是前三位
     */
    private var rankIndex = logic.recentMessages.indexOf(roomMessage.sender?._id ?: "")
    /**
     * rankIndex is the sender id's position in logic.recentMessages, looked up as the empty string
     * when the message has no sender. The badge shows only in a MANAGER room with a found index.
     */
    val rankVisible = ObservableField((logic.roomType == UserRoleKeys.MessageRoleKeys.MANAGER && rankIndex != -1).toVisibility())
    /**
     * Indexes 0 and 1 pick the first two icons. Any other value, such as 2 or 7, picks icon_rank3.
     * -1 also lands here, but the badge is then hidden.
     */
    val rankIcon = ObservableField<Int>(
        when(rankIndex) {
            0 -> R.drawable.icon_rank1
            1 -> R.drawable.icon_rank2
            else -> R.drawable.icon_rank3
        }
    )

    /**
     * 装备开关
     */
    val decorVisibility = isSenderVip.toVisibility()

    /**
     * 贵族标识
     */
    val nobleBadgeVisibility = (logic.roomType == UserRoleKeys.Noble.NOBLE && isSenderSpecial).toVisibility()

    /**
     * 主持角色
     */
    val managerVisibility = (logic.roomType == UserRoleKeys.MessageRoleKeys.MANAGER && logic.currentText == sender._id).toVisibility()

    val messageText: CharSequence
        get() {
            // Recomputed on every read; any type not listed falls back to the generic entry
            // greeting.
            return when (roomMessage.type) {
                RoomMessageType.TYPE_SELF_ENTER -> {
                    "你进入了直播间，欢迎"
                }
                RoomMessageType.TYPE_GIFT -> {
                    // Example: receiver nick A, count 3 and gift Rose give the prefix "送给 A " of
                    // length 5. The colour span then runs from 5 to the end and covers only
                    // 3个Rose.
                    val str = "送给 ${roomMessage.receiver.profile.nick} "
                    SpannableStringBuilder().also {
                        it.append(str).append("${roomMessage.giftCount}个").append(roomMessage.gift.name)
                        // 礼物数量和名称高亮
                        it.setSpan(ForegroundColorSpan(Color.parseColor("#FECB3D")), str.length, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                RoomMessageType.TYPE_MESSAGE -> {
                    // Null and empty messages both render as an empty string.
                    if (roomMessage.message.isNullOrEmpty()) {
                        ""
                    } else {
                        roomMessage.message
                    }
                }
                else -> {
                    "进入直播间，欢迎"
                }
            }
        }

    override fun getBindingVariableId() = 22

    override fun getLayoutResId() = R.layout.item_room_message_type_common


    /**
     * Receives the resolved sender, which is the current user for a self-enter message.
     */
    interface OnAvatarClickListener {
        fun onAvatarClick(user : QueryUserResponseBean)
    }

    override fun onBindFinished() {
        super.onBindFinished()
        // Refreshes rank only for AvatarDecorateBinding rows in a MANAGER room. Re-reading
        // recentMessages lets a rebound row show the sender's current position. Setting the
        // observable fields updates the bound views without another bind.
        if (binding is AvatarDecorateBinding) {
            (binding as AvatarDecorateBinding).apply {
                if (logic.roomType == UserRoleKeys.MessageRoleKeys.MANAGER) {
                    val data = logic.recentMessages
                    rankIndex = data.indexOf(roomMessage.sender?._id ?: "")
                    rankVisible.set((rankIndex != -1).toVisibility())
                    rankIcon.set(
                        when(rankIndex) {
                            0 -> R.drawable.icon_rank1
                            1 -> R.drawable.icon_rank2
                            else -> R.drawable.icon_rank3
                        }
                    )
                }
            }
        }
    }
}
