/*
 * Lists the current user's system notifications from the local database in pages of 20. Each row's
 * JSON content is parsed into an adapter bean that is appended to itemList. loadDbData asks for
 * page + 1 and refreshLoadMore then advances page, so the two run in that order both on the first
 * load in initData and on each load-more callback. For notifications that need VIP, showPayToast
 * keeps an action in pendingAction and offers the VIP payment dialog. When a REFRESH_USER_INFO
 * event later shows an unexpired VIP, handleUserInfo runs that action once.
 */
package com.mitezo.blind.date.ui.activity

import android.annotation.SuppressLint
import android.view.View
import app.basic.event.EventBusMessage
import app.basic.toast.StringUtils
import app.basic.toast.ToastUtil
import app.database.AppDatabaseHelper
import app.databinding2.ActivityImSystemNotificationBinding
import app.gallery.PhotoViewHolderHelper
import app.moments.track.SystemNotificationTracker
import app.presenter.DefaultPresenter
import app.qrcode.UserInfoUtils
import app.im.view.IMSystemNotificationView
import app.value.Level
import com.app.business.SimenMvvmBaseActivity
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.im.ui.recent_visitor.RecentVisitorsListActivity
import com.app.user.UserDialogRepo
import com.app.user.account.ui.personal_info.setting.IMCommonToastDialogFragment
import com.app.user.beans.PaymentsResponseBean
import com.app.user.member.ui.member.center.RecentVisitorResponseBean
import com.app.user.member.ui.member.pay.PayVipDialog
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.database.bean.ImSystemNotificationDbBean
import com.mitezo.blind.date.rongyun.bean.SystemNotificationMessageBean
import com.mitezo.blind.date.ui.activity.adapter.IMSystemNotificationListAdapter
import com.mitezo.blind.date.ui.activity.adapter.bean.IMSystemNotificationAdapterBean
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IMSystemNotificationActivity :
    SimenMvvmBaseActivity<ActivityImSystemNotificationBinding, DefaultPresenter>(), IMSystemNotificationView {

    /**
     * Number of pages already loaded; 0 means nothing has been read yet.
     */
    var page: Int = 0

    private var adapter: IMSystemNotificationListAdapter? = null

    /**
     * Set by showPayToast and consumed by handleUserInfo. It is kept when the VIP check finds an
     * expired VIP, so a later refresh event can still run it.
     */
    var pendingAction: Runnable? = null

    /**
     * Backs the adapter directly, so loadDbData appends here and callers must notify the adapter
     * afterward.
     */
    val itemList = ArrayList<IMSystemNotificationAdapterBean>()

    companion object {
        private val TAG4: String = IMSystemNotificationActivity::class.java.simpleName
        private const val PAGE_SIZE = 20
    }

    /**
     * Reads one page for userId, converts each row and appends it to itemList, then returns the
     * raw rows so refreshLoadMore can judge the page size. A row whose content parses to null is
     * skipped but still counted in the returned list.
     */
    private fun loadDbData(userId: String): List<ImSystemNotificationDbBean>? {
        KLog.logDebug(TAG4, "loadDbData: ")
        val imSystemNotifications =
            AppDatabaseHelper.getImSystemNotifications(
                this, userId, page + 1, PAGE_SIZE
            )
        val gson = Gson()
        var i = 0
        while (imSystemNotifications != null && i < imSystemNotifications.size) {
            val beanItem = imSystemNotifications[i]
            val messageBean = gson.fromJson(
                beanItem.content, SystemNotificationMessageBean::class.java
            )
            messageBean?.let {
                val imSystemNotifyAdapterBean = IMSystemNotificationAdapterBean()
                // Only the exact string "1" marks a notification as needing VIP; null or any other
                // value gives false.
                imSystemNotifyAdapterBean.needVip = "1" == it.localType
                // The action and the extraContent fields keep their defaults when the message has
                // no extra or no extraContent.
                if (it.extra != null) {
                    imSystemNotifyAdapterBean.action = it.extra.jump_instruction
                    if (it.extra.extraContent != null) {
                        imSystemNotifyAdapterBean.userId = it.extra.extraContent.userId
                        imSystemNotifyAdapterBean.jumpUrl = it.extra.extraContent.redirect_url
                        imSystemNotifyAdapterBean.momentId = it.extra.extraContent.momentId
                    }
                }
                imSystemNotifyAdapterBean.content = it.content
                imSystemNotifyAdapterBean.localTableRowId = beanItem.rowsId.toInt()
                imSystemNotifyAdapterBean.timeMillis = beanItem.timeMillis
                itemList.add(imSystemNotifyAdapterBean)
            }
            i++
        }
        return imSystemNotifications
    }

    /**
     * Sets the load-more state from the raw page. An empty first page shows the empty layout and
     * ends loading with true, and an empty later page just ends loading. A short page advances
     * page and ends loading, and a full page advances page and allows another load. With 45 rows,
     * pages of 20, 20 and 5 leave page at 3 and loading ended.
     */
    private fun refreshLoadMore(imSystemNotifications: List<ImSystemNotificationDbBean>?) {
        KLog.logDebug(TAG4, "refreshLoadMore: ")
        if (imSystemNotifications == null || imSystemNotifications.isEmpty()) {
            if (page == 0) {
                binding?.emptyLayout?.visibility = View.VISIBLE
                adapter?.loadMoreModule?.loadMoreEnd(true)
            } else {
                binding?.emptyLayout?.visibility = View.GONE
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        } else {
            if (imSystemNotifications.size < PAGE_SIZE) {
                page++
                adapter?.loadMoreModule?.loadMoreEnd()
            } else {
                page++
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }

    override fun initData() {
        KLog.logDebug(TAG4, "initData: ")
        presenter.setView(this)
        val userId = UserInfoUtils.getCurrentId()
        // Without a current user the query cannot be scoped, so the screen closes before the
        // database or adapter is used.
        if (StringUtils.isEmpty(userId)) {
            KLog.logDebug(TAG4, "userId is empty")
            finish()
            return
        }

        // Loaded before the adapter is built, so the adapter starts with the first page already in
        // itemList.
        val imSystemNotifications = loadDbData(userId)

        val tempAdapter = IMSystemNotificationListAdapter(this, itemList)
        tempAdapter.loadMoreModule.setLoadMoreView(PhotoViewHolderHelper())
        tempAdapter.loadMoreModule.setAutoLoadMore(true)
        tempAdapter.loadMoreModule.setEnableLoadMoreIfNotFullPage(false)
        tempAdapter.loadMoreModule.setEnableLoadMoreEndClick(false)
        tempAdapter.loadMoreModule.setOnLoadMoreListener {
            KLog.logDebug(TAG4, "onLoadMore: ")
            // Reads the next page synchronously inside the callback, then notifies before
            // refreshLoadMore changes page, so the new rows are shown before the load-more state
            // is updated.
            val list = loadDbData(userId)
            tempAdapter.notifyDataSetChanged()
            refreshLoadMore(list)
        }

        adapter = tempAdapter
        binding?.listView?.adapter = adapter

        // Runs after the adapter is attached, so the load-more module reflects the first page.
        refreshLoadMore(imSystemNotifications)
    }

    override fun initView() {
        KLog.logDebug(TAG4, "initView: ")
        binding?.emptyImage?.setOnClickListener { finish() }
    }

    override fun onPause() {
        super.onPause()
        SystemNotificationTracker.trackPageView()
    }

    override fun onResume() {
        super.onResume()
        SystemNotificationTracker.trackPageViewDirect()
    }

    override fun createViewModel(): DefaultPresenter {
        return defaultViewModelProviderFactory.create(DefaultPresenter::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.simen_activity_im_system_notification
    }

    private fun handleUserInfo(result: QueryUserResponseBean) {
        // The new expiry is broadcast as REFRESH_USER_INFO_VIP before the expiry check, so other
        // subscribers update even when the VIP has expired.
        val vipExpiredAt = result.secure.vip_expired_at
        EventBus.getDefault().post(EventBusMessage("REFRESH_USER_INFO_VIP", vipExpiredAt))
        if (!RecentVisitorsListActivity.isVipExpired(result, System.currentTimeMillis())) {
            pendingAction?.run()
            pendingAction = null
        }
    }

    fun showPayToast(message: String?, action: Runnable?) {
        // Replaces any earlier pending action, so only the most recent one can run after payment.
        pendingAction = action
        IMCommonToastDialogFragment.Builder()
            .setShowType(
                IMCommonToastDialogFragment.Builder.ShowType.SYSTEM_NOTIFICATION_PAY_TOAST.setMessage(
                    message
                )
            )
            .setSureListener { dialog -> dialog.dismiss() }
            .setSureListener(object : IMCommonToastDialogFragment.SureListener {
                override fun onClick(dialog: IMCommonToastDialogFragment) {
                    dialog.dismiss()
                    val runtimeParamsList = RuntimeParametersUtil.vipPaymentOptions
                    // Without payment options there is nothing to preselect, so a failure toast is
                    // shown and no dialog opens.
                    if (runtimeParamsList == null || runtimeParamsList.isEmpty()) {
                        ToastUtil.showRes(R.string.ui_msg_account_get_pay_menu_fail)
                        return
                    }
                    // Preselects the first option lasting 30 days, or index 0 if none does. For
                    // options of 7, 30 and 90 days the selection is 1.
                    var defaultSelection = 0
                    for (i in runtimeParamsList.indices) {
                        val item = runtimeParamsList[i]
                        if (item.days == 30) {
                            defaultSelection = i
                            break
                        }
                    }
                    val rootView = binding?.refreshLayout
                    // The dialog opens only when the binding's refreshLayout exists, because it is
                    // passed as the dialog's root view.
                    if (rootView != null) {
                        UserDialogRepo.showPayVipDialog(
                            this@IMSystemNotificationActivity,
                            Level.DEFAULT.value,
                            defaultSelection,
                            PayVipDialog.DialogType.FOR_SYSTEM_NOTIFICATION,
                            rootView
                        )
                    }
                }
            }
            )
            .build()
            .showFrom(this)
    }

    /**
     * As a sticky main-thread subscriber, it also receives the latest sticky event of this type
     * when it registers, so a REFRESH_USER_INFO posted earlier can still start the VIP check.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(eventMessage: EventBusMessage<*>) {
        // Only REFRESH_USER_INFO is handled, and the check reads the stored current user, not the
        // event payload.
        if ("REFRESH_USER_INFO" == eventMessage.msgId) {
            handleUserInfo(UserInfoUtils.getCurrentUser())
        }
    }

    override fun onError(msgType: Int, msg: String) {
    }

    override fun onRecentVisitors(bean: RecentVisitorResponseBean) {
    }

    override fun onPaymentSuccess(response: PaymentsResponseBean) {
    }

    override fun onPaymentError(msgType: Int, msg: String) {
    }
}
