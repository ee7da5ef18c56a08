/*
 * Runs a live room screen: it rebuilds the room from a JSON extra, binds a view model and renders
 * whatever that view model emits. Four flows from the view model (view events, dialog actions,
 * navigation requests and click actions) are collected in lifecycleScope and routed to handler
 * methods that change views, open dialogs or start other screens. Dialog and menu callbacks then
 * call back into the view model's sub-models (dataVM, giftVM, userActionVM, anchorActionVM), so
 * control keeps circling between activity and view model. onCreate must bind the view model before
 * parsing the intent, wiring views and starting collectors, because each of those steps reaches it
 * through nullable calls that silently do nothing while it is null. onDestroy releases the helpers
 * the activity built and stored on the view model.
 */
package com.app.room.two

import action.RoomActionEvent as ActionEvent
import state.ListType
import action.RoomActionRequest as NavEvent
import action.RoomAction
import action.ViewEvent
import adapter.ModelAdapter
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.crypto.ViewAnimHelper
import app.base.fragment.BaseActivity
import app.qrcode.UserInfoUtils
import com.airbnb.lottie.LottieAnimationView
import com.app.business.im.IMModuleService
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UserNavModuleService
import com.app.im.DialogListIM
import com.app.room.GiftSendHelper
import com.app.room.RoomDialogRepo
import com.app.room.showAnchorMenu
import com.app.room.showRoomRankDialog
import com.app.room.showUpMicWaitDialog
import com.app.room.showUserCard
import com.app.room.showUserMenu
import com.app.business.app.APPModuleService
import com.app.room.banner.BannerBusinessLogic
import com.app.room.manager.TurntableManager
import com.app.room.three.gift.GiftProgressContinuousSendBLogic
import com.app.room.two.dialog.ApplyingMicDialog
import com.app.room.two.input.RoomTwoInputActivity
import com.app.sdk.bp.BPVideo
import com.app.user.UserManager
import app.payment.PayCallback
import com.app.user.wallet.pay.PayDialog
import com.app.user.wallet.pay.new_year_activity.NewYearActivityBLogic
import com.basic.NavManager
import com.basic.PageManager
import com.basic.util.KLog
import com.basic.view.banner.BannerIndicatorLayout
import app.banner.BannerIndicatorView
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.bean.cons.BannerBean
import com.mitezo.blind.date.ui.activity.ExposeActivity
import app.config.ConstantKeys
import databinding.RoomTwoActivityBinding
import app.util.DensityUtil
import app.base2.ModelListUpdate
import app.base2.ListItem
import app.room.gift.GiftPanelController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mitezo.blind.date.bean.web.RouterBean
import app.match.dialog.UserInfoAdminDialog
import app.match.dialog.UserInfoDialog
import app.basic.toast.GsonProvider
import util.ChatLauncher
import app.basic.toast.KeyboardListener
import app.basic.toast.RandomUtil

class RoomTwoActivity : BaseActivity<RoomTwoActivityBinding>() {

    /**
     * Built in onCreate with a callback that sends a gift to the room owner, and destroyed in
     * onDestroy.
     */
    private var newYearLogic: NewYearActivityBLogic? = null
    /**
     * Stays null until bindViewModel runs in onCreate; every use goes through ?., so calls made
     * while it is null are skipped.
     */
    private var viewModel: RoomTwoAVM? = null
    /**
     * Holds the logic from the latest initBanner call; onDestroy destroys only this one.
     */
    private var bannerLogic: BannerBusinessLogic? = null;
    /**
     * Created lazily by showApplyingMic and reused after that; the DismissApplyingMic view event
     * closes it if it exists.
     */
    private var applyingMicDialog: ApplyingMicDialog? = null

    /**
     * Set up in initKeyboardListener and destroyed in onDestroy.
     */
    var keyboardListener: KeyboardListener? = null

    override fun getLayoutId(): Int {
        return R.layout.room_two_activity;
    }

    companion object {
        /**
         * The bean is stored as JSON under "roomBean"; initRoomFromIntent reads that same key
         * back, so the two keys must stay equal.
         */
        fun createIntent(context: Context, roomTwoBean: CreateRoomTwoResponseBean): Intent {
            val intent = Intent(context, RoomTwoActivity::class.java)
            intent.putExtra("roomBean", GsonProvider.gson.toJson(roomTwoBean, CreateRoomTwoResponseBean::class.java))
            return intent;
        }
    }

    /**
     * This helper opens showUserDialog directly on a user tap; the helper stored on giftVM in
     * initData goes through the dialog flow instead.
     */
    private var giftSendHelper: GiftSendHelper? = null

    /**
     * Both adapters are attached in initData, and handleUiEvent replaces their whole contents on
     * each ModelListUpdate.
     */
    private val guestAdapter: ModelAdapter<VHModel> = ModelAdapter()
    private val giftAdapter: ModelAdapter<VHModel> = ModelAdapter();

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the screen awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        setImmersiveMode(false)

        binding.lifecycleOwner = this
        // Has to come before the init calls below, since each one reaches the view model and does
        // nothing while it is null.
        viewModel = bindViewModel(this, 22, RoomTwoAVM::class.java)

        initKeyboardListener()
        // The room bean is applied before initData wires the lists and starts refreshRoomInfo, so
        // the room is already in roomLiveData by then.
        initRoomFromIntent()
        initData()
        initObserver()

        giftSendHelper = GiftSendHelper(this) { showUserDialog(it) }

        // The owner is read from dataVM when the callback fires, not when it is registered.
        newYearLogic = NewYearActivityBLogic(this) {
            viewModel?.let { avm ->
                avm.giftVM.sendGift(avm.dataVM.getOwner)
            }
        }
        // The owner id is read at this point; if no owner is known yet, an empty string is passed.
        newYearLogic?.start(
            binding.flActivityBannerUnder,
            viewModel?.dataVM?.getOwner?._id ?: ""
        )
    }

    private fun initKeyboardListener() {
        // The listener reports whether the keyboard is shown and its height, which is turned into
        // a Float for onKeyboardToggle.
        keyboardListener = KeyboardListener.create(this, binding.rootLayout) { show, h ->
            onKeyboardToggle(show, h.toFloat())
        }
    }

    private fun initObserver() {
        // Each collect suspends for as long as its flow keeps emitting, so every flow gets its own
        // child coroutine; in one coroutine the later collectors would never start. All of them
        // are cancelled with lifecycleScope.
        lifecycleScope.launch {
            launch { viewModel?.dataFlow?.collect { handleViewEvent(it) } }
            launch { viewModel?.dialogFlow?.collect { executeDialog(it) } }
            launch { viewModel?.navFlow?.collect { handleNavEvent(it) } }
            launch { viewModel?.clickFlow?.collect { handleActionEvent(it) } }
        }

        //有人排队上麦时头像背景收窄
        viewModel?.dataVM?.upMicWaitCountLiveData?.observe(this) { size ->
            binding.topLayout.avatarBgView.layoutParams.width =
                if (size != 0) DensityUtil.dpToPx(this, 116f) else DensityUtil.dpToPx(this, 160f)
            // Changing layoutParams.width in place does not trigger a new layout by itself.
            // Example: a queue size of 3 gives the 116dp width, a size of 0 restores 160dp.
            binding.topLayout.avatarBgView.requestLayout()
        }
    }

    override fun onDestroy() {
        // Helpers are released before super.onDestroy, while the binding and view model are still
        // reachable.
        bannerLogic?.onDestroy()
        // The helper on giftVM was built with this activity in initData; clearActivity is called
        // so that it stops using the activity.
        viewModel?.giftVM?.giftSendHelper?.clearActivity()
        viewModel?.giftVM?.continuousSendLogic?.onDestroy()
        viewModel?.giftVM?.giftListener?.onDestroy()
        viewModel?.messageVM?.messageListLogic?.onDestroy()
        newYearLogic?.onDestroy()
        keyboardListener?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Falls back to an empty id when no current user is known.
        BPVideo.SingleLiveDetailsTracker.trackPageExposureWithMap(
            viewModel?.dataVM?.getCurrentUser?._id ?: ""
        )
    }

    override fun onResume() {
        super.onResume()
        // The local preview is refreshed each time the screen comes back to the foreground, and
        // the unread count is refreshed too.
        viewModel?.videoVM?.refreshLocalPreview()
        BPVideo.SingleLiveDetailsTracker.trackPageExposureDirect()
        viewModel?.messageVM?.unreadMessageCountBLogic?.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before the request code is even checked.
        if (resultCode != RESULT_OK) {
            return
        }
        //输入页返回的消息内容
        if (requestCode == 5474) {
            val content = data?.getStringExtra("content")
            // isEmpty is true for both null and "", so content!! below is reached only with a
            // non-empty string.
            if (!TextUtils.isEmpty(content)) {
                viewModel?.messageVM?.sendTextMessage(content!!)
            }
        }
    }

    /**
     * super is never called, so Back never closes the screen directly. The owner gets
     * RoomAction.Back, which leads through executeDialog to an end-live confirm and closeRoom.
     * Anyone else gets Exit, which leads to an exit confirm and leaveRoom.
     */
    override fun onBackPressed() {

        //房主关闭房间 非房主退出房间
        if (viewModel?.dataVM?.isOwner == true) {
            viewModel?.sendDialogEvent(RoomAction.Back)
        } else {
            viewModel?.sendDialogEvent(RoomAction.Exit)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The message list sees every touch before normal dispatch, and its handling does not
        // change the value returned.
        viewModel?.messageVM?.messageListLogic?.handleTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The height from KeyboardListener is used as the translation value as it is, and translationY
     * is measured in pixels.
     */
    private fun onKeyboardToggle(shown: Boolean, dp: Float) {

        if (shown) {
            KLog.logDebug("RoomTwoLog", "键盘展示了，隐藏顶部布局，上移消息列表和快捷回复")
            // The header fades over 500ms while the list and bottom bar move over 200ms.
            binding.topLayout.headerView.animate().alpha(0.0f)
                .setDuration(500).start();
            binding.messageRv.animate().translationY(-dp).setDuration(200).start()
            // The bottom bar is raised 30dp less than the keyboard height. Example: with 30dp
            // converted to 90px and a 900px keyboard, translationY becomes -810.
            binding.layoutBottom.root.animate().translationY(-(dp - DensityUtil.dpToPx(this, 30f))).setDuration(200)
                .start()

        } else {
            KLog.logDebug("RoomTwoLog", "键盘收起了，显示顶部布局，恢复消息列表和快捷回复位置，关闭输入界面")
            binding.topLayout.headerView.animate().alpha(1.0f).setDuration(500).start();
            binding.messageRv.animate().translationY(dp).setDuration(200).start()
            binding.layoutBottom.root.animate().translationY(dp + DensityUtil.dpToPx(this, 12f)).setDuration(200).start()
            // If the input screen is on top when the keyboard closes, it is finished, so hiding
            // the keyboard also closes the input page.
            val currentActivity = PageManager.getTopActivity()
            if (currentActivity is RoomTwoInputActivity) {
                currentActivity.finish()
            }
        }
    }

    /**
     * Only guest and gift list updates are handled here, and each replaces the whole list. Every
     * event, these included, is still passed to super.
     */
    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ModelListUpdate) {
            when (uiEvent.listType) {
                ListType.guest -> {
                    guestAdapter.replaceAll(uiEvent.models)
                }

                ListType.gift -> {
                    giftAdapter.replaceAll(uiEvent.models)
                }
            }
        }
        super.handleUiEvent(uiEvent)
    }

    private fun showPayDialog() {
        // The pay dialog is opened with the room type. Only a successful payment dismisses it and
        // refreshes user info; cancel and failure leave it as it is.
        val dialog = PayDialog.newInstance(RouterBean.TYPE_ROOM_TWO)
        dialog.externalCallback = object : PayCallback {
            override fun cancel(isClickByUser: Boolean) {
            }

            override fun onSuccess(amount: Number) {
                dialog.dismiss()
                lifecycleScope.launch { viewModel?.userRepo?.refreshUserInfo() }
            }

            override fun onFailure(cancelled: Boolean, message: String) {
            }
        }
        dialog.show(supportFragmentManager, "pay")
    }

    private fun showAddFriendDialog(self: QueryUserResponseBean?, target: QueryUserResponseBean?) {
        // Both users are needed, so if either one is null no dialog is shown.
        if (self == null || target == null) return;

        // On confirm, the friend request goes out with the current user's id first and the
        // target's id second.
        DialogListIM.showAddFriendDialog(this, self.profile, target.profile) {
            viewModel?.userActionVM?.addAnchorFriend(
                self._id,
                target._id
            )
        };
    }

    private fun initData() {


        // The adapters are attached once here, and their contents come from handleUiEvent.
        binding.topLayout.guestRv.setAdapter(guestAdapter);
        binding.layoutBottom.micRecycler.setAdapter(giftAdapter);
        //加好友动画完毕回调
        binding.topLayout.addFriendAnimView.addAnimatorListener(animationListener)

        val giftIcon = binding.giftIcon

        viewModel?.let { avm ->
            avm.messageVM.messageListLogic.bind(avm, binding.messageRv) { user ->
                avm.sendDialogEvent(RoomAction.ShowUser(user))
            }

            avm.messageVM.markCleared()

            // This helper sends user taps through the dialog flow, unlike the activity-level
            // giftSendHelper, which calls showUserDialog directly.
            avm.giftVM.giftSendHelper = GiftSendHelper(this) { user ->
                avm.sendDialogEvent(RoomAction.ShowUser(user))
            }
            //礼物飘屏和进场展示
            avm.giftVM.giftListener = (
                GiftPanelController(
                    this,
                    binding.layoutGiftNormal1,
                    binding.layoutGiftNormal2,
                    binding.layoutGiftNormal3,
                    binding.layoutVipEnter
                )
            )
            // Each job runs in its own coroutine, so the delayed gift-panel start and the room
            // refresh never wait on each other.
            lifecycleScope.launch { startGiftPanelAfterDelay(avm) }

            lifecycleScope.launch {
                avm.dataVM.refreshRoomInfo()
            }
        }

        // This sits outside the let block but is still skipped when viewModel is null; the
        // progress bar must be attached after the logic is created.
        viewModel?.giftVM?.continuousSendLogic = GiftProgressContinuousSendBLogic(this)
        viewModel?.giftVM?.continuousSendLogic?.attachProgressBar(binding.bottomLayout.progressBar)
    }

    private fun handleViewEvent(event: ViewEvent) {
        // View events of any other type are ignored.
        if (event is ViewEvent.Banners) {
            initBanner(event.banners)
        } else if (event is ViewEvent.ModuleManager) {
            binding.moduleLayout.faceUnityView.setModuleManager(event.manager)
        } else if (event is ViewEvent.AddFriendAnim) {
            // Showing plays the animation, and animationListener later hides the view and animates
            // the width. Hiding removes the view at once and sets the 116dp width without
            // animation.
            if (event.show) {
                binding.topLayout.addFriendAnimView.playAnimation()
            } else {
                binding.topLayout.addFriendAnimView.visibility = View.GONE
                binding.topLayout.avatarBgView.layoutParams.width = DensityUtil.dpToPx(this, 116f)
            }
        } else if (event is ViewEvent.DismissApplyingMic) {
            // Nothing happens if showApplyingMic has never created the dialog.
            applyingMicDialog?.dismiss()
        } else if (event is ViewEvent.SmallGiftAnim) {
            addSmallGiftAnim()
        }
    }

    private fun handleNavEvent(event: NavEvent) {
        // Any other navigation request is ignored.
        if (event is NavEvent.PersonInfo) {
            navToPersonInfo(event.userId)
        } else if (event is NavEvent.OpenLink) {
            APPModuleService.getInstance().openLink(this, event.link)
        } else if (event is NavEvent.Expose) {
            ExposeActivity.start(this, event.value)
        } else if (event is NavEvent.OpenChat) {
            ChatLauncher.startChat(this, event.userId, null)
        }
    }

    private fun handleActionEvent(event: ActionEvent) {
        // Any other action event is ignored.
        if (event is ActionEvent.OpenInput) {
            RoomTwoInputActivity.start(this)
        } else if (event is ActionEvent.HideQuickReply) {
            // The whole bottom layout is hidden, and nothing in this class makes it visible again.
            binding.layoutBottom.root.visibility = View.GONE
        } else if (event is ActionEvent.OpenImMessages) {
            KLog.logInfo("RoomTwoLog", "弹出私聊消息")
            IMModuleService.getInstance().getChatDialog().show(supportFragmentManager, "IMMessageList")
        } else if (event is ActionEvent.Recharge) {
            showPayDialog()
        } else if (event is ActionEvent.OpenTurntable) {
            showTurntable()
        }
    }

    /**
     * Each RoomAction opens a dialog, and the confirm callbacks call back into the view model.
     * Actions not listed here are ignored.
     */
    private fun executeDialog(event: RoomAction) {
        if (event is RoomAction.ApplyMic) {
            // isFreeCount is passed on to the alert, and confirming applies for the mic.
            RoomDialogRepo.showApplyMicAlertDialog(this, event.isFreeCount) {
                viewModel?.userActionVM?.applyUpMic()
            }
        } else if (event is RoomAction.AddFriend) {
            showAddFriendDialog(event.self, event.target)
        } else if (event is RoomAction.ShowUser) {
            showUserDialog(event.user)
        } else if (event is RoomAction.ShowUserOperation) {
            showUserOperationDialog(event.user)
        } else if (event is RoomAction.TopUp) {
            RoomDialogRepo.showRechargeDialog(this) { showPayDialog() }
        } else if (event is RoomAction.Complaint) {
            // An empty room id is passed when dataVM has none.
            RoomDialogRepo.showComplaintDialog(this, viewModel?.dataVM?.roomId ?: "", event.user)
        } else if (event is RoomAction.MicQueue) {
            // These three dialogs are handed the whole view model instead of single values.
            viewModel?.let { RoomDialogRepo.showUpMicWaitDialog(this, it) }
        } else if (event is RoomAction.OnlineUsers) {
            viewModel?.let { RoomDialogRepo.showRoomRankDialog(this, it) }
        } else if (event is RoomAction.RoomSettings) {
            viewModel?.let { RoomDialogRepo.showAnchorMenu(this, it) }
        } else if (event is RoomAction.ApplyingMic) {
            showApplyingMic(event.applying)
        } else if (event is RoomAction.LeaveMic) {
            RoomDialogRepo.showCancelMicDialog(this) {
                viewModel?.userActionVM?.cancelApplyUpMic()
            }
        } else if (event is RoomAction.Exit) {
            RoomDialogRepo.showExitRoomDialog(this) {
                viewModel?.userActionVM?.leaveRoom()
            }
        } else if (event is RoomAction.Back) {
            RoomDialogRepo.showEndLiveConfirm(this) {
                viewModel?.anchorActionVM?.closeRoom()
            }
        } else if (event is RoomAction.InvitePrivate) {
            // The prompt's link sends the guest on the mic the invite to turn the room private.
            RoomDialogRepo.buildConfirmDialog("邀请麦上嘉宾进入专属房？", "取消", "邀请") {
                viewModel?.overlayVM?.onInviteLinkClick?.onClick(it.requireView())
                // The view of the confirm dialog itself is passed to the invite listener;
                // dismissAllowingStateLoss avoids an exception if state was already saved.
                it.dismissAllowingStateLoss()
            }.showIfActive(this)
        } else if (event is RoomAction.ShareToFriend) {
            // A missing anchor id becomes an empty string, and each friend chosen gets an invite
            // by their _id.
            RoomDialogRepo.showInviteFriendDialog(this, event.anchorId ?: "", event.friends) {
                viewModel?.userActionVM?.sendRoomInvite(it._id)
            }
        }

    }

    private fun showUserOperationDialog(user: QueryUserResponseBean) {
        // onMic and muted are read once, when the card opens. The toggle callbacks below act on
        // these snapshots, not on the live state.
        val onMic = viewModel?.dataVM?.isUserOnMic(user._id) ?: false
        val muted = viewModel?.dataVM?.mutedUserIds?.contains(user._id) ?: false
        RoomDialogRepo.showUserCard(
            this,
            false,
            false,
            UserManager.instance.isFriendOfCurrentUser(user._id),
            muted,
            onMic,
            UserInfoUtils.isBlocked(user._id),
            false,
            user,
            object : UserInfoAdminDialog.UserInfoAdminListener {

                // This callback blocks the user, passing on the isManager flag it received.
                override fun onManageResult(dialog: UserInfoAdminDialog?, isManager: Boolean) {
                    dialog?.dismiss()
                    viewModel?.userActionVM?.blockUser(user, isManager)
                }

                override fun onGuard(dialog: UserInfoAdminDialog?) {
                    dialog?.dismiss()
                    viewModel?.userActionVM?.reportUser(user)
                    BPVideo.AnchorEyeUserTracker.trackReportClick(viewModel?.dataVM?.getCurrentUser?._id ?: "")
                }

                override fun onChat(dialog: UserInfoAdminDialog?) {
                    dialog?.dismiss()
                    viewModel?.userActionVM?.addFriendOrChat(user)
                    BPVideo.AnchorEyeUserTracker.trackAddFriendClick(viewModel?.dataVM?.getCurrentUser?._id ?: "")
                }

                override fun onGift(dialog: UserInfoAdminDialog?) {
                    dialog?.dismiss()
                    viewModel?.giftVM?.sendGift(user)
                    BPVideo.AnchorEyeUserTracker.trackGiveGiftClick(viewModel?.dataVM?.getCurrentUser?._id ?: "")
                }

                override fun onSetManager(dialog: UserInfoAdminDialog?) {
                    dialog?.dismiss()
                    // This callback removes the user from the room by id.
                    viewModel?.anchorActionVM?.kickOutRoom(user._id)
                }

                override fun onBan(dialog: UserInfoAdminDialog?) {
                    dialog?.dismiss()
                    // The request is the opposite of the snapshot: a user muted when the card
                    // opened gets requestMuteUser(id, false).
                    viewModel?.anchorActionVM?.requestMuteUser(user._id, !muted)
                    BPVideo.AnchorEyeUserTracker.trackMuteClick(viewModel?.dataVM?.getCurrentUser?._id ?: "")
                }

                override fun onInviteMic(dialog: UserInfoAdminDialog?) {
                    dialog?.dismiss()
                    //已在麦上则下麦，否则邀请上麦
                    if (onMic) {
                        // Example: a user already on the mic is taken down here, and a user off
                        // the mic is invited instead.
                        viewModel?.anchorActionVM?.downMic(user._id)
                        BPVideo.AnchorEyeUserTracker.trackHoldDownClick(viewModel?.dataVM?.getCurrentUser?._id ?: "")
                    } else {
                        viewModel?.anchorActionVM?.inviteOnMic(user)
                        BPVideo.AnchorEyeUserTracker.trackInviteTalkClick(viewModel?.dataVM?.getCurrentUser?._id ?: "")
                    }
                }

                override fun onAvatarClick(dialog: UserInfoAdminDialog?) {
                }

                override fun onRemoveManager(dialog: UserInfoAdminDialog?) {
                }
            })
    }

    private fun navToPersonInfo(userId: String) {
        // Building the intent and navigating run in lifecycleScope, so this work is tied to the
        // activity's lifecycle.
        lifecycleScope.launch {
            val personInfoIntent =
                UserNavModuleService.getInstance().intentForUserHome(this@RoomTwoActivity, userId)
            NavManager.navTo(this@RoomTwoActivity, personInfoIntent)
        }

    }

    private fun showTurntable() {
        // The room can be null if the intent carried none, and it is passed to RoomInfoProvider as
        // it is.
        val room = viewModel?.dataVM?.roomLiveData?.value
        TurntableManager.instance.createDialog(this, RoomInfoProvider(room, this))
    }

    /**
     * A missing extra, malformed JSON (the exception is printed and the bean becomes null) or a
     * null room all leave the room unset without an error.
     */
    fun initRoomFromIntent() {
        val json = intent.getStringExtra("roomBean")
        if (json != null) {
            val bean = try {
                GsonProvider.gson.fromJson(json, CreateRoomTwoResponseBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (bean != null) {
                // roomCode is stored even when the bean has no room, and always before setupRoom.
                viewModel?.dataVM?.roomCode = bean.agora_room_token
                bean.room?.let { room ->
                    viewModel?.dataVM?.roomLiveData?.value = room
                    // setupRoom receives the room id and three containers: the full-screen anchor
                    // view, the on-mic anchor view and the on-mic guest view.
                    viewModel?.setupRoom(
                        room._id,
                        binding.fullAnchorContainer,
                        binding.inMicLayout.inMicAnchorContainer,
                        binding.inMicLayout.inMicGuestContainer
                    )

                }
            }
        }
    }

    private fun addSmallGiftAnim() {
        // The view is built on the IO dispatcher, and it is added to the layout and played only on
        // Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val giftView = LottieAnimationView(this@RoomTwoActivity)
            giftView.layoutParams = ViewGroup.LayoutParams(
                DensityUtil.dpToPx(this@RoomTwoActivity, 200f),
                DensityUtil.dpToPx(this@RoomTwoActivity, 300f)
            )
            //随机选一条飘动路径
            val pathIndex = RandomUtil.randomInRange(1, 8)
            // The random pathIndex picks one path folder and is used for both the images folder and
            // data.json, so both always come from the same path.
            giftView.setImageAssetsFolder("animations/room_two/small_gift/path${pathIndex}/images")
            giftView.setAnimation("animations/room_two/small_gift/path${pathIndex}/data.json")
            giftView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Each gift view removes itself when its animation ends, so the container does
                    // not fill up with finished views.
                    binding.layoutSmallGiftRoot.removeView(giftView)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            withContext(Dispatchers.Main) {
                binding.layoutSmallGiftRoot.addView(giftView)
                giftView.playAnimation()
            }
        }
    }

    private fun showApplyingMic(applying: Boolean) {
        // Without a view model the dialog is never created, and both calls below then do nothing.
        if (applyingMicDialog == null) {
            viewModel?.let {
                applyingMicDialog = ApplyingMicDialog.create(it)
            }
        }
        applyingMicDialog?.setMicApplying(applying)
        // Later calls reuse the same dialog and show it again under the same tag.
        applyingMicDialog?.show(supportFragmentManager, "ApplyingMicDialog")
    }

    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        // The add-friend animation finishing here hides its view and shrinks the avatar
        // background.
        override fun onAnimationEnd(animation: Animator) {
            KLog.logDebug("RoomTwoLog", "加好友动画完成")
            binding.topLayout.addFriendAnimView.visibility = View.GONE;

            // Animates from 160dp down to 116dp, the same narrow width used when the mic queue is
            // not empty.
            val imageViewWidth = DensityUtil.dpToPx(this@RoomTwoActivity, 160f)
            val shrunkWidth = DensityUtil.dpToPx(this@RoomTwoActivity, 116f)
            //收缩头像背景
            ViewAnimHelper.animateWidth(binding.topLayout.avatarBgView, imageViewWidth, shrunkWidth)

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    }


    /**
     * The friend and blocked states are read once, when the menu opens. Both the gift and chat
     * actions record tracking with the current user's id, or an empty one.
     */
    private fun showUserDialog(user: QueryUserResponseBean) {
        RoomDialogRepo.showUserMenu(
            this,
            false,
            UserManager.instance.isFriendOfCurrentUser(user._id),
            true,
            UserInfoUtils.isBlocked(user._id),
            false,
            user,
            object : UserInfoDialog.UserInfoListener {
                override fun onGiftClicked(dialog: UserInfoDialog?) {
                    dialog?.dismiss()
                    viewModel?.giftVM?.sendGift(user)
                    BPVideo.UserEyeUserTracker.trackGiveGiftClick(viewModel?.dataVM?.getCurrentUser?._id ?: "")
                }

                override fun onChatClicked(dialog: UserInfoDialog?) {
                    dialog?.dismiss()
                    viewModel?.userActionVM?.addFriendOrChat(user)
                    BPVideo.UserEyeUserTracker.trackAddFriendClick(viewModel?.dataVM?.getCurrentUser?._id ?: "")
                }

                override fun onManageChanged(dialog: UserInfoDialog?, isManager: Boolean) {
                    dialog?.dismiss()
                    // This callback blocks the user, passing on the isManager flag it received.
                    viewModel?.userActionVM?.blockUser(user, isManager)
                }

                override fun onGuardClicked(dialog: UserInfoDialog?) {
                    dialog?.dismiss()
                    viewModel?.userActionVM?.reportUser(user)
                    BPVideo.UserEyeUserTracker.trackReportClick(viewModel?.dataVM?.getCurrentUser?._id ?: "")
                }

                override fun onAvatarClicked(dialog: UserInfoDialog?) {
                }

                override fun onManageRemoved(dialog: UserInfoDialog?) {
                }
            });
    }

    private fun initBanner(banner: List<BannerBean>) {
        (binding.bannerIndicator as? BannerIndicatorLayout<BannerIndicatorView>)?.let {
            val logic = BannerBusinessLogic(
                this,
                binding.banner,
                it,
                banner,
                ConstantKeys.thirdKey
            )
            // Only the newest banner logic is kept in bannerLogic, for onDestroy.
            bannerLogic = logic
            logic.show()
        }
    }
}
