/*
 * Runs the screen of a video room with three seats: the medium, a male guest and a female guest,
 * whose users are read from roomUIVM.roomThreeVM.roomDataProxy each time an action needs them.
 * RoomThreeActivity.start binds the token and room on the RoomThreeVM instance before launching,
 * so onCreate can read room state at once. Room events arrive through a property callback on
 * eventField, and clicks arrive through two LiveData streams; all three paths lead to dialogs,
 * gift sending, seat refreshes or the chat message list. Listeners and helpers set up in onCreate
 * are released in onDestroy. Every close path goes through the overridden finish, which closes the
 * room before the activity ends.
 */
package com.app.room.three

import addfriend.AddFriendSuccessView
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.banner.BannerIndicatorView
import app.config.ConstantKeys
import app.base.fragment.BaseActivity
import com.app.business.DialogRepo
import com.app.business.im.IMModuleService
import com.app.business.room.RoomBean
import com.app.business.runtime_parameter.AuditManager
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.im.DialogListIM
import com.app.room.AddFriendSuccessBean
import com.app.room.GiftSendHelper
import com.app.room.RoomDialogRepo
import com.app.room.UserInfoBtnClickHelper
import com.app.room.banner.BannerBusinessLogic
import com.app.room.two.input.RoomTwoInputActivity
import com.app.room.manager.TurntableManager
import com.app.room.message_list.RoomMessageType
import com.app.room.three.dialog.RoomActiveUserDialog
import com.app.room.three.dialog.RoomIncomeDialog
import com.app.sdk.bp.BPVideo
import com.app.user.UserManager
import com.app.user.business_logic.UpMicCardNewUserBLogic
import com.app.user.gift.UserEnterBean
import com.app.user.wallet.UserWalletManager
import com.app.user.wallet.pay.new_year_activity.NewYearActivityBLogic
import com.basic.dialog.ListBottomDialog
import com.basic.util.KLog
import com.basic.view.banner.BannerIndicatorLayout
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.network.ApiRepo
import databinding.ActivityRoomThreeBinding
import decoration.MessageItemDecoration
import app.match.dialog.AddWxDialog
import app.match.dialog.UserInfoAdminDialog
import app.match.dialog.UserInfoDialog
import app.match.dialog.WxInfoDialog
import app.basic.event.EventBusMessage
import app.spans.setOnClickBlock
import app.window.setStatusBarDarkTheme
import com.app.room.bean.GetRoomUsersGenderResponseBean
import com.app.room.three.handlerShare as shareToFriends
import app.spans.toVisibility
import app.room.gift.GiftPanelController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.base2.LoadingState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.rongyun.QrCodeSaver
import app.room.adapter.RoomMessageAdapter
import roomtype.BottomBtnType
import roomtype.GiftPosition
import roomtype.RoomClickEvent
import roomtype.UpMicType
import app.room.attribute.GuestStage
import app.room.attribute.RoomOption
import app.room.attribute.RoomRole
import com.mitezo.blind.date.bean.web.RouterBean
import app.basic.toast.ToastUtil
import app.common.ActivityNavigator
import app.qrcode.UserInfoUtils
import io.rong.imlib.model.Message as RongMessage

class RoomThreeActivity : BaseActivity<ActivityRoomThreeBinding>() {

    /**
     * Created near the end of onCreate. Until then it is null and sendGift does nothing, not even
     * its tracking call. onDestroy detaches it with clearActivity.
     */
    private var giftSendHelper: GiftSendHelper? = null
    private var upMicCardLogic: UpMicCardNewUserBLogic? = null
    lateinit var roomUIVM: RoomUIVM
    private var messageAdapter: RoomMessageAdapter? = null
    private var bannerLogic: BannerBusinessLogic? = null
    /**
     * Time in milliseconds when the last heart animation started. playHeartAnimation ignores
     * requests within 3000 ms of it: a start at 10,000 blocks a request at 12,500 (2,500 < 3,000)
     * but allows one at 13,000.
     */
    private var lastHeartAnimTime: Long = 0
    /**
     * Receives user-enter and gift events from roomEventCallback and from initMessageListAdapter.
     * Its queues are started two seconds after onCreate.
     */
    private var giftEffectLogic: GiftPanelController? = null
    private var newYearLogic: NewYearActivityBLogic? = null

    // 未读消息数变化时刷新底部栏
    private val unreadMessageCountBLogic =
        IMModuleService.getInstance().getUnreadMessageCount(true, false, false) {
            // The lambda reads roomUIVM only when it runs, so it depends on onCreate having
            // assigned the lateinit field. onResume refreshes this logic and onDestroy releases
            // it.
            roomUIVM.bottomBarVM.updateUnreadCount(it)
        }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            // Only messages with this what value change the notice text, using msg.obj's toString.
            // Any other message goes straight to the base handler.
            if (101010 == msg.what) {
                roomUIVM.noticeText.set(msg.obj.toString())
            }
            super.handleMessage(msg)
        }
    }

    private val roomEventCallback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Reads the field's current value rather than anything from sender, so each
                // notification acts on the latest event only. Event types not listed fall into the
                // empty else branch.
                when (val event = roomUIVM.roomThreeVM.eventField.get()) {
                    is RoomEvent.UpdatedRoomData -> {
                        roomUIVM.refreshAll()
                    }

                    is RoomEvent.Message -> {
                        addMessage(event.isSelfSend, event.content)
                    }

                    is RoomEvent.UpMicState -> {
                        KLog.logInfo("devhhhh", "RoomEvent.UpMicState 999 " + event.isMale)
                        // Only the seat that changed is redrawn, chosen by event.isMale; the mic
                        // state is then refreshed for the whole room.
                        if (event.isMale) {
                            roomUIVM.refreshMaleSeat()
                        } else {
                            roomUIVM.refreshFemaleSeat()
                        }
                        roomUIVM.refreshMicState()
                    }

                    is RoomEvent.Finish -> {
                        // This is the overridden finish, which only launches a coroutine, so the
                        // log line runs before the room is actually closed.
                        finish()
                        KLog.logDebug("RoomUIVM", "RoomEvent.Finish")
                    }

                    is RoomEvent.NotEnoughMoney -> {
                        // The recharge dialog's action leads to the same wallet recharge dialog as
                        // the bottom-bar recharge button.
                        RoomDialogRepo.showRechargeDialog(this@RoomThreeActivity) {
                            handlerRecharge()
                        }
                    }

                    is RoomEvent.UserEnter -> {
                        giftEffectLogic?.onUserEnter(event.bean)
                    }

                    is RoomEvent.Gift -> {
                        giftEffectLogic?.onGiftMessage(event.giftBean)
                    }

                    is RoomEvent.NumberOfPeople -> {
                        roomUIVM.refreshHostInfo()
                    }

                    is RoomEvent.AddFriendSuccess -> {
                        showAddFriendSuccessView(event.bean)
                    }

                    else -> {
                    }
                }
            }
        }

    private val messageList = ArrayList<RoomMessageType>()

    override fun getLayoutId(): Int {
        return R.layout.activity_room_three
    }

    /**
     * Sets up the screen in dependency order. The window flag keeps the screen on. roomUIVM is
     * bound before any helper reads it. giftEffectLogic is built before initMessageListAdapter
     * schedules an enter effect on it. Video containers are bound before refreshAll. The click
     * observers, the messageData observer and the eventField callback are registered last.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().register(this)
        window.setStatusBarDarkTheme(false)
        // Everything below reads roomUIVM, so this assignment must stay ahead of it.
        roomUIVM = bindViewModel(this, 22, RoomUIVM::class.java)

        // When the new-year activity asks for a gift, the gift goes to the medium seat, read when
        // the callback runs. start receives the medium's id, or an empty string when no medium is
        // seated.
        val logic = NewYearActivityBLogic(this@RoomThreeActivity) {
            sendGift(GiftPosition.MEDIUM, roomUIVM.roomThreeVM.roomDataProxy.userMedium)
        }
        newYearLogic = logic
        logic.start(
            binding.layoutRight.flActivityBannerUnder,
            roomUIVM.roomThreeVM.roomDataProxy.userMedium?._id ?: ""
        )

        giftEffectLogic = GiftPanelController(
            this@RoomThreeActivity,
            binding.layoutGiftNormal1,
            binding.layoutGiftNormal2,
            binding.layoutGiftNormal3,
            binding.layoutVipEnter
        )
        // lifecycleScope cancels this delay if the activity is destroyed within the two seconds,
        // so startAll then never runs.
        lifecycleScope.launch {
            delay(2000)
            giftEffectLogic?.startAll()
        }

        // The profile banner is added only for users who are not the room owner.
        if (!roomUIVM.roomThreeVM.roomDataProxy.isRoomOwner) {
            UserManager.instance.getCurrentProfile().addBanner(
                this@RoomThreeActivity,
                RuntimeParametersUtil.getRuntimeParameter()
            )
        }

        upMicCardLogic = UpMicCardNewUserBLogic()

        lifecycleScope.launch {
            // When the up-mic card dialog reports back, the mic state is refreshed so the seat
            // buttons show the result.
            upMicCardLogic?.showDialogUseUpMicCard(this@RoomThreeActivity) {
                roomUIVM.refreshMicState()
            }
        }

        initPlaceholder()
        initMessageListAdapter()
        // The three containers are passed in the order medium, male guest, female guest.
        roomUIVM.roomThreeVM.bindRoomViews(
            binding.layoutMediumInfo.flMediumVideo,
            binding.layoutGuestInfo.flMaleVideo,
            binding.layoutGuestInfo.flFemaleVideo,
        )
        roomUIVM.refreshAll()
        // Senders clicked inside the gift flow open the same user card as avatars clicked in the
        // room.
        giftSendHelper = GiftSendHelper(this@RoomThreeActivity) { bean: QueryUserResponseBean ->
            onUserAvatarClick(bean)
        }
        initBanner()

        // Observers registered with this activity as owner stop receiving events once it is
        // destroyed. Each avatar, WeChat and detail branch reads its seat fresh and does nothing
        // when that seat is empty.
        roomUIVM.roomClickEvent.observe(this, Observer { event ->
            when (event) {
                RoomClickEvent.CLOSE_ROOM -> {
                    finish()
                    KLog.logDebug("RoomUIVM", "CloseRoom")
                }

                RoomClickEvent.MEDIUM_MORE -> {
                    val userMedium = roomUIVM.roomThreeVM.roomDataProxy.userMedium
                    if (userMedium != null) {
                        RoomDialogRepo.showComplaintDialog(
                            this,
                            roomUIVM.roomThreeVM.roomDataProxy.roomId ?: "",
                            userMedium
                        )
                    }
                }

                RoomClickEvent.ONLINE_USERS -> showOnlineUsers()
                RoomClickEvent.GIFT_MALE -> sendGift(GiftPosition.MALE)
                RoomClickEvent.GIFT_FEMALE -> sendGift(GiftPosition.FEMALE)
                RoomClickEvent.GIFT_MEDIUM -> sendGift(GiftPosition.MEDIUM)
                RoomClickEvent.INVITE_MALE -> showInviteGuestDialog(true)
                RoomClickEvent.INVITE_FEMALE -> showInviteGuestDialog(false)
                // The three apply branches differ only in the UpMicType they pass. Their result
                // callbacks are empty here.
                RoomClickEvent.APPLY_MIC_NORMAL -> roomUIVM.roomThreeVM.applyUpMic(UpMicType.Normal) { }
                RoomClickEvent.APPLY_MIC_FREE -> roomUIVM.roomThreeVM.applyUpMic(UpMicType.Free) { }
                RoomClickEvent.APPLY_MIC_CARD -> roomUIVM.roomThreeVM.applyUpMic(UpMicType.Card) { }
                RoomClickEvent.DOWN_MIC -> {
                    // downMic runs only after the user confirms the dialog; dismissing it leaves
                    // the user on the mic.
                    DialogRepo.showConfirmDialog(this, null, "确认要下麦？") {
                        roomUIVM.roomThreeVM.downMic()
                    }
                }

                RoomClickEvent.SWITCH_CAMERA -> roomUIVM.roomThreeVM.faceUnityHelper.switchCamera2()
                RoomClickEvent.ADD_FRIEND -> handlerAddRelationForFriend()
                // true selects the add-friend heart animation and false the WeChat one; see
                // playHeartAnimation.
                RoomClickEvent.FRIEND_HEART -> playHeartAnimation(true)
                RoomClickEvent.ADD_WECHAT -> handlerAddRelationForWx()
                RoomClickEvent.WECHAT_HEART -> playHeartAnimation(false)
                RoomClickEvent.MEDIUM_AVATAR -> {
                    val userMedium = roomUIVM.roomThreeVM.roomDataProxy.userMedium
                    if (userMedium != null) {
                        onUserAvatarClick(userMedium)
                    }
                }

                RoomClickEvent.MALE_AVATAR -> {
                    val userMale = roomUIVM.roomThreeVM.roomDataProxy.userMale
                    if (userMale != null) {
                        onUserAvatarClick(userMale)
                    }
                }

                RoomClickEvent.FEMALE_AVATAR -> {
                    val userFemale = roomUIVM.roomThreeVM.roomDataProxy.userFemale
                    if (userFemale != null) {
                        onUserAvatarClick(userFemale)
                    }
                }

                RoomClickEvent.FEMALE_WECHAT -> {
                    val userFemale = roomUIVM.roomThreeVM.roomDataProxy.userFemale
                    if (userFemale != null) {
                        showUserWechat(userFemale)
                    }
                }

                RoomClickEvent.MALE_WECHAT -> {
                    val userMale = roomUIVM.roomThreeVM.roomDataProxy.userMale
                    if (userMale != null) {
                        showUserWechat(userMale)
                    }
                }

                RoomClickEvent.MALE_DETAIL -> {
                    val userMale = roomUIVM.roomThreeVM.roomDataProxy.userMale
                    if (userMale != null) {
                        handlerShowUserDetailInfo(userMale)
                        BPVideo.trackMaleInfoClick()
                    }
                }

                RoomClickEvent.FEMALE_DETAIL -> {
                    val userFemale = roomUIVM.roomThreeVM.roomDataProxy.userFemale
                    if (userFemale != null) {
                        handlerShowUserDetailInfo(userFemale)
                        BPVideo.trackFemaleInfoClick()
                    }
                }
            }
        })

        // 底部栏按钮点击
        roomUIVM.bottomBarVM.clickEvent.observe(this, Observer { type ->
            when (type) {
                // Opens the text input screen. onActivityResult sends text that comes back under
                // the "content" extra with request code 5474.
                BottomBtnType.INPUT -> RoomTwoInputActivity.start(this@RoomThreeActivity)
                BottomBtnType.MESSAGE -> showImMessageList()
                BottomBtnType.SHARE -> handlerShare()
                BottomBtnType.UTIL -> handlerUtil()
                BottomBtnType.RECHARGE -> handlerRecharge()
                BottomBtnType.GIFT -> sendGift(GiftPosition.BOTTOM)
                BottomBtnType.GIFT -> sendGift(GiftPosition.BOTTOM)
                BottomBtnType.GAME -> initTurntable()
            }
        })

        roomUIVM.messageLiveData.observe(this, Observer { s ->
            DialogListIM.showTipDialog(this, s)
        })
        // A non-empty value opens the QR code dialog, whose action saves the image from the same
        // string. The value is then reset to "". LiveData redelivers its latest value to observers
        // that attach again, and the observer skips "", so the dialog is not shown twice.
        roomUIVM.roomThreeVM.messageData.observe(this, Observer { s ->
            if (!TextUtils.isEmpty(s)) {
                DialogListIM.showWeChatQrCodeDialog(this, s) {
                    QrCodeSaver.downloadAndSave(this, s)
                }
                roomUIVM.roomThreeVM.messageData.value = ""
            }
        })

        //监听事件
        roomUIVM.roomThreeVM.eventField.addOnPropertyChangedCallback(roomEventCallback)

        // Binds the turntable manager to this screen's view model and its game icon.
        val manager = TurntableManager.instance
        manager.bindView(roomUIVM, binding.layoutBottom.ivGame)
    }

    /**
     *初始化弹幕列表
     */
    private fun initMessageListAdapter() {
        // Clearing first means a repeat call starts again from the two seeded rows instead of
        // appending after old messages.
        messageList.clear()
        //通知
        messageList.add(
            RoomMessageType(
                RoomMessageType.TYPE_NOTICE,
                "欢迎进入视频交友，我们提倡积极阳光交友，严禁涉黄、涉恐、低俗、辱骂等行为，官方对直播内容进行24小时巡查，一经发现违规行为将被封禁。保护网络绿色环境，真诚交友，从你我做起！"
            )
        )
        // The notice and the self-enter marker are always the first two rows; addMessage appends
        // after them.
        messageList.add(RoomMessageType(RoomMessageType.TYPE_SELF_ENTER))
        // The user's own entrance effect plays only when the room is not turning private and the
        // user is not the owner. The 200 ms delay runs in lifecycleScope and is cancelled if the
        // activity is destroyed first.
        if (!roomUIVM.roomThreeVM.isTurningToPrivate) {
            if (!roomUIVM.roomThreeVM.roomDataProxy.isRoomOwner) {
                lifecycleScope.launch {
                    delay(200)
                    val enterBean = UserEnterBean(
                        roomUIVM.roomThreeVM.roomDataProxy.roomId,
                        UserInfoUtils.getCurrentUser()
                    )
                    giftEffectLogic?.onUserEnter(enterBean)
                }
            }
        }

        // addMessage appends to messageList and then notifies this adapter, so rows reach the list
        // only through messageList.
        val adapter = RoomMessageAdapter(messageList)
        messageAdapter = adapter
        // Tapping a sender's name in the message list opens the same card as tapping that user's
        // avatar.
        adapter.setListener(object : RoomMessageAdapter.OnSenderClickListener {
            override fun onSenderClick(bean: QueryUserResponseBean) {
                onUserAvatarClick(bean)
            }
        })
        binding.rvMessage.addItemDecoration(MessageItemDecoration())
        binding.rvMessage.adapter = messageAdapter
    }

    /**
     * Called from onCreate before the message list is set up; its body is empty.
     */
    fun initPlaceholder() {
    }

    /**
     * 显示房间内用户信息
     */
    private fun showUserInfoToTheUser(bean: QueryUserResponseBean) {
        val roomData = roomUIVM.roomThreeVM.roomDataProxy

        // 是否为麦上的男嘉宾或女嘉宾
        fun isSeatedUser(id: String?): Boolean {
            if (id == null) {
                return false
            }
            return id == roomData.userMale?._id || id == roomData.userFemale?._id
        }

        // Add-friend and chat are disallowed only when both the viewed user and the current user
        // are on a guest seat, on mic, and roomData.isOnMic holds. For example, the current male
        // guest on mic viewing the female guest on mic gives false; anyone in the audience gives
        // true.
        val isAllowAddFriendAndChat =
            !(roomData.isOnMic(bean._id) && isSeatedUser(bean._id) && roomData.isOnMic && isSeatedUser(
                UserInfoUtils.getCurrentId()
            ))
        KLog.logDebug("RoomUIVM", "isAllowAddFriendAndChat: $isAllowAddFriendAndChat")
        // The identity badge is shown only when the viewed user is in the medium seat. The remove
        // option follows whether that user is blocked.
        UserInfoDialog.Builder()
            .setUserInfo(bean)
            .setShowIdentity(bean._id == roomData.userMedium?._id)
            .setFriend(UserInfoUtils.isFriend(bean._id))
            .setCanAddFriend(isAllowAddFriendAndChat)
            .setShowRemove(UserInfoUtils.isBlocked(bean._id))
            .setListener(object : UserInfoDialog.UserInfoListener {
                override fun onGiftClicked(dialog: UserInfoDialog?) {
                    // Unlike the other actions, the gift action leaves the card open while the
                    // gift flow starts, and sends to this user through GiftPosition.USER.
                    sendGift(GiftPosition.USER, bean)
                }

                override fun onChatClicked(dialog: UserInfoDialog?) {
                    dialog?.dismiss()
                    UserInfoBtnClickHelper.addFriend(this@RoomThreeActivity, bean, RoomThreeUserAddFriendClick(this@RoomThreeActivity))
                    BPVideo.trackAddFriendFromCard()
                }

                override fun onGuardClicked(dialog: UserInfoDialog?) {
                    dialog?.dismiss()
                    // The guard action and the manage-removed action below both lead to
                    // reportUser.
                    UserInfoBtnClickHelper.reportUser(this@RoomThreeActivity, bean)
                }

                override fun onManageChanged(dialog: UserInfoDialog?, hide: Boolean) {
                    dialog?.dismiss()
                    UserInfoBtnClickHelper.pullBlack(this@RoomThreeActivity, bean, roomData.roomId)
                }

                override fun onManageRemoved(dialog: UserInfoDialog?) {
                    dialog?.dismiss()
                    UserInfoBtnClickHelper.reportUser(this@RoomThreeActivity, bean)
                }

                override fun onAvatarClicked(dialog: UserInfoDialog?) {
                    dialog?.dismiss()
                    // Navigation runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        navigateUserAvatar(bean)
                    }
                }
            })
            .build()
            .showIn(this@RoomThreeActivity)
    }

    /**
     * 房主查看用户信息
     */
    private fun showUserInfoToTheHomeowner(bean: QueryUserResponseBean) {
        val roomData = roomUIVM.roomThreeVM.roomDataProxy
        val userMedium = roomData.userMedium
        // 该用户是否被禁言
        val isMute = roomData.isMute(bean._id)
        UserInfoAdminDialog.UserInfoAdminBuilder()
            .setUser(bean)
            .setAnchor(bean._id == userMedium?._id)
            .setFriend(UserInfoUtils.isFriend(bean._id))
            .setOnMic(roomData.isOnMic(bean._id ?: ""))
            .setMuted(isMute)
            .setShowGift(true)
            .setShowMore(true)
            .setListener(object : UserInfoAdminDialog.UserInfoAdminListener {
                override fun onAvatarClick(dialog: UserInfoAdminDialog?) {
                    dialog?.dismiss()
                    lifecycleScope.launch {
                        navigateHomeownerAvatar(bean)
                    }
                }

                override fun onBan(dialog: UserInfoAdminDialog?) {
                    dialog?.dismiss()
                    KLog.logDebug("RoomUIVM", "请求禁言: ${!isMute}")
                    UserInfoBtnClickHelper.muteUserHandler(
                        this@RoomThreeActivity,
                        roomData.roomId,
                        isMute,
                        bean,
                        RoomThreeHomeownerBanInput(roomData, bean)
                    )
                }

                override fun onGift(dialog: UserInfoAdminDialog?) {
                    sendGift(GiftPosition.USER, bean)
                }

                override fun onInviteMic(dialog: UserInfoAdminDialog?) {
                    dialog?.dismiss()
                    // userMedium is the value read when the card was opened and may be null.
                    UserInfoBtnClickHelper.inviteUpMic(
                        this@RoomThreeActivity,
                        userMedium,
                        bean,
                        roomUIVM.roomThreeVM.chatRoomManager,
                        RoomThreeHomeownerInviteMicMessage(this@RoomThreeActivity)
                    )
                }

                // 踢出 on the card's manage menu.
                override fun onSetManager(dialog: UserInfoAdminDialog?) {
                    dialog?.dismiss()
                    roomUIVM.roomThreeVM.leaveRoom(bean._id) { RoomThreeHomeownerKickOut(it) }
                }

                override fun onRemoveManager(dialog: UserInfoAdminDialog?) {
                    dialog?.dismiss()
                    UserInfoBtnClickHelper.reportUser(this@RoomThreeActivity, bean)
                }

                override fun onChat(dialog: UserInfoAdminDialog?) {
                    dialog?.dismiss()
                    UserInfoBtnClickHelper.addFriend(this@RoomThreeActivity, bean, RoomThreeHomeownerAddFriendClick(this@RoomThreeActivity))
                    BPVideo.trackAddFriendFromCard()
                }

                override fun onGuard(dialog: UserInfoAdminDialog?) {
                    dialog?.dismiss()
                    UserInfoBtnClickHelper.reportUser(this@RoomThreeActivity, bean)
                }

                override fun onManageResult(dialog: UserInfoAdminDialog?, isAdmin: Boolean) {
                    dialog?.dismiss()
                    // Both this action and the visitor card's manage change lead to pullBlack with
                    // this room's id.
                    UserInfoBtnClickHelper.pullBlack(this@RoomThreeActivity, bean, roomData.roomId)
                }
            })
            .build()
            .showDialog(this@RoomThreeActivity)
    }


    /**
     * 点击用户头像
     */
    private fun onUserAvatarClick(bean: QueryUserResponseBean) {
        // The only branch compares against the current user's id. If both ids are null, a bean
        // without an id also counts as the user's own and is ignored.
        when (bean._id) {
            roomUIVM.roomThreeVM.roomDataProxy.user?._id -> {
                KLog.logDebug("RoomUIVM", "用户点击自己头像")
                return
            }
        }
        // Users with type 0 are skipped before any card is built.
        if (bean.type == 0) {
            //小秘书
            KLog.logDebug("RoomUIVM", "用户点击小秘书头像")
            return
        }
        // Owners get the admin card with mute, invite and kick actions; everyone else gets the
        // visitor card.
        if (roomUIVM.roomThreeVM.roomDataProxy.isRoomOwner) {
            //登录用户拿到是房主角色
            showUserInfoToTheHomeowner(bean)
        } else {
            showUserInfoToTheUser(bean)
        }
    }

    /**
     * 显示邀请嘉宾弹窗
     */
    private fun showInviteGuestDialog(inviteMale: Boolean? = null) {
        // The loading state brackets the gender user-list request. On failure the loading state is
        // cleared and the method returns with no message.
        lifecycleScope.launch {
            handleUiEvent(LoadingState.createLoading())
            val result =
                roomUIVM.roomRepo.getRoomUserListForByGender(roomUIVM.roomThreeVM.roomDataProxy.roomId ?: "")
            handleUiEvent(LoadingState.createDefault())
            if (result.isFailure) return@launch
            val mediumId = roomUIVM.roomThreeVM.roomDataProxy.userMedium?._id
            val dialog = RoomActiveUserDialog()
            dialog.setRoomId(roomUIVM.roomThreeVM.roomDataProxy.roomId ?: "")
            dialog.setRoomOwnerId(mediumId ?: "")
            result.data?.let { dialog.setRoomUsersGender(it) }
            // The female tab comes first only for an explicit false. The default null, used by
            // showOnlineUsers, and true both leave the male tab first.
            dialog.setFemaleTabFirst(inviteMale == false)
            // The third argument is always an empty string here.
            dialog.setListener(RoomThreeInviteGuestListener(result, this@RoomThreeActivity, "", dialog))
            dialog.show(supportFragmentManager, "roomActiveUser")
        }
    }

    /**
     * 送礼
     */
    private fun sendGift(position: GiftPosition, giftReceiverDef: QueryUserResponseBean? = null) {
        // The passed receiver is used only for GiftPosition.USER. Every seat position overwrites
        // it with the user read from roomData.
        var giftReceiver = giftReceiverDef
        giftSendHelper?.let { sendHelper ->
            BPVideo.TripleRoomPageTracker.trackGiftListClick()
            val roomData = roomUIVM.roomThreeVM.roomDataProxy
            // The helper is shared, so room, owner flag and seat ids are reset on every send.
            sendHelper.setSpecialRoom(roomUIVM.roomThreeVM.roomDataProxy.isOnMic)
            sendHelper.setOwnerFlag(false)
            sendHelper.setRoomId(roomUIVM.roomThreeVM.roomDataProxy.roomId)
            sendHelper.setGiftInfo(RoomThreeGiftSendInfo(roomData))
            when (position) {
                GiftPosition.BOTTOM -> {
                    // A female guest's bottom gift goes to the male guest. Anyone else, including
                    // the owner, the audience and the male guest, gives to the female guest.
                    // Either falls back to the medium when that seat is empty.
                    giftReceiver =
                        if (roomUIVM.roomThreeVM.roomDataProxy.role.isFemaleGuest()) {
                            roomData.userMale ?: roomData.userMedium
                        } else {
                            roomData.userFemale ?: roomData.userMedium
                        }
                }

                GiftPosition.MEDIUM -> {
                    giftReceiver = roomData.userMedium
                }

                GiftPosition.MALE -> {
                    // The male and female seat buttons also fall back to the medium when the seat
                    // is empty. If the medium is missing too, no gift is sent.
                    giftReceiver = roomData.userMale ?: roomData.userMedium
                }

                GiftPosition.FEMALE -> {
                    giftReceiver = roomData.userFemale ?: roomData.userMedium
                }

                GiftPosition.USER -> {
                }

                else -> {
                    // Positions other than the five handled above show a toast and return without
                    // sending.
                    ToastUtil.showToast("未知礼物位置")
                    return
                }
            }
            giftReceiver?.let {
                // The lambda gives rvBottom's top edge, in its parent's coordinates, at the moment
                // the helper asks for it rather than at click time.
                sendHelper.onGiftClick(RouterBean.TYPE_ROOM_THREE, it) {
                    binding.rvBottom.top
                }
            }
        }
    }

    /**
     * 显示在线用户列表
     */
    private fun showOnlineUsers() {
        // The online-users button reuses the invite dialog with no gender, then logs the page
        // event.
        showInviteGuestDialog()
        ActivityNavigator.openPage(this@RoomThreeActivity, "VIEW_ONLINE_USER")
    }

    /**
     * 播放心心动画
     */
    private fun playHeartAnimation(addFriend: Boolean) {
        // Three guards apply in turn: the heart layout must be visible, 3000 ms must have passed
        // since the last start, and the same variant must not still be playing. The tag stores
        // which variant was loaded last.
        if (binding.layoutHeartAnim.visibility != View.VISIBLE) return
        if (System.currentTimeMillis() - lastHeartAnimTime < 3000L) return
        val animationView = binding.ivHeart
        if (animationView.isAnimating() &&
            animationView.getTag() is Boolean &&
            animationView.getTag() as Boolean == addFriend
        ) {
            return
        }
        val filePath = if (addFriend) {
            "animations/heart_addfriend/data.json"
        } else {
            "animations/heart_addwx/data.json"
        }
        // 设置资源加载路径
        animationView.setImageAssetsFolder(
            if (addFriend) {
                "animations/heart_addfriend/images"
            } else {
                "animations/heart_addwx/images"
            }
        )
        animationView.setAnimation(filePath)
        animationView.setTag(addFriend)
        KLog.logDebug(TAG, "load animation->heart")
        lastHeartAnimTime = System.currentTimeMillis()
        animationView.playAnimation()
    }

    /**
     * 显示已经添加好友的成功view
     */
    private fun showAddFriendSuccessView(bean: AddFriendSuccessBean) {
        // The success view appears in two stages. layoutAddFriend fades in from 0 to 1 with the
        // animator's default duration. When that ends, the success view is added and plays its
        // entrance animation, and when the entrance ends hideAddFriendSuccessView removes the view
        // and fades the layout out.
        ValueAnimator.ofFloat(
            0.0f, 1.0f
        ).apply {
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue
                if (animatedValue != null) {
                    binding.layoutAddFriend.alpha = animatedValue as Float
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Alpha is reset to 0 before the layout is made visible, so the layout never
                    // flashes at full opacity before the first frame.
                    binding.layoutAddFriend.alpha = 0F
                    binding.layoutAddFriend.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    val animationAddFriendIn = AnimationUtils.loadAnimation(
                        this@RoomThreeActivity,
                        R.anim.live_room_add_friend_in
                    )
                    //加好友入场动画
                    animationAddFriendIn.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            hideAddFriendSuccessView()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                    val addFriendSuccessView =
                        AddFriendSuccessView.instance.build(this@RoomThreeActivity, bean)
                    // Each call adds one child to flAddFriend. Each finished entrance animation
                    // removes one child, always the one at index 0.
                    binding.flAddFriend.addView(addFriendSuccessView)
                    addFriendSuccessView.startAnimation(animationAddFriendIn)
                }

                override fun onAnimationCancel(animation: Animator) {
                    // A cancelled fade-in hides the layout, and the success view is not added.
                    binding.layoutAddFriend.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }

    /**
     * 移除添加好友成功的view 并淡出
     */
    fun hideAddFriendSuccessView() {
        // Does nothing when no success view is present, so an extra call is harmless.
        if (binding.flAddFriend.childCount > 0) {
            binding.flAddFriend.removeViewAt(0)
            ValueAnimator.ofFloat(
                1.0f, 0.0f
            ).apply {
                addUpdateListener { animator ->
                    val animatedValue = animator.animatedValue
                    if (animatedValue != null) {
                        binding.layoutAddFriend.alpha = animatedValue as Float
                    }
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.layoutAddFriend.alpha = 1F
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.layoutAddFriend.visibility = View.GONE
                        // Alpha is left at 0 after hiding, which matches the value the next
                        // fade-in starts from.
                        binding.layoutAddFriend.alpha = 0F
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        binding.layoutAddFriend.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                })
                start()
            }
        }
    }


    /**
     * 添加消息到消息列表 并刷新recyclerview
     */
    fun addMessage(sendSelfMessage: Boolean, message: RoomMessageType) {
        // Every call appends and notifies the whole data set, then scrolls to the last index; with
        // 5 rows it scrolls to position 4.
        messageList.add(message)
        messageAdapter?.notifyDataSetChanged()
        if (sendSelfMessage) {
            // The user's own messages scroll after a 240 ms delay through a new main-looper
            // Handler, while other messages scroll at once.
            Handler(mainLooper).postDelayed(
                {
                    binding.rvMessage.scrollToPosition(messageList.size - 1)
                },
                240L
            )
        } else {
            binding.rvMessage.scrollToPosition(messageList.size - 1)
        }
    }

    private fun initTurntable() {
        val roomData = roomUIVM.roomThreeVM.roomDataProxy
        // The turntable dialog gets a gift source built from the current room data and this
        // activity.
        TurntableManager.instance.createDialog(this, RoomThreeGiftSource(roomData, this))
    }

    /**
     * 加微信处理
     */
    private fun handlerAddRelationForWx() {
        val roomData = roomUIVM.roomThreeVM.roomDataProxy
        // The WeChat flow runs only when guestRelation's value equals the timer-done stage; any
        // other stage returns silently.
        if (roomData.guestRelation.value != GuestStage.wechatTimerDoneStage()) {
            return
        }
        // Outside audit mode the apply dialog is shown. Its confirmation sends the other guest's
        // id to updateIdentity: a male guest sends the female's id, and every other role sends the
        // male's id, which may be null.
        if (!AuditManager.instance.isAuditMode()) {
            DialogListIM.showApplyWeChatDialog(this) {
                val data = roomUIVM.roomThreeVM.roomDataProxy
                val id = if (data.role.isMaleGuest()) {
                    data.userFemale?._id
                } else {
                    data.userMale?._id
                }
                roomUIVM.updateIdentity(id)
            }
            return
        }
        // In audit mode both guests' profiles are shown. On confirmation the dialog is dismissed,
        // handlerAddRelationForWx(roomData) runs in a lifecycle coroutine and the page event is
        // logged.
        AddWxDialog.AddWxDialogBuilder()
            .setMaleProfile(roomUIVM.roomThreeVM.roomDataProxy.userMale?.profile)
            .setFemaleProfile(roomUIVM.roomThreeVM.roomDataProxy.userFemale?.profile)
            .setListener { dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    handlerAddRelationForWx(roomData)
                }
                ActivityNavigator.openPage(this@RoomThreeActivity, "MIC_WECHAT_TRIPLE_ROOM")
            }
            .build()
            .showIfActive(this@RoomThreeActivity)
    }

    /**
     * 加好友处理回调
     */
    private fun handlerAddRelationForFriend() {
        val roomData = roomUIVM.roomThreeVM.roomDataProxy
        // The friend flow needs a matched guest relation and both guest profiles; otherwise
        // nothing is shown.
        if (!roomData.guestRelation.isMatched()) {
            return
        }
        if (roomData.userMale?.profile != null && roomData.userFemale?.profile != null) {
            // The !! operators depend on the null checks on the line above.
            DialogListIM.showAddFriendDialog(
                this@RoomThreeActivity,
                roomData.userMale?.profile!!,
                roomData.userFemale?.profile!!
            ) {
                lifecycleScope.launch {
                    handlerAddRelationForFriend(roomData)
                }
                ActivityNavigator.openPage(this@RoomThreeActivity, "MIC_FRIENDS_TRIPLE_ROOM")
            }
        }
    }

    override fun onDestroy() {
        // Teardown mirrors onCreate. It unregisters from EventBus, removes the eventField callback
        // and clears queued handler messages, then releases each helper. savedContent on
        // RoomTwoInputActivity is reset, since it is a class-level field that would otherwise
        // outlive this screen.
        EventBus.getDefault().unregister(this)
        // 释放资源
        roomUIVM.roomThreeVM.eventField.removeOnPropertyChangedCallback(roomEventCallback)
        handler.removeCallbacksAndMessages(null)
        giftSendHelper?.clearActivity()
        unreadMessageCountBLogic.onDestroy()
        RoomTwoInputActivity.savedContent = null
        giftEffectLogic?.onDestroy()
        bannerLogic?.onDestroy()
        newYearLogic?.onDestroy()
        super.onDestroy()
    }

    /**
     * As a sticky MAIN-thread subscriber it also receives the last matching event already posted
     * when it registers, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getMsg(msg: EventBusMessage<*>) {
        if (msg.msgId == "REFRESH_IM_CENTER_ALERT") {
            // Only the REFRESH_IM_CENTER_ALERT id is handled, and its data must be a RongMessage;
            // any other type makes this cast throw.
            val message = msg.data as RongMessage
            roomUIVM.refreshImAlert(message)
        }
    }

    override fun onResume() {
        super.onResume()
        // Local video is re-enabled on every resume, for a guest that already has a video surface.
        roomUIVM.roomThreeVM.enableLocalVideoIfGuestHasSurface()
        BPVideo.TripleRoomPageTracker.trackPageExposureWithDefaults()
        unreadMessageCountBLogic.refresh()
    }

    override fun onPause() {
        super.onPause()
        BPVideo.TripleRoomPageTracker.trackPageExposure()
    }

    /**
     * Back is routed to the overridden finish instead of the default behaviour, so the room is
     * closed first.
     */
    override fun onBackPressed() {
        finish()
        KLog.logDebug("RoomUIVM", "onBackPressed")
    }

    override fun finish() {
        // Inside the coroutine, the guard turns later calls into no-ops once the activity is
        // finishing or destroyed. RoomThreeVM.closeRoom runs before super.finish.
        lifecycleScope.launch {
            if (isFinishing || isDestroyed) return@launch
            RoomThreeVM.closeRoom()
            super.finish()
            KLog.logDebug("RoomUIVM", "finish")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK results with request code 5474 are handled.
        if (android.app.Activity.RESULT_OK != resultCode) return
        if (requestCode == 5474) {
            val content = intent?.getStringExtra("content")
            // TextUtils.isEmpty is true for null as well as for "", so the !! below runs only on
            // non-empty text. Nothing is sent when imMessageVM is null.
            if (!TextUtils.isEmpty(content)) {
                roomUIVM.roomThreeVM.imMessageVM?.sendTextMessage(content!!)
            }
        }
    }

    /**
     * 查看用户微信二维码
     */
    private fun showUserWechat(bean: QueryUserResponseBean) {
        // The same QR string feeds both the image shown and the save action.
        val qrCodeUrl = UserInfoUtils.getQrcodeText(bean)
        val builder = WxInfoDialog.Builder()
        builder.setWxImageUrl(qrCodeUrl)
            .setListener { dialog ->
                QrCodeSaver.downloadAndSave(this@RoomThreeActivity, qrCodeUrl)
                dialog.dismiss()
            }
        builder.build().showDialog(this@RoomThreeActivity)
        ActivityNavigator.openPage(this@RoomThreeActivity, "VIEW_USER_WECHAT")
    }

    /**
     * 显示用户详细信息
     */
    private fun handlerShowUserDetailInfo(bean: QueryUserResponseBean) {
        lifecycleScope.launch {
            // The detail flow runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed.
            ShowUserDetailInfoCoroutine(bean, this@RoomThreeActivity).invoke()
        }
    }

    /**
     * 分享事件
     */
    private fun handlerShare() {
        RoomDialogRepo.shareRoom(this@RoomThreeActivity) {
            lifecycleScope.launch {
                // Calls handlerShare from this package through the shareToFriends alias. A plain
                // handlerShare() call here would resolve to this private member and call it again.
                shareToFriends()
            }
        }
    }

    /**
     * IM 消息列表
     */
    private fun showImMessageList() {
        IMModuleService.getInstance().getChatDialog()
            .show(supportFragmentManager, "IMMessageList")
    }

    /**
     * 房主工具菜单：闭麦、收入
     */
    private fun handlerUtil() {
        val roomId = roomUIVM.roomThreeVM.roomDataProxy.roomId ?: ""
        val items = ArrayList<String>()
        // The label follows the current flag1 option, and the click handler below compares the
        // chosen item with the same strings. For example, when flag1 is on, the menu shows "取消闭麦",
        // and choosing it calls handlerMuteMic, which turns the flag off.
        val muteItem =
            if (roomUIVM.roomThreeVM.roomDataProxy.isOpenOption(RoomOption(RoomOption.getFlag1())))
                "取消闭麦"
            else
                "闭麦"
        items.add(muteItem)
        val incomeItem = "收入"
        items.add(incomeItem)
        val dialog = ListBottomDialog.newInstance(items)
        dialog.onItemClick = { item ->
            dialog.dismiss()
            when (item) {
                muteItem -> handlerMuteMic()
                incomeItem -> RoomIncomeDialog().also { it.roomId = roomId }
                    .show(supportFragmentManager, "roomIncome")
            }
        }
        dialog.show(supportFragmentManager, "util")
    }

    /**
     * 切换闭麦
     */
    private fun handlerMuteMic() {
        // Only the room owner can toggle. isOpenOption is the requested new state, the inverse of
        // the current flag.
        if (roomUIVM.roomThreeVM.roomDataProxy.isRoomOwner) {
            val isOpenOption = !roomUIVM.roomThreeVM.roomDataProxy.isOpenOption(RoomOption(RoomOption.getFlag1()))
            BPVideo.trackBrokerMute(isOpenOption)
            lifecycleScope.launch {
                // With flag1 off, isOpenOption is true. A successful request triggers a refetch of
                // room data, mutes local audio and shows "闭麦成功". A failed request changes nothing
                // locally.
                val result = roomUIVM.roomRepo.modifyRoomOption(
                    roomUIVM.roomThreeVM.roomDataProxy.roomId ?: "",
                    roomUIVM.roomThreeVM.roomDataProxy.roomBean.option,
                    RoomOption.getFlag1(),
                    isOpenOption
                )
                if (result.isFailure) return@launch
                roomUIVM.roomThreeVM.requestRoomData { }
                roomUIVM.roomThreeVM.muteLocalAudio(isOpenOption)
                ToastUtil.showToast(if (isOpenOption) "闭麦成功" else "取消闭麦")
            }
            // The page event key is chosen right away from the requested state, so it is logged
            // even if the request later fails.
            val eventKey = if (!isOpenOption) {
                "CLOSE_MUTE_MIC"
            } else {
                "OPEN_MUTE_MIC"
            }
            ActivityNavigator.openPage(this@RoomThreeActivity, eventKey)
        }
    }

    /**
     * 初始化banner
     */
    private fun initBanner() {
        lifecycleScope.launch {
            val result = ApiRepo().getBanner(ConstantKeys.thirdKey)
            val roomBannerBeanList = result.data?.roomBannerBeanList
            // The banner is shown only when the request succeeded and returned a non-empty list;
            // every other case hides the container.
            if (!result.isFailure && roomBannerBeanList != null && roomBannerBeanList.isNotEmpty()) {
                binding.layoutRight.bannerContainer.visibility = true.toVisibility()
                // The close button only hides the container; bannerLogic keeps running until
                // onDestroy.
                binding.layoutRight.ivBannerClose.setOnClickBlock {
                    binding.layoutRight.bannerContainer.visibility = false.toVisibility()
                }
                // If the indicator is not a BannerIndicatorLayout, the container stays visible but
                // no banner logic is created.
                val layout = binding.layoutRight.indicator as? BannerIndicatorLayout<BannerIndicatorView>
                if (layout != null) {
                    val view = binding.layoutRight.banner
                    bannerLogic = BannerBusinessLogic(
                        this@RoomThreeActivity,
                        view,
                        layout,
                        roomBannerBeanList,
                        ConstantKeys.secondKey
                    )
                    bannerLogic?.show()
                }
                return@launch
            }
            binding.layoutRight.bannerContainer.visibility = false.toVisibility()
        }
    }

    fun handlerRecharge() {
        // Shared by the bottom-bar recharge button and the not-enough-money event.
        UserWalletManager.instance.showRechargeDialog(this, RouterBean.TYPE_ROOM_THREE)
    }

    companion object {
        private val TAG = "RoomThreeActivity"

        fun start(context: Context, roomBean: RoomBean, token: String, flags: Int? = null) {
            // RoomThreeVM.getInstance() is initialised with the token and room before launch, so the
            // room state is ready in onCreate. A null flags value launches with defaults.
            RoomThreeVM.getInstance().bindRoom(token, roomBean)
            val intent = Intent(context, RoomThreeActivity::class.java)
            flags?.let { intent.addFlags(it) }
            context.startActivity(intent)
        }
    }
}
