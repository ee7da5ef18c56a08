/*
 * Initialises the RongCloud IM kit once on the main looper and adapts it to the app. Setup
 * registers the custom message contents with their item providers, replaces several built-in
 * providers, routes conversation screens, and installs click listeners, the message interceptor,
 * the notification interceptor and the user and group info providers. The shared instance holds
 * the Application, a main-dispatcher coroutine scope and the user info provider, which
 * saveUserInfo and getUserInfoCache read later. After each successful login a receive listener is
 * registered. It plays a sound for private messages and dispatches command messages to a warning
 * dialog, suspension handling, a user refresh or a log upload.
 */
package com.mitezo.blind.date.rongyun

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.chat.DynamicGiftReceiveItemProvider
import app.chat.GiftMessageItemProvider
import app.chat.InviteMessageProvider
import app.chat.PrivateConversationProvider2
import app.chat.StrangerToastMessageProvider
import app.chat.StyledTextMessageItemProvider
import chat.SystemMessageProvider
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UserNavModuleService
import com.app.im.ui.conversation.ConversationActivity
import com.app.im.ui.custom.AddFriendSuccessMessage
import com.app.im.ui.custom.CenterAlertMessage
import com.app.im.ui.custom.CustomHQVoiceMessageItemProvider
import com.app.im.ui.custom.CustomVoiceMessageItemProvider
import com.app.im.ui.custom.PostsMessage
import com.app.im.ui.custom.PostsMessageProvider
import com.app.im.ui.custom.VideoCallMessage
import com.app.im.ui.custom.WeChatCodeMessage
import com.app.im.ui.custom.WeChatCodeMessageProvider
import com.app.im.ui.custom.gift.GiftMessage
import com.app.im.ui.custom.gift.GiftMessageProvider
import com.app.main.service.LogUpload2QNService
import com.app.sdk.im.IMManager
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.account.ui.in_jail.InJailActivity
import com.app.user.relation.datasource.network.IntimacyUpgradeMessage
import com.app.user.relation.ui.intimacy.IntimacyMessageProvider
import com.basic.NavManager
import com.basic.PageManager
import com.basic.dialog.DialogManager
import com.basic.media.MediaPlayUtils
import com.basic.util.KLog
import com.mitezo.blind.date.bean.rongyun.RCWarning
import com.mitezo.blind.date.bean.rongyun.RYForbiddenBean
import com.mitezo.blind.date.database.bean.AppUserInfoDbBean
import com.mitezo.blind.date.rongyun.bean.UserInfoCacheBean
import com.mitezo.blind.date.rongyun.notificationconfig.RYNotificationInterceptor
import com.mitezo.blind.date.rongyun.provider.RongYunUserInfoProvider
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunCustomInJailMessage
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunCustomSystemMessage
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunDynamicReceiveGiftMessage
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunGiftMessage
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunInviteMessage
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunStrangerToastMessage
import com.mitezo.blind.date.ui.activity.IMSubConversionListActivity
import com.mitezo.blind.date.ui.activity.MainActivity
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.database.AppDatabaseHelper
import app.dialog2.IosPromptDialog
import app.dialog2.TypeDismissStrategy
import app.basic.event.EventBusMessage
import conversation.ConversationExtensionConfig
import friendmessage.AddFriendSuccessProvider
import friendmessage.CenterAlertMessageProvider
import friendmessage.ImageMessageProvider
import friendmessage.VideoCallMessageProvider
import app.im.intercept.MessageInterceptorHub
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.BaseDataProcessor
import io.rong.imkit.config.ConversationClickListener
import io.rong.imkit.config.ConversationListBehaviorListener
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.VoiceMessageItemProvider
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.feature.mention.RongMentionManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.CommandMessage
import app.basic.toast.GsonProvider
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.message.UserInfoMapper
import app.im.receive.ReceiveListenerHub
import app.qrcode.UserInfoUtils

/**
 * Used through the companion's instance. Another instance would have no application, scope use or
 * providers set up unless its own private init ran.
 */
class RongYunManager {

    companion object {

        /**
         * Reuses IMManager's tag, so this class logs under the same tag as the IM layer.
         */
        val TAG = IMManager.TAG

        /**
         * Created eagerly when the companion is loaded, before the init block below runs, so the
         * login listener can call into it.
         */
        val instance: RongYunManager = RongYunManager()

        /**
         * Runs once, when the companion is first loaded (at the latest on the first
         * init(application) call). From then on, every login success reported by IMManager calls
         * registerReceiveListener on the instance.
         */
        init {
            IMManager.addLoginSuccessListener {
                instance.registerReceiveListener()
                KLog.logInfo(TAG, "登录融云成功后，注册全局消息监听")
            }
        }

        /**
         * The kit setup has to run on the main looper. Off it, the same call is re-posted through
         * PageManager's handler and the looper check is repeated there. Only then does it store
         * the application and run the instance's init.
         */
        fun init(application: Application) {
            KLog.logInfo(TAG, "initRongYun")
            if (Looper.myLooper() != Looper.getMainLooper()) {
                PageManager.getHandler().post {
                    init(application)
                }
            } else {
                instance.withApplication(application).init()
            }
        }

        /**
         * Registers ConversationActivity only when the route currently points elsewhere.
         * ConversationListBehavior calls this on every non-system conversation click, so the route
         * is restored before the kit opens the chat.
         */
        @JvmStatic
        fun registerConversationActivity() {
            val type = RouteUtils.RongActivityType.ConversationActivity
            if (RouteUtils.getActivity(type) != ConversationActivity::class.java) {
                RouteUtils.registerActivity(type, ConversationActivity::class.java)
            }
        }

        /**
         * Group member lookup for mentions, wired in setupProviders. It only logs the group id.
         */
        fun getGroupMembers(
            groupId: String?,
            callback: RongMentionManager.IGroupMemberCallback?
        ) {
            KLog.logInfo(TAG, "getGroupMembers: $groupId")
        }

        /**
         * Logs and returns null, so no group-specific user info is supplied to the kit.
         */
        fun getGroupUserInfo(groupId: String?, userId: String?): GroupUserInfo? {
            KLog.logInfo(TAG, "getGroupUserInfo: $groupId $userId")
            return null
        }

        /**
         * Logs and returns null, so the kit gets no group details from this provider.
         */
        fun getGroupInfo(groupId: String?): Group? {
            KLog.logInfo(TAG, "getGroupInfo: $groupId")
            return null
        }

    }

    /**
     * Created on first use. Coroutines run on the main dispatcher, so launched blocks may touch
     * activities and dialogs directly. SupervisorJob keeps one failed child from cancelling the
     * scope's job, so later launches remain possible.
     */
    private val scope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    /**
     * Set by withApplication before init runs. It stays null if saveUserInfo is called before
     * init(application).
     */
    private var application: Application? = null

    /**
     * Lets RYNotificationInterceptor decide on the kit's message notifications.
     */
    private fun setupNotificationConfig() {
        RongConfigCenter.notificationConfig().interceptor = RYNotificationInterceptor()
    }

    /**
     * Called for a "warning_cmd" command with the command's data as JSON. Parsing and the dialog
     * run in a coroutine on the main scope. The top activity is taken when the coroutine runs, and
     * the dialog appears only if it is a FragmentActivity. Malformed JSON is logged and dropped. A
     * JSON null parses to null, and let then skips the dialog. Both buttons simply dismiss.
     */
    private fun showWarningDialog (json: String) {
        scope.launch {
            val activity = PageManager.getTopActivity()
            if (activity is FragmentActivity) {
                val warning: RCWarning? = try {
                    GsonProvider.gson.fromJson(json, RCWarning::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    null
                }
                warning?.let {
                    val builder = IosPromptDialog.Builder()
                    builder.setConfirmText("知道了")
                        .setMessage(warning.message)
                        .setListener(object : IosPromptDialog.ButtonListener {
                        override fun onCancel(dialog: IosPromptDialog) {
                            dialog.dismiss()
                        }
                        override fun onConfirm(dialog: IosPromptDialog) {
                            dialog.dismiss()
                        }
                        override fun onDismiss() {}
                    })
                    val dialog = builder.create()
                    DialogManager.show(activity, dialog, TypeDismissStrategy)
                }
            }
        }
    }

    /**
     * registerMessageType takes the whole list in one call. A new custom content class therefore
     * has to be appended to messageList and also given a provider below. addMessageProvider adds a
     * renderer for a content type in the message list. replaceMessageProvider swaps a built-in
     * renderer identified by its class.
     */
    private fun registerMessageTypes() {
        val messageList: MutableList<Class<out MessageContent>> = ArrayList()
        messageList.add(RongYunStrangerToastMessage::class.java)
        messageList.add(RongYunCustomSystemMessage::class.java)
        messageList.add(RongYunCustomInJailMessage::class.java)
        messageList.add(RongYunDynamicReceiveGiftMessage::class.java)
        messageList.add(RongYunInviteMessage::class.java)
        messageList.add(RongYunGiftMessage::class.java)
        messageList.add(AddFriendSuccessMessage::class.java)
        messageList.add(CenterAlertMessage::class.java)
        messageList.add(WeChatCodeMessage::class.java)
        messageList.add(VideoCallMessage::class.java)
        messageList.add(PostsMessage::class.java)
        messageList.add(IntimacyUpgradeMessage::class.java)
        messageList.add(GiftMessage::class.java)
        RongConfigCenter.conversationConfig().addMessageProvider(GiftMessageProvider())
        RongIMClient.registerMessageType(messageList)
        RongConfigCenter.conversationConfig().addMessageProvider(StrangerToastMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(DynamicGiftReceiveItemProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(InviteMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(SystemMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(AddFriendSuccessProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(CenterAlertMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(WeChatCodeMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(VideoCallMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(PostsMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(IntimacyMessageProvider())

        // 消息替换
        // 文本消息
        RongConfigCenter.conversationConfig().replaceMessageProvider(
            TextMessageItemProvider::class.java, StyledTextMessageItemProvider()
        )

        // Normal voice messages render through the app's provider.
        RongConfigCenter.conversationConfig().replaceMessageProvider(
            VoiceMessageItemProvider::class.java, CustomVoiceMessageItemProvider()
        )

        // High-quality voice messages get the same treatment with their own provider.
        RongConfigCenter.conversationConfig().replaceMessageProvider(
            HQVoiceMessageItemProvider::class.java, CustomHQVoiceMessageItemProvider()
        )

        // Image messages render through the app's ImageMessageProvider.
        RongConfigCenter.conversationConfig().replaceMessageProvider(
            ImageMessageItemProvider::class.java, ImageMessageProvider()
        )
        RongConfigCenter.conversationConfig().addMessageProvider(GiftMessageItemProvider())
    }

    /**
     * Stores the user info provider in the field that getUserInfoCache reads, so that method
     * returns null until this has run. The true arguments ask the kit to cache what each provider
     * returns. The group info, group user info and group member providers all delegate to the
     * companion functions above.
     */
    private fun setupProviders() {
        userInfoProvider = RongYunUserInfoProvider(scope)
        RongIM.setUserInfoProvider(userInfoProvider, true)
        RongIM.setGroupInfoProvider( {
            groupId: String? -> getGroupInfo(groupId)
        }, true)
        RongIM.setGroupUserInfoProvider( {
            groupId: String?, userId: String? -> getGroupUserInfo(groupId, userId)
        }, true)
        RongIM.getInstance().setGroupMembersProvider { groupId, callback ->
            getGroupMembers(groupId, callback)
        }
    }

    /**
     * Call order: the application must already be set by withApplication, because RongIM.init
     * receives it directly. The push content flag is then sent, and its result is only logged. The
     * configuration, routes, list processing, interceptor, listeners and providers are installed
     * after that.
     */
    private fun init() {
        preInit()

        RongIM.init( application, "YOUR_RONGCLOUD_APP_KEY", true )

        // With true, push notifications are asked to show the message content. Success and error
        // are only logged.
        RongIMClient.getInstance().setPushContentShowStatus( true, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                KLog.logInfo(TAG, "setPushContentShowStatus-->onSuccess: ")
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                KLog.logInfo(TAG, "setPushContentShowStatus-->onError: ${errorCode.value} ${errorCode.message}")
            }
        } )
        setupNotificationConfig()
        registerMessageTypes()
        registerActivities()

        setDataProcessor2()

        replaceConversationListProvider()

        setMessageInterceptor2()

        registerMessageUIEventListener()

        setupProviders()

        // Turns off the kit's floating new-message and unread-count indicators in the conversation
        // screen.
        RongIM.getInstance().enableNewComingMessageIcon(false)
        RongIM.getInstance().enableUnreadMessageIcon(false)

        setExtensionConfig2()
    }

    /**
     * Handles "suspended_cmd". The data is parsed into RYForbiddenBean, and the coroutine stops if
     * Gson yields null. The user is refreshed before the current user is read, so the checks use
     * the state after refresh. A banned user is sent to InJailActivity with the bean's reason and
     * active_time. A closed account triggers a logout, but only when the top activity is a
     * FragmentActivity. Otherwise the ban counts as lifted, and a top InJailActivity is finished.
     */
    private fun doForbiddenMessage(extra: String) {
        scope.launch {
            val forbiddenBean = Gson().fromJson(extra, RYForbiddenBean::class.java) ?: return@launch
            userRepo.refreshUserInfo()
            val localUser = UserInfoUtils.getCurrentUser() ?: return@launch
            val activity = PageManager.getTopActivity()
            if (activity != null) {
                if (localUser.isUserBan) {
                    InJailActivity.start(activity, forbiddenBean.reason, forbiddenBean.active_time)
                } else if (localUser.isCloseAccount()) {  //注销账号
                    val lifecycleOwner = if (activity is FragmentActivity) {
                        activity
                    } else null
                    if (lifecycleOwner != null) {
                        logoutAndFinish(lifecycleOwner)
                    }
                } else { //刷新后已经解除用户封禁
                    // 关闭监狱界面
                    if (activity is InJailActivity) {
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Returns this so the companion can chain withApplication(application).init().
     */
    private fun withApplication(application: Application) :RongYunManager {
        this.application = application
        return this
    }

    /**
     * Swaps the kit's private conversation row in the conversation list for
     * PrivateConversationProvider2.
     */
    private fun replaceConversationListProvider() {
        val providerManager = RongConfigCenter.conversationListConfig().providerManager
        providerManager.replaceProvider(
            PrivateConversationProvider::class.java,
            PrivateConversationProvider2()
        )
    }


    /**
     * Declares PRIVATE as the only supported type for the conversation list. isGathered returns
     * true for every other type, so only private conversations are shown ungathered. filtered
     * returns the list unchanged, with no removal or reordering.
     */
    private class PrivateConversationDataProcessor : BaseDataProcessor<Conversation>() {
        override fun isGathered(type: Conversation.ConversationType): Boolean {
            return type != Conversation.ConversationType.PRIVATE
        }

        override fun supportedTypes(): Array<Conversation.ConversationType> {
            return arrayOf(Conversation.ConversationType.PRIVATE)
        }

        override fun filtered(data: MutableList<Conversation>): MutableList<Conversation> {
            return data
        }
    }

    /**
     * Installs the processor above for the conversation list.
     */
    private fun setDataProcessor2() {
        RongConfigCenter.conversationListConfig().dataProcessor =
            PrivateConversationDataProcessor()
    }

    /**
     * Maps a server user into a database row and updates the kit's cache. rongyunId is set to the
     * same _id as userId, so the IM user id is the app user id. The row is written under that id,
     * then refreshUserInfoCache pushes the mapped UserInfo to the kit. Open chats can then show
     * the new nick and avatar without another provider lookup.
     */
    fun saveUserInfo(queryUserResponseBean: QueryUserResponseBean) {
        val application: Application? = this.application
        val nowId = queryUserResponseBean._id
        val user = AppUserInfoDbBean()
        user.accountType = queryUserResponseBean.type
        user.userId = queryUserResponseBean._id
        user.rongyunId = nowId
        user.userNick = queryUserResponseBean.profile.nick
        val avatarMedia =
            UserInfoUtils.getAvatarUrl(queryUserResponseBean)

        user.userAvatar = avatarMedia
        user.userGender = queryUserResponseBean.profile.gender
        user.userAge = queryUserResponseBean.profile.age
        user.homeTown = queryUserResponseBean.profile.hometown
        user.location = queryUserResponseBean.showLocation
        user.introduction = queryUserResponseBean.profile.introduction
        AppDatabaseHelper.insertOrUpdateUserInfo(application, nowId, user)
        RongIM.getInstance().refreshUserInfoCache(UserInfoMapper.fromQueryResponse(queryUserResponseBean))
    }

    /**
     * Replaces the input extension configuration (the plugin and input area setup) for
     * conversations.
     */
    private fun setExtensionConfig2() {
        RongExtensionManager.getInstance().extensionConfig = ConversationExtensionConfig()
    }

    /**
     * Logs out, opens login from the given activity, then finishes MainActivity if PageManager
     * finds it. This leaves the main screen closed after login is shown.
     */
    private fun logoutAndFinish(owner: FragmentActivity) {
        UserManager.instance.logout()
        UserManager.instance.navToLogin(owner)
        val activity: Activity? = PageManager.findActivity(MainActivity::class.java)
        activity?.finish()
    }

    /**
     * All kit messages pass through the shared MessageInterceptorHub.
     */
    private fun setMessageInterceptor2() {
        IMCenter.getInstance()
            .setMessageInterceptor(MessageInterceptorHub.hub)
    }

    /**
     * Registers both routes unconditionally at init. registerConversationActivity later only
     * re-registers the conversation route when it has changed.
     */
    private fun registerActivities() {
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            ConversationActivity::class.java
        )
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.SubConversationListActivity,
            IMSubConversionListActivity::class.java
        )
    }

    /**
     * Uses the deprecated listener-setting API, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun registerMessageUIEventListener() {
        // 会话列表，系统会话禁止点击跳转
        RongIM.setConversationListBehaviorListener(ConversationListBehavior())

        // Returning true consumes the event, and false lets the kit's default handling run. A
        // portrait click always returns true. Users for which RuntimeParametersUtil.isXiaomishu is
        // true open nothing. For any other user, the home page intent is built and navigated to
        // inside scope.launch on the main dispatcher. All other handlers only log and return
        // false.
        RongIM.setConversationClickListener( object : ConversationClickListener {
            override fun onUserPortraitClick(
                context: Context,
                conversationType: Conversation.ConversationType,
                user: UserInfo,
                targetId: String
            ): Boolean {
                KLog.logInfo(TAG, "onUserPortraitClick: ${user.name} ${user.userId} $targetId")
                if (RuntimeParametersUtil.isXiaomishu(user.userId)) {
                    KLog.logInfo(TAG, "小助手没有个人主页")
                } else {
                    scope.launch {
                        val intent = UserNavModuleService.getInstance().intentForUserHome(context, user.userId)
                        NavManager.navTo(context, intent)
                    }
                }
                return true
            }

            override fun onUserPortraitLongClick(
                context: Context,
                conversationType: Conversation.ConversationType,
                user: UserInfo,
                targetId: String
            ): Boolean {
                KLog.logInfo(TAG, "onUserPortraitLongClick: $targetId ${user.name}")
                return false
            }

            override fun onMessageClick(context: Context, view: View, message: Message): Boolean {
                KLog.logInfo(TAG, "onMessageClick: $message")
                return false
            }

            override fun onMessageLongClick(
                context: Context,
                view: View,
                message: Message
            ): Boolean {
                KLog.logInfo(TAG, "onMessageLongClick: $message")
                return false
            }

            override fun onMessageLinkClick(
                context: Context,
                link: String,
                message: Message
            ): Boolean {
                KLog.logInfo(TAG, "onMessageLinkClick: $message")
                return false
            }

            override fun onReadReceiptStateClick(context: Context, message: Message): Boolean {
                return false
            }
        })
    }

    /**
     * Null until setupProviders runs during init.
     */
    private var userInfoProvider :RongYunUserInfoProvider? = null

    /**
     * Returns null for a null id, an unset provider, or a user the provider does not resolve. The
     * false argument is passed to resolveUserInfo as is. The avatar is the portrait URI as a
     * string, or null when the kit has no portrait. For example, an id "u1" resolved to name "A"
     * with no portrait gives ryUserId "u1", nick "A" and avatar null.
     */
    fun getUserInfoCache(rongyunUserId :String?) :UserInfoCacheBean? {

        var outInfo: UserInfoCacheBean? = null

        var info : UserInfo? = null
        if (rongyunUserId != null) {
            info = userInfoProvider?.resolveUserInfo(rongyunUserId, false)
            if (info != null) {
                outInfo = UserInfoCacheBean()
                outInfo.ryUserId = rongyunUserId
                outInfo.nick = info.name
                outInfo.avatar = if (info.portraitUri != null) info.portraitUri.toString() else null
            }
        }
        return outInfo
    }

    /**
     * Returning true stops the kit's default action. A SYSTEM conversation therefore cannot be
     * opened by a click or a portrait click. Other clicks first restore the conversation route,
     * then return false so the kit opens the chat. Other portrait clicks post
     * "REFRESH_IM_UNREAD_MESSAGE" before the kit proceeds. Long clicks always return false.
     */
    private class ConversationListBehavior : ConversationListBehaviorListener {
        override fun onConversationClick(
            context: Context,
            view: View,
            conversation: BaseUiConversation
        ): Boolean {
            KLog.logInfo(TAG, "onConversationClick: $conversation")
            //禁用系统消息
            if (conversation.mCore?.conversationType ==
                Conversation.ConversationType.SYSTEM
            ) {
                KLog.logInfo(TAG, "disable system conversationType")
                return true
            } else {
                registerConversationActivity()
                return false
            }
        }

        override fun onConversationPortraitClick(
            context: Context,
            conversationType: Conversation.ConversationType,
            targetId: String
        ): Boolean {
            KLog.logInfo(TAG, "onConversationPortraitClick: $targetId")
            //禁用系统消息
            if (conversationType ==
                Conversation.ConversationType.SYSTEM
            ) {
                KLog.logInfo(TAG, "disable system conversationType")
                return true
            } else {
                //刷新未读消息
                EventBus.getDefault().post(EventBusMessage<Any>(
                    "REFRESH_IM_UNREAD_MESSAGE"
                ))
                return false
            }
        }

        override fun onConversationPortraitLongClick(
            context: Context,
            conversationType: Conversation.ConversationType,
            targetId: String
        ): Boolean {
            KLog.logInfo(TAG, "onConversationPortraitLongClick: $targetId")
            return false
        }

        override fun onConversationLongClick(
            context: Context,
            view: View,
            conversation: BaseUiConversation
        ): Boolean {
            KLog.logInfo(TAG, "onConversationLongClick: $conversation")
            return false
        }
    }

    /**
     * Matches on the message's object name string. "YH:CustomCenterAlert" posts an event with the
     * message attached, in either direction. "YH:CustomAddFriends" posts only for received
     * messages. Every other name is ignored.
     */
    private fun handleCustomMessage(message: Message) {
        if (message.objectName == "YH:CustomCenterAlert") {
            EventBus.getDefault().post(EventBusMessage("REFRESH_IM_CENTER_ALERT", message))
        } else if (message.objectName == "YH:CustomAddFriends") {
            if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                EventBus.getDefault()
                    .post(EventBusMessage<Any>("REFRESH_IM_ADD_FRIEND_SUCCESS_RECEIVE"))
            }
        }
    }

    /**
     * Called on each login success from the companion's listener. It adds receiveMessageListener
     * to the hub's registration.
     */
    fun registerReceiveListener() {
        ReceiveListenerHub.hub.register()
            .addListener(receiveMessageListener)
    }

    /**
     * For every message, handleCustomMessage is posted to PageManager's handler. Private messages
     * also play a sound at once, on the receiving thread, and their content is checked in a second
     * post. Only a CommandMessage is dispatched by name, and unknown names are ignored. For
     * example, "mute_cmd" only refreshes the user, and "collection_log_cmd" starts a log upload.
     * onReceived always returns false.
     */
    private val receiveMessageListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {
            PageManager.getHandler().post {
                handleCustomMessage(message)
            }
            if (message.conversationType == Conversation.ConversationType.PRIVATE) { //单聊
                MediaPlayUtils.playMessageSound()

                PageManager.getHandler().post {
                    val content = message.content
                    if (content is CommandMessage) {
                        val commandMessage = content
                        KLog.logInfo(TAG, "命令消息: 命令[${commandMessage.name}] data:${commandMessage.data}")

                        when (commandMessage.name) {
                            "warning_cmd" -> {
                                showWarningDialog(commandMessage.data)
                            }
                            "suspended_cmd" -> {
                                doForbiddenMessage(commandMessage.data)
                            }
                            "mute_cmd" -> {
                                scope.launch {
                                    userRepo.refreshUserInfo()
                                }
                            }
                            "collection_log_cmd" -> {
                                LogUpload2QNService().uploadLog2QN()
                            }
                        }
                    } else {
                        KLog.logInfo(TAG, "other private message, return true")
                    }
                }
            }

            return false
        }
    }

    /**
     * Created on the first refresh, from doForbiddenMessage or the "mute_cmd" branch.
     */
    private val userRepo by lazy {
        UserRepo()
    }

    private fun preInit() {


    }
}
