/*
 * Renders the room chat feed as a multi-type list with one layout per message type. Notices get
 * plain text. The four sender-based types share a header: avatar, decoration, a coloured nickname
 * with profile summary, and a VIP badge. The message line is then filled by type. Taps on the
 * header, message or avatar all pass the sender to the single OnSenderClickListener set through
 * setListener; with no listener set, taps do nothing.
 */
package app.room.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.fragment.GlideImageEngine
import app.qrcode.UserInfoUtils
import app.util.DensityUtil
import com.app.business.user.QueryUserResponseBean
import com.app.room.message_list.RoomMessageType
import com.app.user.view.AvatarDecorateView
import com.blind.date.pan.xin.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomMessageAdapter(data:MutableList<RoomMessageType>) : BaseMultiItemQuickAdapter<RoomMessageType, BaseViewHolder>(data){

    // item types: 0 notice, 1 self enter, 2 other enter, 3 message, 4 gift
    init {
        addItemType(RoomMessageType.TYPE_NOTICE,R.layout.item_room_message_type_notice)
        addItemType(RoomMessageType.TYPE_SELF_ENTER,R.layout.item_room_message_type_self_enter)
        addItemType(RoomMessageType.TYPE_OTHER_ENTER,R.layout.item_room_message_type_other_enter)
        addItemType(RoomMessageType.TYPE_MESSAGE,R.layout.item_room_message_type_message)
        addItemType(RoomMessageType.TYPE_GIFT,R.layout.item_room_message_type_gift)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(baseViewHolder: BaseViewHolder, roomMessageType: RoomMessageType) {
        // Both start empty so that if reading the profile throws below, the header shows whatever
        // was collected so far.
        var nick = ""
        var nickStyle = ""
        when(baseViewHolder.itemViewType){
            RoomMessageType.TYPE_NOTICE -> baseViewHolder.setText(R.id.item_room_message_type_notice_tv_content,roomMessageType.message)
            RoomMessageType.TYPE_SELF_ENTER,
            RoomMessageType.TYPE_OTHER_ENTER,
            RoomMessageType.TYPE_MESSAGE,
            RoomMessageType.TYPE_GIFT -> {
                // These ids are looked up for all four sender-based types, so each of their
                // layouts must contain them.
                val tvInfo = baseViewHolder.getView<TextView>(R.id.item_room_message_type_other_enter_tv_info)
                val ivAvatar = baseViewHolder.getView<ImageView>(R.id.ivAvatar)
                val avatarDecorateView = baseViewHolder.getView<AvatarDecorateView>(R.id.avatarDecorateView)
                val tvMessage = baseViewHolder.getView<TextView>(R.id.tvMessage)
                // Self-enter rows show the current user, not the message's sender, and that user
                // is also what the click handlers pass on.
                val sender = if (baseViewHolder.itemViewType == RoomMessageType.TYPE_SELF_ENTER) {
                    UserInfoUtils.getCurrentUser()
                } else {
                    roomMessageType.sender
                }
                val isVip = UserInfoUtils.isVipValid(sender)
                val isTypeTwo = UserInfoUtils.isTypeTwo(sender)
                val isMale = UserInfoUtils.isMale(sender)
                try {
                    nick += sender.profile.nick
                    // The summary's VIP flag is false when secure is null; "|" separators are then
                    // turned into spaces.
                    nickStyle =  UserInfoUtils.getProfileSummary(sender.profile,sender.secure != null && sender.secure.isVip) + ""
                    nickStyle = nickStyle.replace("|"," ")
                }catch (e:Exception){}
                val spannable = SpannableStringBuilder()
                // Male senders get blue and others pink; the row's selected state is set to the
                // same isMale value.
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(if (isMale) "#49d2ff" else "#ff87f8"))
                baseViewHolder.itemView.isSelected = isMale
                GlideImageEngine.getInstance().loadCenterCropImage(context,sender.profile.avatar.url,ivAvatar)

                val decorateState = AvatarDecorateView.fromQueryUser(sender)
                // Live and online flags are cleared for chat rows whatever the user's actual
                // state.
                decorateState.isLive = false
                decorateState.isOnline = false
                avatarDecorateView?.updateDecorateState(decorateState)
                // 14dp applies to the nickname and 12dp to the rest, both converted to pixels.
                val sizeSpan1 = AbsoluteSizeSpan(DensityUtil.dpToPx(context, 14F))
                val sizeSpan2 = AbsoluteSizeSpan(DensityUtil.dpToPx(context, 12F))
                spannable.append(nick).append(" ")
                    .append(nickStyle)
                // Colour covers the whole text. For nick "Amy" and summary "A B", the text "Amy A
                // B" has length 7: 0–3 is drawn at 14dp, and 3–7 (the space and summary) at 12dp.
                spannable.setSpan(foregroundColorSpan,0,spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(sizeSpan1,0,nick.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(sizeSpan2,nick.length,spannable.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tvInfo?.setText(spannable)
                // ivVip is fetched with the non-null getView, so every sender-based layout needs
                // it.
                baseViewHolder.getView<View>(R.id.ivVip).visibility = if (isVip) View.VISIBLE else View.GONE

                when(baseViewHolder.itemViewType){
                    RoomMessageType.TYPE_SELF_ENTER -> tvMessage.setText("你进入了直播间，欢迎")
                    RoomMessageType.TYPE_OTHER_ENTER -> tvMessage.setText(R.string.blind_date_room_chat_welcome)
                    RoomMessageType.TYPE_MESSAGE -> tvMessage.setText(roomMessageType.message)
                    RoomMessageType.TYPE_GIFT ->{
                        val giftSpannable = SpannableStringBuilder()
                        val giftForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#FECB3D"))
                        // For receiver "Bob", count 3 and gift "Rose", the text is "送给 Bob
                        // 3个Rose". giftMessage has length 7, so only "3个Rose" is yellow.
                        val giftMessage = "送给 ${roomMessageType.receiver.profile.nick} "
                        giftSpannable.append(giftMessage)
                            .append("${roomMessageType.giftCount}个")
                            .append(roomMessageType.gift.name)
                        giftSpannable.setSpan(giftForegroundColorSpan,giftMessage.length,giftSpannable.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tvMessage.setText(giftSpannable)
                    }
                }
                // Listeners are reassigned on every bind so that recycled holders capture the
                // current sender.
                tvInfo.setOnClickListener { onInfoClick(this,sender,it) }
                tvMessage.setOnClickListener { onNameClick(this,sender,it) }
                ivAvatar.setOnClickListener { onAvatarClick(this,sender,it) }
            }
        }
    }
    /**
     * Holds at most one listener; setting null stops click delivery.
     */
    private var listener : OnSenderClickListener? = null
    fun setListener(listener: OnSenderClickListener?){
        this.listener = listener
    }

    //点击头像
    private fun onAvatarClick(
        adapter: RoomMessageAdapter,
        bean: QueryUserResponseBean,
        it: View?
    ) {
        listener?.onSenderClick(bean)
    }
    //点击消息
    private fun onNameClick(
        adapter: RoomMessageAdapter,
        bean: QueryUserResponseBean,
        it: View?
    ) {
        listener?.onSenderClick(bean)
    }

    //点击基础信息
    private fun onInfoClick(adapter: RoomMessageAdapter, bean: QueryUserResponseBean, v: View?) {
        listener?.onSenderClick(bean)
    }

    /**
     * One callback serves avatar, message and info taps; each passes the row's sender.
     */
    interface OnSenderClickListener{
        fun onSenderClick(bean: QueryUserResponseBean)
    }

}
