/*
 * Shows the current user's recent visitors in a paged list. When the user's VIP has expired, it
 * covers the list with a blurred snapshot and a VIP payment dialog. initData checks the user id
 * and payment options, wires the adapter's load-more to loadVisitors with page size 20, and
 * requests page 0. onVisitorsLoaded appends converted items to the shared visitors list and
 * advances pageIndex; on the first page, VIP state decides whether togglePayDialog shows the
 * dialog. A sticky REFRESH_USER_INFO EventBus message re-checks expiry and hides the dialog once
 * the VIP is valid again.
 */
package com.app.im.ui.recent_visitor

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.app.business.SimenMvvmBaseActivity
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.business.view.BlurLayout
import com.app.user.beans.PaymentsResponseBean
import com.app.user.member.ui.member.center.RecentVisitorResponseBean
import com.app.user.member.ui.member.pay.PayVipDialog
import com.app.user.wallet.first_recharge.FirstRechargeUtils
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.constant.AccountType
import databinding.ActivityRecentVisitorsBinding
import app.gallery.PhotoViewHolderHelper
import app.basic.event.EventBusMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.vip.payment.VipPaymentItemList
import app.value.Level
import app.basic.toast.StringUtils
import app.basic.toast.ToastUtil
import app.moments.track.RecentVisitorsTracker
import app.qrcode.UserInfoUtils
import visitor.RecentVisitorsView
import visitor.RecentVisitorsViewModel

class RecentVisitorsListActivity :
    SimenMvvmBaseActivity<ActivityRecentVisitorsBinding, RecentVisitorsViewModel>(), RecentVisitorsView {

    /**
     * Dialog currently shown; togglePayDialog(true) returns early while it is visible, and hiding
     * it sets this back to null.
     */
    var payDialog: PayVipDialog? = null
    /**
     * Next page to request, starting at 0; it advances only after a non-empty reply, so an empty
     * reply leaves it unchanged.
     */
    var pageIndex: Int = 0

    var adapter: RecentVisitorListAdapter? = null
    /**
     * Set true on a blur draw and false in onDestroy; in this class it is only read for logging.
     */
    var recentVisitorsPageIsActive = false

    /**
     * Backing list shared with the adapter; onVisitorsLoaded only appends to it and never clears
     * it.
     */
    val visitors = ArrayList<RecentVisitorListAdapterBean>()
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Debounced blur refresh, posted by onBlurDrawn and removed in onDestroy.
     */
    val idleRunnable = Runnable { refreshBlurImage(this) }

    override fun getLayoutId() = R.layout.simen_activity_recent_visitors

    override fun createViewModel(): RecentVisitorsViewModel =
        defaultViewModelProviderFactory.create(RecentVisitorsViewModel::class.java)

    /**
     * Bound to taps on the blur image in initView, so tapping the covered area leaves the page.
     */
    private fun onBackClicked(activity: RecentVisitorsListActivity, v: View?) {
        activity.finish()
    }

    /**
     * Clears the draw listener before capturing, so later draws of the layout schedule no more
     * refreshes until togglePayDialog(true) sets the listener again.
     */
    private fun refreshBlurImage(activity: RecentVisitorsListActivity) {
        if (activity.binding?.blurLayout != null) {
            // 获取模糊图片
            activity.binding?.blurLayout?.setOnDispatchDrawListener(null)
            val blurBitmap = activity.binding?.blurLayout?.blurBitmap(25f)
            BlurLayout.updateBlur(activity.binding?.blurImage)
            activity.binding?.blurImage?.setImageBitmap(blurBitmap)
        }
    }

    /**
     * Requests the page at pageIndex; the index is advanced only in onVisitorsLoaded, so a
     * repeated trigger before a reply asks for the same page.
     */
    private fun loadMoreVisitors(activity: RecentVisitorsListActivity, userId: String) {
        Log.d(TAG2, "onLoadMore: ")
        activity.presenter.loadVisitors(userId, activity.pageIndex, 20)
    }

    /**
     * Each draw adds a one-shot idle handler, removed after running because it returns false.
     * Removing then re-posting idleRunnable with a 150 ms delay debounces: several draws within
     * 150 ms lead to one blur refresh.
     */
    private fun onBlurDrawn(
        activity: RecentVisitorsListActivity,
        layout: BlurLayout?,
        blurCanvas: Canvas?
    ) {
        Log.d(TAG2, "dispatchDraw: ")
        activity.recentVisitorsPageIsActive = true

        Looper.myQueue().addIdleHandler {
            Log.d(TAG2, "queueIdle: recentVisitorsPageIsActive-> " + activity.recentVisitorsPageIsActive)

            activity.mainHandler.removeCallbacks(activity.idleRunnable)
            activity.mainHandler.postDelayed(activity.idleRunnable, 150)
            false
        }
    }

    /**
     * Showing makes the blur visible and installs the draw listener even when the dialog is
     * already visible; hiding reverses both.
     */
    fun togglePayDialog(show: Boolean) {
        if (show) {
            binding?.blurImage?.visibility = View.VISIBLE
            binding?.blurLayout?.let {
                it.setOnDispatchDrawListener { v, blurCanvas -> onBlurDrawn(this, v, blurCanvas) }
            }
            if (payDialog != null && payDialog!!.isVisible) {
                return
            }
            // 展示支付弹窗
            val options = RuntimeParametersUtil.vipPaymentOptions
            if (options == null || options.isEmpty()) {
                return
            }
            // Preselects the first option lasting 30 days, else index 0; for option days [7, 30,
            // 90] this gives 1.
            var defaultIndex = 0
            for (i in options.indices) {
                if (options[i].days == 30) {
                    defaultIndex = i
                    break
                }
            }
            payDialog = PayVipDialog.newInstance(Level.DEFAULT.value)
            payDialog?.selectedIndex = defaultIndex
            payDialog?.dialogType = PayVipDialog.DialogType.FOR_RECENT_VISITOR
            payDialog?.task = object : VipPaymentItemList {
                override fun onSuccess(vip: Number) {
                    FirstRechargeUtils.instance.requestHaveFirstRecharge()
                    ToastUtil.show("充值成功")
                }

                override fun onFailure(cancel: Boolean, msg: String) {
                    if (StringUtils.isNotEmpty(msg)) {
                        ToastUtil.show(msg)
                    }
                }

                override fun cancel(cancel: Boolean) {
                    if (cancel) {
                        ToastUtil.show("充值取消")
                    }
                }
            }
            // Runs on every dismissal: if the re-read user is still expired, the activity closes,
            // so an expired user cannot stay on the list behind the blur.
            payDialog?.addOnDismissListener {
                val user = UserInfoUtils.getCurrentUser()
                if (isVipExpired(user, System.currentTimeMillis())) {
                    // vip过期，关闭当前活动
                    finish()
                }
            }
            payDialog?.show(supportFragmentManager, "PayVipDialog")
        } else {
            // 关闭充值弹窗
            if (payDialog != null && payDialog!!.isVisible) {
                // Allows dismissing after state is saved, for example when an EventBus callback
                // arrives while the activity is paused.
                payDialog?.dismissAllowingStateLoss()
                payDialog = null
            }
            binding?.blurImage?.visibility = View.GONE
            binding?.blurLayout?.let {
                it.setOnDispatchDrawListener(null)
            }
        }
    }

    /**
     * Posts the new expiry to other subscribers every time, but only ever hides the dialog here;
     * an expired user does not reopen it from this path.
     */
    fun updateVipExpiry(user: QueryUserResponseBean) {
        val expiredTime = user.secure.vip_expired_at
        // 通知VIP到期时间更新
        EventBus.getDefault().post(EventBusMessage("REFRESH_USER_INFO_VIP", expiredTime))
        if (!isVipExpired(user, System.currentTimeMillis())) {
            // VIP未到期
            togglePayDialog(false)
        }
    }

    /**
     * Sticky, so a REFRESH_USER_INFO posted before register in onCreate is still delivered on
     * registration; it is handled on the main thread.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_USER_INFO" == msg.msgId) {
            // 获取账户VIP会员到期提醒
            val user = UserInfoUtils.getCurrentUser()
            updateVipExpiry(user)
        }
    }

    /**
     * Closes early when the user id is empty or no payment options exist, before any adapter is
     * set or request sent.
     */
    override fun initData() {
        presenter.attachView(this)
        setTitleText("最近访客")

        val userId = UserInfoUtils.getCurrentId()
        if (StringUtils.isEmpty(userId)) {
            Log.d(TAG2, "userId is empty")
            finish()
            return
        }
        val options = RuntimeParametersUtil.vipPaymentOptions
        if (options == null || options.isEmpty()) {
            ToastUtil.showRes(R.string.ui_msg_account_get_pay_menu_fail)
            finish()
            return
        }

        // 设置列表适配器
        val adapter = RecentVisitorListAdapter(this, visitors)
        adapter.loadMoreModule.run {
            setLoadMoreView(PhotoViewHolderHelper())
            setAutoLoadMore(true)
            // Load-more does not fire when the first page does not fill the screen.
            setEnableLoadMoreIfNotFullPage(false)
            setEnableLoadMoreEndClick(false)
            setOnLoadMoreListener {
                loadMoreVisitors(this@RecentVisitorsListActivity, userId)
            }
        }
        this.adapter = adapter
        binding?.recyclerView?.adapter = adapter

        presenter.loadVisitors(userId, pageIndex, 20)
    }

    /**
     * A null array counts as size 0. Entries with a null visitor are skipped but still counted, so
     * paging uses the raw count: 20 entries with 2 null visitors add 18 rows yet still advance
     * pageIndex and allow another load.
     */
    override fun onVisitorsLoaded(visitorResponseBean: RecentVisitorResponseBean) {
        val size: Int = visitorResponseBean.array?.size ?: 0

        for (i in 0 until size) {
            val adapterBean = RecentVisitorListAdapterBean()
            val bean = visitorResponseBean.array!![i]
            val info = bean.visitor
            if (info == null) {
                Log.d(TAG2, "visitor is null")
                continue
            }
            val profile = info.profile
            profile.spouse
            adapterBean.userId = (info._id)
            adapterBean.name = (profile.nick)
            adapterBean.age = (profile.age)
            adapterBean.avatarUrl = (profile.avatar.url)

            adapterBean.gender = (profile.gender)
            adapterBean.location = (profile.getShowLocation(false))
            adapterBean.isOnline = (info.available != QueryUserResponseBean.AVAILABLE_OFFLINE)
            adapterBean.visitTime = (bean.time)
            adapterBean.accountType = (info.type)

            visitors.add(adapterBean)
        }
        // VIP state is checked only on the first page's reply, so paging further never reopens the
        // dialog.
        if (pageIndex == 0) {
            // 展示购买弹窗
            val user = UserInfoUtils.getCurrentUser()
            val isExpired = (isVipExpired(user, System.currentTimeMillis()))
            togglePayDialog(isExpired)
        }
        adapter?.notifyDataSetChanged()
        // Empty first page shows the empty view and ends loading with the end view hidden; an
        // empty later page just ends loading. A short page, such as 12 rows, is treated as the
        // last one; a full page of 20 lets the next load start.
        if (size == 0) {
            if (pageIndex == 0) {
                binding?.emptyView?.visibility = View.VISIBLE // 显示空页面
                adapter?.loadMoreModule?.loadMoreEnd(true)
            } else {
                binding?.emptyView?.visibility = View.GONE // 隐藏空页面
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        } else if (size < 20) {
            pageIndex++
            binding!!.emptyView.visibility = View.GONE
            adapter!!.loadMoreModule.loadMoreEnd()
        } else {
            pageIndex++
            binding!!.emptyView.visibility = View.GONE
            adapter!!.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onWarning(tag: Int, message: String) {
    }

    override fun onPaymentsLoaded(paymentsBean: PaymentsResponseBean?) {
    }

    /**
     * Any load error shows the message and closes the page.
     */
    override fun onError(tag: Int, message: String) {
        ToastUtil.show(message)
        finish()
    }

    override fun initView() {
        // 返回
        binding?.blurImage?.setOnClickListener { v: View? -> onBackClicked(this, v) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Removing the pending runnable keeps a queued blur refresh from running after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        recentVisitorsPageIsActive = false
        mainHandler.removeCallbacks(idleRunnable)
        BlurLayout.updateBlur(binding?.blurImage)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Reports exposure defaults whenever the page leaves the foreground, pairing with the
        // report in onResume.
        RecentVisitorsTracker.trackVisitorsExposureDefaults()
    }

    override fun onResume() {
        super.onResume()
        RecentVisitorsTracker.trackVisitorsExposure()
    }

    companion object {
        val TAG2: String = RecentVisitorsListActivity::class.java.simpleName

        /**
         * Matchmaker accounts are never expired. Otherwise the VIP is expired when currentTime is
         * 0 or later than vip_expired_at; equality counts as valid, so with an expiry of 1000 a
         * time of 1000 gives false and 1001 gives true.
         */
        fun isVipExpired(userBean: QueryUserResponseBean, currentTime: Long): Boolean {
            if (userBean.type == AccountType.MATCHMAKER.accountType) {
                // 红娘账户不检测VIP会员
                return false
            }
            val expiredTime = userBean.secure.vip_expired_at
            return (currentTime == 0L || currentTime > expiredTime)
        }
    }
}
