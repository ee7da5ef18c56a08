/*
 * Drives a new-year activity entrance on a host page. start() runs a loop that calls
 * updateActivity every minute, and the page-foreground listener also calls it whenever a page
 * comes to the foreground. Each update fetches the open flag, activity URL and rank data in
 * parallel on IO. It then may schedule a one-time promotional dialog, and on Main it shows or
 * hides the container, fills in the rank text and restarts a per-second countdown to the end of
 * the server day. Fields are written on IO and read on Main, and onDestroy must run to cancel both
 * jobs, drop the activity and container, and unregister the listener.
 */
package com.app.user.wallet.pay.new_year_activity

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.basic.event.LayoutIds
import app.basic.event.MiscResIds
import app.basic.toast.AppContextHolder
import app.basic.toast.DrawableUtils
import app.basic.toast.TimeUtil
import app.basic.toast.splitHoursMinutesSeconds
import app.databinding.GuidelineBindingBase
import app.basic.toast.toStringArray
import app.databinding.DualImageBinding
import app.lifecycle.Destroyable
import app.spans.TextSpanStyle
import app.spans.setOnClickBlock
import app.spans.spToPx
import app.spans.toSpannable
import app.spans.toVisibility
import com.app.business.app.APPModuleService
import com.app.business.network.ServiceTimeManager
import com.app.user.PayFaithBean
import com.app.user.UserRepo
import com.basic.NavManager
import com.basic.PageManager
import com.basic.dialog.BindingDialog
import com.basic.util.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * 新年活动域的具体实现类
 */
class NewYearActivityBLogic(private var activity: FragmentActivity?, private var onNavGift: (() -> Unit)?): Destroyable {

     /**
      * Holds the countdown coroutine; updateUI cancels the old one before launching a new one.
      */
     private var updateUIJob: Job? = null
    /**
     * Checked once per iteration of the start() loop; the loop is also stopped by cancelling
     * startJob.
     */
    private var destroyed: Boolean = false
     private val userRepo by lazy { UserRepo() }

     private var activityUrl:String? = null
     private var binding: GuidelineBindingBase? = null
     /**
      * Stays false until the first refreshData finishes, so the dialog and entrance stay hidden
      * until then.
      */
     private var activityOpen = false
     /**
      * Sent with the rank request, or an empty string if start() has not run yet.
      */
     private var brokerUid: String? = null  //经纪人uid
     private var container: FrameLayout? = null

    private var startJob: Job? = null

    private var rankData: NewYearActivity.ScoreRank? = null

    private val pageForegroundListener = object : PageManager.ActivityStateListener {

        override fun onForeground(activity: Activity) {
            // Uses the host activity's scope, so nothing is launched once onDestroy has cleared
            // activity.
            this@NewYearActivityBLogic.activity?.lifecycleScope?.launch {

                updateActivity()

            }

        }

        override fun onBackground(activity: Activity) {
        }
    }

    init {
        // Registered at construction, so a foreground event can trigger an update even before
        // start() has set the container and broker uid.
        PageManager.addStateListener(this.pageForegroundListener)
    }

    companion object {

        /**
         * Lives in the companion, so it is shared by every instance for the whole process and the
         * dialog is shown at most once per process.
         */
        private var dialogShown = false

        /**
         * For each coin option that is not a first-recharge option, sets optionNYActivity to the
         * activity option with the same id, or to null if none matches. The check passes when
         * optionList is null or non-empty, so a null list clears those options to null while an
         * empty list leaves them unchanged.
         */
        fun bindOptions(  payFaithItemBean: PayFaithBean?, optionList: List<NewYearActivity.Option>?) {
            if (payFaithItemBean != null && payFaithItemBean.coin_options.isNotEmpty()) {
                if( (optionList?.isNotEmpty() != false) ) {
                    for (coinOption in payFaithItemBean.coin_options) {
                        if (!coinOption.is_first) {
                            var current: NewYearActivity.Option? = null
                            optionList?.let {
                                for (option in optionList) {
                                    if (coinOption.id == option.id) {
                                        current = option
                                        break
                                    }
                                }
                            }

                            coinOption.optionNYActivity = current
                        }
                    }
                }
            }

        }

    }

    /*启动刷新数据*/
    fun start(viewGroup: FrameLayout, brokerUId: String) {
        brokerUid = brokerUId
        container = viewGroup
        viewGroup.visibility = View.GONE

        val activity = activity
        // Each iteration waits for the whole update, including network calls, before delaying, so
        // the period is 60 seconds plus the fetch time.
        startJob = if (activity != null) {
            activity.lifecycleScope.launch {
                while (!destroyed) {
                    updateActivity()
                    delay(  60 * 1000 )
                }
            }
        } else null

    }

    override fun onDestroy() {
        this.onNavGift = null
        startJob?.cancel()
        updateUIJob?.cancel() // 协程也要取消
        destroyed = true
        activity = null // 释放 Activity
        container = null
        PageManager.removeStateListener(pageForegroundListener)
    }

    /**
     * Returns at once and does its work in a launched coroutine. After the 30 second wait it
     * checks only dialogShown again, not activityOpen or whether the page is finishing.
     */
    fun showDialogForNewYearActivityEntrance() {

        activity?.lifecycleScope?.launch {

            if (!activityOpen) {
                KLog.logInfo {   "活动未开启，不展示" }
                return@launch
            }

            if (dialogShown) {
                KLog.logInfo {  "已展示过Dialog活动入口，不展示"  }
                return@launch
            }

            val activity = activity
            if (activity == null || activity.isFinishing   ) {
                KLog.logInfo { "宿主页面销毁，不展示" }
                return@launch
            }


            KLog.logInfo { "展示Dialog活动入口: 先延迟30s"   }
            // lifecycleScope is cancelled when the host is destroyed, so a pending dialog is
            // dropped along with it.
            delay( 30 * 1000 )
            KLog.logInfo { "展示Dialog活动入口"   }

            if (dialogShown) {
                KLog.logInfo {  "已展示过Dialog活动入口，不展示"  }
                return@launch
            }

            // Set before show, after the 30s delay, so an earlier check can still pass while a
            // delay is pending; the check above runs again once the delay ends.
            dialogShown = true
            // The dialog cannot be closed by an outside touch or the back key. The left image only
            // dismisses it, and the right image dismisses it and then navigates.
            val bindingDialog = BindingDialog<DualImageBinding>().apply {
                setLayoutId(LayoutIds.dualImage)

                addStyleConfiguration {
                    it.copy( isCanceledOnTouchOutside = false, isCanCancelForBackKey = false )
                }

                addListener { binding ->
                    binding.leftImage.setOnClickBlock {
                        dismissAllowingStateLoss()
                    }
                    binding.rightImage.setOnClickBlock {
                        dismissAllowingStateLoss()
                        // activityUrl is read when the image is tapped, so a refresh that finishes
                        // after the dialog opened is still picked up; null becomes an empty
                        // string.
                        activity.lifecycleScope.launch {
                            NavManager.navTo(
                                activity, APPModuleService.getInstance().intentForMoment(activity, activityUrl ?: "")
                            )
                        }
                    }
                }

            }

                 bindingDialog.show(activity.supportFragmentManager, "entranceNYA")
        }

    }


    /*更新活动 */
    suspend fun updateActivity() {
        KLog.logInfo {   "更新活动" }
        // Refresh runs first so that the dialog check and the UI both see the new flags.
        refreshData()
        showDialogForNewYearActivityEntrance()
        updateUI()
    }

    private suspend fun updateUI() {
        withContext(Dispatchers.Main) {

            container?.visibility = activityOpen.toVisibility()

            // 活动未开启的UI
            if (!activityOpen) {
                KLog.logInfo {   "活动未开启" }
                return@withContext
            }


            // 活动开启，生成rootView 然后渲染UI

            binding?: run {
                // Inflated only once and attached to the container; later updates rebind the same
                // views. After onDestroy, onNavGift is null and a tap does nothing.
                binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.USER_NEW_YEAR_ACTIVITY_ENTRANCE, container, true)
                binding?.root?.setOnClickBlock {
                    onNavGift?.invoke()
                }
            }

            // 绑定UI
            binding?.let {

                val hasRank = rankData?.hasRank() == true
                // my_rank is shifted by one for display, so 0 shows "第1名", and missing rank data
                // gives 0.
                val myRank = ( rankData?.my_rank  ?: -1) + 1

                KLog.logInfo { "myRank: ${myRank}"  }

                val translatedText = if ( hasRank ) {
                    val rank = "第${myRank}名"
                    // Only the digits of the rank string get the accent colour and the 14sp size.
                    val textWithDynamicStyle = rank.toSpannable(
                        TextSpanStyle(
                            text = myRank.toString(),
                            fontColor = DrawableUtils.getColor(MiscResIds.styleButton),
                            fontSize =  14f.spToPx(AppContextHolder.context)
                        )
                    )
                    textWithDynamicStyle
                } else {
                    "未上榜"
                }


                it.titleText.text = translatedText

                // myRank 1 shows the gap to second place and 2..99 shows the gap to the previous
                // rank. Anything else, such as 0 when there is no data or 100 and above, shows the
                // gap to entering the list.
                val text = if( myRank == 1 )  {
                    "距第二名" + "\n" +  "${rankData?.diff_score }福气值"
                }else if( myRank in 2..99 )  {
                    "距上一名" + "\n" +  "${rankData?.diff_score }福气值"
                }  else  {
                    "距入榜" + "\n" + "${rankData?.diff_score  }福气值"
                }


                it.subtitleText.text =  text
            }

            // 倒计时
            updateUIJob?.cancel()
            // Runs on IO and switches to Main only to set the hint text.
            updateUIJob = activity?.lifecycleScope?.launch(Dispatchers.IO)  {
                KLog.logInfo { "开始活动倒计时" }
                // 得到当前时间 - 今日的初始时间
                while (isActive) {
                    // Uses server time, so the countdown follows the server's day rather than the
                    // device clock.
                    val serviceTime = ServiceTimeManager.getServiceTimeMillis()
                    var tmp = serviceTime
                        .minus( TimeUtil.getStartOfDayMillis(Date(serviceTime)))
                    if (tmp > 0) {
                        withContext(Dispatchers.Main) {
                            // Remaining time is a full day minus the time elapsed today. For
                            // example, at 23:00 tmp is 82,800,000 ms, which leaves 3,600,000 ms,
                            // shown as 1 hour, 0 minutes and 0 seconds joined with colons.
                            binding?.hintText?.text =  (
                                TimeUtil.MILLIS_PER_DAY
                                        -  tmp
                            ).splitHoursMinutesSeconds()?.toStringArray()?.let { "${it[0]}:${it[1]}:${it[2]}" }
                        }
                        delay(1000)
                    } else {
                        KLog.logInfo { "当天活动结束" }
                        // When tmp is not positive, the day is treated as over and everything is
                        // refreshed; that refresh's updateUI cancels this job and starts a new
                        // countdown.
                        updateActivity()
                        break
                    }

                }
            }

        }
    }

    private suspend fun refreshData() {
        withContext(Dispatchers.IO) {
            // Both requests run at the same time; an exception from either one cancels the other
            // and propagates out of updateActivity.
            val t1 =  async { userRepo.getNewYearActivityIsOpen() }
            val t2 =  async  { userRepo.getNewYearActivityRankData(brokerUid ?: "") }

            val openData = t1.await()
            val rankData = t2.await()

            // Missing response data leaves the URL null and the flag false, and null rank data
            // makes updateUI show the unranked text.
            activityUrl =  openData.data?.urlActivity
            activityOpen = openData.data?.isOpen ?: false
            this@NewYearActivityBLogic.rankData = rankData.data
            KLog.logInfo {   "活动是否开启： $activityOpen" }
        }

    }

}
