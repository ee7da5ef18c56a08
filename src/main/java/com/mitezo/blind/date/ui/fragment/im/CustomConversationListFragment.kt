/*
 * Shows the chat conversation list with extra header rows for recent visitors, system
 * notifications and, when a runtime flag is set, online customer service. It also keeps
 * per-conversation user data and intimacy temperatures in PrivateConversationProvider2 current.
 * onViewCreated wires everything: it registers with EventBus and the intimacy manager, builds the
 * headers, and observes the view model. Each refresh or load-more result then triggers background
 * fetches of uncached users and batch intimacy values, after which the adapter is redrawn. Header
 * texts are rebuilt from unread counts in AppDatabaseHelper, either on EventBus messages or
 * shortly after a header is tapped. Registrations made in onViewCreated are undone in
 * onDestroyView, so the two must stay paired.
 */
package com.mitezo.blind.date.ui.fragment.im

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.basic.event.EventBusMessage
import app.basic.listener.BaseClickListener
import app.basic.toast.StringUtils
import app.basic.toast.TimeUtil
import app.chat.PrivateConversationProvider2
import app.chat.message.previewText
import app.common.ActivityNavigator
import app.database.AppDatabaseHelper
import app.intimacy.IntimacyListener
import app.moments.track.MessageTracker
import app.qrcode.UserInfoUtils
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.im.ui.recent_visitor.RecentVisitorsListActivity
import com.app.user.UserRepo
import com.app.user.relation.business.IntimaciesManager
import com.app.user.relation.datasource.network.IntimaciesBean
import com.basic.notification.NotificationUtil
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import com.component.meiqia.MeiQiaManager
import com.mitezo.blind.date.ui.activity.IMSystemNotificationActivity
import io.rong.imkit.IMCenter
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.widget.refresh.constant.RefreshState
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomConversationListFragment : ConversationListFragment() {
    /**
     * Message-line TextViews of the headers, set only when the matching header is built; the
     * customer service one stays null when that header is turned off, and the ?. calls on it then
     * do nothing.
     */
    var systemNotifyView: TextView? = null
    var customerServiceView: TextView? = null
    var recentVisitorsView: TextView? = null
    private val userRepo by lazy { UserRepo() }
    /**
     * Set by the refresh-event observer and consumed by the list observer; refreshPending starts
     * true so the first list emission fetches users and intimacy data before any RefreshFinish
     * arrives.
     */
    private var loadPending = false
    private var refreshPending = true
    /**
     * Time of the last user-cache clear in epoch milliseconds; starting at 0 makes the first
     * pending refresh always clear, since the difference is then the whole current time.
     */
    private var lastRefreshTime = 0L

    companion object {
        val TAG: String = CustomConversationListFragment::class.java.simpleName
    }

    /**
     * Keeps one temperature fresh between batch fetches: when a user's intimacy changes, its
     * localDegree is stored under that user's _id, and changes with no target user are ignored.
     */
    private val intimacyListener = object : IntimacyListener {
        override fun onMessageReceived(message: Message) {
        }

        override fun onIntimacyChanged(intimacyBean: IntimaciesBean) {
            intimacyBean.targetUser ?: return
            PrivateConversationProvider2.putTemperature(intimacyBean.targetUser!!._id, intimacyBean.localDegree)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pairs with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so moving either call breaks when the view is recreated. Because getMsg
        // is sticky, the last sticky message is delivered right away.
        EventBus.getDefault().register(this)

        bindNotificationBanner(view)

        IntimaciesManager.instance.addListener(intimacyListener)

        // Headers are added in this order: recent visitors, system notifications, then customer
        // service if enabled.
        addHeaderView(createRecentVisitorsHeader())
        addHeaderView(createSystemNotificationHeader())

        // 在线客服
        if (RuntimeParametersUtil.getRuntimeParameter().is_open_message_custom_service == 1) {
            addHeaderView(createCustomerServiceHeader())
        }

        // Only marks work as pending; the actual fetching runs in the conversationListLiveData
        // observer on the next list emission.
        mConversationListViewModel.refreshEventLiveData.observe(viewLifecycleOwner) {
            when (it.state) {
                RefreshState.RefreshFinish -> refreshPending = true
                RefreshState.LoadFinish -> loadPending = true
                else -> {}
            }
        }

        mConversationListViewModel.conversationListLiveData.observe(viewLifecycleOwner) { uiConversations: MutableList<BaseUiConversation> ->
            if (refreshPending || loadPending) {
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - lastRefreshTime

                // The user cache is cleared at most once per half of TimeUtil.MILLIS_PER_MINUTE,
                // and only for refreshes, so load-more keeps users already fetched.
                if (refreshPending && timeDiff > TimeUtil.MILLIS_PER_MINUTE / 2) {
                    lastRefreshTime = currentTime
                    PrivateConversationProvider2.clearUserCache()
                }

                // The three coroutines run independently on lifecycleScope and each redraws the
                // adapter itself when its data lands; none waits for the others.
                lifecycleScope.launch {
                    // Only uncached users are requested; an empty id list skips the network call,
                    // and a null data array caches nothing but still redraws.
                    val userIds = PrivateConversationProvider2.findUncachedUserIds(uiConversations)
                    if (userIds.isEmpty()) return@launch
                    val response = userRepo.getUserList(users = userIds)
                    val array = response.data?.array ?: emptyList()
                    PrivateConversationProvider2.cacheUsers(array)
                    mAdapter.notifyDataSetChanged()
                }

                // Conversations whose target id RuntimeParametersUtil.isXiaomishu accepts are
                // removed from the IM center, with no callback.
                lifecycleScope.launch {
                    uiConversations
                        .filter { RuntimeParametersUtil.isXiaomishu(it.mCore?.targetId) }
                        .forEach {
                            IMCenter.getInstance()
                                .removeConversation(it.mCore?.conversationType, it.mCore.targetId, null)
                        }
                }

                lifecycleScope.launch {
                    // Collects every conversation's target id, duplicates included, for one batch
                    // intimacy request.
                    val listRid = arrayListOf<String>()
                    for (uiConversation in uiConversations) {
                        listRid.add(uiConversation.mCore.targetId)
                    }

                    val response = IntimaciesManager.instance.fetchIntimacyBatchList(listRid)
                    // A missing array leaves the previous temperatures in place; otherwise the map
                    // replaces them, and entries without targetUserId are skipped.
                    val array = response.data?.array ?: return@launch

                    val temMap = hashMapOf<String, Float>()
                    for (intimacy in array) {
                        val targetUserId = intimacy.targetUserId ?: continue
                        temMap[targetUserId] = intimacy.localDegree
                    }
                    PrivateConversationProvider2.replaceTemperatures(temMap)
                    mAdapter.notifyDataSetChanged()
                }

                // Flags reset right after launching, before the coroutines finish, so later list
                // emissions with no new refresh or load event skip all three fetches.
                refreshPending = false
                loadPending = false
            }
        }

        // 监听美洽消息变化，动态更新在线客服最新消息
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected on the view lifecycle scope so collection ends with the view; only the
            // lastMessageUpdate event rewrites the customer service line, falling back to a
            // placeholder when there is no last message.
            MeiQiaManager.getInstance().eventsFlow.collect { event ->
                if (event == "lastMessageUpdate") {
                    customerServiceView?.let { tv ->
                        val lastMsg = MeiQiaManager.getInstance().lastMessage
                        val text = lastMsg?.previewText() ?: "暂无消息"
                        tv.text = text
                    }
                }
            }
        }
    }

    /**
     * Inflated with a null parent, so the list receiving it as a header supplies layout params. A
     * tap opens the visitors list and, 300 ms later, marks visitors read and shows a zero count.
     */
    private fun createRecentVisitorsHeader(): View {
        val headerView = LayoutInflater.from(activity).inflate(
            R.layout.item_im_custom_conversation,
            null
        )
        val ivAvatar: ImageView =
            headerView.findViewById<ImageView>(R.id.item_im_custom_conversation_iv_avatar)!!
        val tvName: TextView = headerView.findViewById<TextView>(R.id.item_im_custom_conversation_tv_name)!!
        recentVisitorsView = headerView.findViewById(R.id.item_im_custom_conversation_tv_message)
        ivAvatar.setImageResource(R.drawable.icon_im_message_recent_visitors)
        ivAvatar.adjustViewBounds = true
        ivAvatar.scaleType = ImageView.ScaleType.CENTER
        tvName.text = "最近访客"
        headerView.setOnClickListener(object : BaseClickListener() {
            override fun onViewClick(v: View) {
                ActivityNavigator.openPage(context, "CLICK_RECENT_VISITORS")
                val intent =
                    Intent(requireActivity(), RecentVisitorsListActivity::class.java)
                startActivity(intent)
                MessageTracker.trackVisitorsClick()
                // The delay lets the new activity start first; a missing user id or a detached
                // fragment skips the update. Posting REFRESH_IM_UNREAD_MESSAGE lets subscribers to
                // that message recount unread totals.
                Handler(Looper.getMainLooper()).postDelayed({
                    val id = UserInfoUtils.getCurrentId()
                    if (StringUtils.isNotEmpty(id) && isAdded) {
                        AppDatabaseHelper.setImRecentVisitorRead(activity, id)
                        setRecentVisitorText(0)
                        EventBus.getDefault().post(EventBusMessage<Any>("REFRESH_IM_UNREAD_MESSAGE"))
                    }
                }, 300L)
            }
        })
        // Fills the message line at once from the stored unread count.
        updateRecentVisitorCount()
        return headerView
    }

    private fun createSystemNotificationHeader(): View {
        val headerView = LayoutInflater.from(activity).inflate(
            R.layout.item_im_custom_conversation,
            null
        )
        val ivAvatar: ImageView =
            headerView.findViewById<ImageView>(R.id.item_im_custom_conversation_iv_avatar)!!
        val tvName: TextView = headerView.findViewById<TextView>(R.id.item_im_custom_conversation_tv_name)!!
        systemNotifyView = headerView.findViewById(R.id.item_im_custom_conversation_tv_message)
        ivAvatar.setImageResource(R.drawable.icon_im_message_system_notification)
        ivAvatar.adjustViewBounds = true
        ivAvatar.scaleType = ImageView.ScaleType.CENTER
        tvName.text = "系统通知"
        headerView.setOnClickListener(object : BaseClickListener() {
            override fun onViewClick(v: View) {
                MessageTracker.trackSystemMessageClick()
                ActivityNavigator.openPage(context, "CLICK_SYSTEM_INFO")
                val intent =
                    Intent(requireActivity(), IMSystemNotificationActivity::class.java)
                startActivity(intent)
                // Same delayed pattern as the visitors header, but the text is recomputed from the
                // database instead of being set to zero.
                Handler(Looper.getMainLooper()).postDelayed({
                    val id = UserInfoUtils.getCurrentId()
                    if (StringUtils.isNotEmpty(id) && isAdded) {
                        AppDatabaseHelper.setImSystemNotificationRead(activity, id)
                        updateNewMessageCount()
                        EventBus.getDefault().post(EventBusMessage<Any>("REFRESH_IM_UNREAD_MESSAGE"))
                    }
                }, 300L)
            }
        })
        updateNewMessageCount()
        return headerView
    }

    // 在线客服
    private fun createCustomerServiceHeader(): View {
        val headerView = LayoutInflater.from(activity).inflate(
            R.layout.item_im_custom_conversation,
            null
        )
        val ivAvatar: ImageView =
            headerView.findViewById<ImageView>(R.id.item_im_custom_conversation_iv_avatar)!!
        val tvName: TextView = headerView.findViewById<TextView>(R.id.item_im_custom_conversation_tv_name)!!
        customerServiceView = headerView.findViewById(R.id.item_im_custom_conversation_tv_message)
        // The official tag is made visible only on this header.
        headerView.findViewById<ImageView>(R.id.ivOfficialTag)!!
            .setVisibility(View.VISIBLE)
        ivAvatar.setImageResource(R.drawable.im_customer_service)

        // 显示最新消息，没有消息时显示默认文本
        customerServiceView?.let { tv ->
            val defaultText = MeiQiaManager.getInstance().lastMessage?.content ?: "暂无消息"
            tv.text = defaultText
        }

        ivAvatar.adjustViewBounds = true
        tvName.text = "在线客服"
        headerView.setOnClickListener(object : BaseClickListener() {
            override fun onViewClick(v: View) {
                // Tapping hands off to MeiQiaManager with the host activity; unlike the other
                // headers, nothing is marked read here.
                MeiQiaManager.getInstance().startConversation(requireActivity())
            }
        })
        return headerView
    }

    // 广播事件监听
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(eventBusMessage: EventBusMessage<*>) {
        // Runs on the main thread, so header TextViews are updated directly; ids not listed are
        // ignored.
        when {
            eventBusMessage.msgId == "REFRESH_USER_INFO" -> {
            }

            eventBusMessage.msgId == "REFRESH_SYSTEM_NOTIFICATION" -> {
                updateNewMessageCount()
            }

            eventBusMessage.msgId == "REFRESH_RECENT_VISITOR" -> updateRecentVisitorCount()
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)

        // Stops temperature writes once the view is gone and drops the manager's reference to this
        // listener.
        IntimaciesManager.instance.removeListener(intimacyListener)

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        MessageTracker.trackMessagePageExposureDefaults()
    }

    override fun onResume() {
        super.onResume()
        MessageTracker.trackMessagePageExposure()
        MeiQiaManager.getInstance().loadHistoryMessages()
    }

    /**
     * The banner appears only when notifications were disabled at view creation and is not
     * re-checked later. Opening settings hides it 1.5 s afterwards, the close icon hides it at
     * once, and the !! lookups require these ids in the layout.
     */
    private fun bindNotificationBanner(rootView: View?) {
        if (rootView == null) return
        if (!NotificationUtil.areNotificationsEnabled) {
            val layoutOpenNotification = rootView.findViewById<View>(R.id.layoutOpenNotification)!!
            layoutOpenNotification.visibility = View.VISIBLE
            val tvOpenNotification = layoutOpenNotification.findViewById<View>(R.id.tvOpenNotification)!!
            tvOpenNotification.setOnClickListener {
                NotificationUtil.openNotificationSettings(requireActivity())
                Handler(Looper.getMainLooper()).postDelayed(
                    { layoutOpenNotification.visibility = View.GONE }, 1500L
                )
            }
            val ivNotificationClose: View = layoutOpenNotification.findViewById<View>(R.id.ivClose)!!
            ivNotificationClose.setOnClickListener { layoutOpenNotification.visibility = View.GONE }
        }
    }

    /**
     * Returns early when detached, since activity is needed for the database query. With 3 unread
     * the sentence shows 3 in bold colored text; with 0, or no user id, the plain no-new-messages
     * text is shown.
     */
    private fun updateNewMessageCount() {
        if (!isAdded) return
        val userId: String = UserInfoUtils.getCurrentId()
        val count: Int =
            if (StringUtils.isEmpty(userId)) 0 else AppDatabaseHelper.getImSystemNotificationUnReadSize(
                activity,
                userId
            )
        KLog.logDebug(TAG, "newMessageCount: $count")
        val textResId: Spanned = if (count > 0) Html.fromHtml(
            "有 <font color=\"#7334FF\"><b>$count</b></font> 条新消息"
        ) else Html.fromHtml("暂无新消息")
        systemNotifyView?.text = textResId
    }

    /**
     * Count is 0 when there is no current user id; the isAdded guard sits in setRecentVisitorText.
     */
    private fun updateRecentVisitorCount() {
        val userId: String = UserInfoUtils.getCurrentId()
        val count: Int =
            if (StringUtils.isEmpty(userId)) 0 else AppDatabaseHelper.getImRecentVisitorUnReadSize(
                activity,
                userId
            )
        KLog.logDebug(TAG, "visitorNum: $count")
        setRecentVisitorText(count)
    }

    /**
     * Always shows a number, zero included: count 2 puts 2 in bold colored text inside the
     * sentence, with no separate empty text as the system notification header has.
     */
    private fun setRecentVisitorText(count: Int) {
        if (!isAdded) return
        val textResId: Spanned = Html.fromHtml(
            "你有 <font color=\"#7334FF\"><b>" + count + "</b></font> 位新访客"
        )
        recentVisitorsView?.text = textResId
    }
}
