/*
 * Drives a lucky-draw wheel screen by exposing observable fields and click listeners for data
 * binding, loading the prize list and running draws through TurntableRepo. A draw needs the prize
 * list first: requestAwardList stores awardList, and startTurntable refuses to run without it.
 * startTurntable then calls lottery, refreshes the balance and maps the drawn gift ids onto that
 * list. It tells playAnimCallback to stop on the most valuable gift, waits 600 ms and opens the
 * result dialog, whose confirm button starts another draw. Any work needing an activity is sent
 * through sendUIEvent as a ContextAction, which does nothing unless the context is a
 * FragmentActivity.
 */
package com.app.room.turntable

import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.base2.ActionEvent
import app.base2.ContextAction
import app.base2.EmptyListItem
import app.basic.toast.AppContextHolder
import app.basic.toast.ToastUtil
import app.chat.message2.ResourceIds
import app.spans.DebouncedClickListener
import databinding.TurntablePopupBinding
import app.spans.dpToPx
import app.spans.setOnClickBlock
import app.turntable.award.AwardCallback
import app.turntable.award.AwardDialog
import app.ui.popup.PopupHelper
import com.app.business.DialogRepo
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.room.manager.TurntableTimesType
import com.app.room.service.TurntableRepo
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.wallet.UserWalletManager
import com.basic.BaseViewModel
import com.basic.dialog.BasicDialogRepo
import com.basic.util.KLog
import gift.parseGifts
import gift.GiftSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.room.turntable.TurntableAwardRepository
import app.room.turntable.TurntableDialogs
import app.room.turntable.TurntableLevel

class TurntableVM(
    private val turntableHub: GiftSource,
    private val playAnimCallback: TurntableAwardRepository,
) : BaseViewModel() {
    /**
     * Read from runtime parameters on every access, so the draw cost in startTurntable uses the
     * current value.
     */
    private val wheelCoinCost: Int
        get() = RuntimeParametersUtil.getRuntimeParameter().wheelLuckyDrawCoin

    private val turntableRepo: TurntableRepo by lazy { TurntableRepo() }

    /**
     * Stays null until getAwardList succeeds, and startTurntable refuses to draw while it is null.
     */
    private var awardList: AwardListBean? = null
    /**
     * Holds the running draw coroutine so that startTurntable can reject a second draw while this
     * one is active.
     */
    private var spinJob: Job? = null

    /**
     * Gives startTurntable its default draw count through selectedTimes.times.
     */
    private var selectedTimes = TurntableTimesType.ONE
    private val unselectedValue = ResourceIds.TurntableValues.unselected
    private val selectedValue = ResourceIds.TurntableValues.selected
    /**
     * Starts selected to match the ONE default, and after any selectTimes call exactly one of the
     * three fields holds selectedValue.
     */
    public val oneTimeSelected: ObservableField<Int> = ObservableField(selectedValue)
    public val twoTimesSelected: ObservableField<Int> =
        ObservableField(if (selectedTimes == TurntableTimesType.TWO) selectedValue else unselectedValue)
    public val threeTimesSelected: ObservableField<Int> =
        ObservableField(if (selectedTimes == TurntableTimesType.THREE) selectedValue else unselectedValue)
    /**
     * These three levels are computed once at construction from the cost at that moment; a unit
     * cost of 20 gives 20, 200 and 2000.
     */
    val oneTimeCost = TurntableLevel(1, wheelCoinCost)
    val tenTimesCost = TurntableLevel(10, wheelCoinCost * 10)
    val hundredTimesCost = TurntableLevel(100, wheelCoinCost * 100)
    /**
     * Stays empty until updateCoinBalance runs, and becomes null if the user info or coin is
     * missing.
     */
    public val coinBalance: ObservableField<String> = ObservableField("")

    /** 菜单按钮点击 **/
    val menuClickListener = object : DebouncedClickListener {
        override fun onSingleClick(view: View) {
            // The popup is rebuilt on each click, and every menu item dismisses it before opening
            // its dialog.
            val popupHelper = PopupHelper(
                layoutId = ResourceIds.LayoutIds.popupTurntableMenu,
                initView = { popupWindow, rootView: TurntablePopupBinding ->
                    rootView.tvRule?.setOnClickBlock {
                        popupWindow?.dismiss()
                        TurntableDialogs.showRuleDialog()
                    }
                    rootView.tvAward?.setOnClickBlock {
                        popupWindow?.dismiss()
                        TurntableDialogs.showAwardDialog()
                    }
                    rootView.tvBlackGold?.setOnClickBlock {
                        popupWindow?.dismiss()
                        TurntableDialogs.showBlackGoldDialog()
                    }
                    rootView.tvRecord?.setOnClickBlock {
                        popupWindow?.dismiss()
                        TurntableDialogs.showRecordDialog()
                    }
                    rootView.tvSetting?.setOnClickBlock {
                        popupWindow?.dismiss()
                        TurntableDialogs.showSettingDialog()
                    }
                }
            )
            if (view == null) return
            popupHelper.showBelowAnchor(view)
        }
    }

    /** 仓库点击 **/
    val infoClickListener = object : DebouncedClickListener {
        override fun onSingleClick(view: View) {
            TurntableDialogs.showStoreHouseDialog()
        }
    }

    /**
     * Draws with the currently selected count, because startTurntable is called without an
     * argument.
     */
    val luckyDrawClickListener = object : DebouncedClickListener {
        override fun onSingleClick(view: View) {
            // 这是点击开始抽奖的地方
            startTurntable()
        }
    }

    /**
     * These three listeners only change the selection; they do not start a draw.
     */
    val selectOneTimesListener = object : DebouncedClickListener {
        override fun onSingleClick(view: View) {
            selectTimes(TurntableTimesType.ONE)
        }
    }

    val selectTwoTimesListener = object : DebouncedClickListener {
        override fun onSingleClick(view: View) {
            selectTimes(TurntableTimesType.TWO)
        }
    }

    val selectThreeTimesListener = object : DebouncedClickListener {
        override fun onSingleClick(view: View) {
            selectTimes(TurntableTimesType.THREE)
        }
    }

    fun updateCoinBalance() {
        val userInfo = UserManager.instance.getUserInfo()

        // The safe-call chain passes null to the field when there is no user, secure block or
        // coin.
        val coinBalanceString = userInfo?.secure?.coin?.toString()
        coinBalance.set(coinBalanceString)
    }

    fun showResultDialog(results: List<AwardBean>, spendGoldCount: Int, luckDrawCount: Int) {
        sendUIEvent(ContextAction { context ->
            val activity = context as? FragmentActivity ?: return@ContextAction
            TurntableDialogs.showResultDialog(activity, object : AwardCallback {
                override fun cancel(dialog: AwardDialog) {
                    dialog?.dismissAllowingStateLoss()
                }

                override fun getDrawTimes(): Int = luckDrawCount

                override fun getAwards(): List<AwardBean> {
                    // Shows the awards from the cheapest to the most valuable gift.
                    return results.sortedBy { it.giftBean.coin }
                }

                override fun getCoinCost(): Int {
                    return spendGoldCount
                }

                // The new draw uses the current selectedTimes, not luckDrawCount, because
                // startTurntable takes its default.
                override fun confirm(dialog: AwardDialog) {
                    // 再抽一次
                    dialog?.dismissAllowingStateLoss()
                    // 页面已销毁则不再抽奖
                    if (isDestroyed) {
                        return
                    }
                    startTurntable()
                }
            })
        })
    }

    /**
     * Refreshes the balance and loads the prize list right after the base class runs.
     */
    override fun markCleared() {
        super.markCleared()
        updateCoinBalance()
        // 请求奖品列表
        requestAwardList()
    }

    /**
     * The left button closes the dialog and sends EmptyListItem. The right button retries, so the
     * same dialog appears again if the next request also fails.
     */
    private fun showRetryAwardListDialog() {
        sendUIEvent(ContextAction { context ->
            val activity = context as? FragmentActivity ?: return@ContextAction
            BasicDialogRepo.confirm(
                content = "获取奖品列表失败，是否重试？",
                textRight = "重试",
                onClickLeft = {
                    it.dismissAllowingStateLoss()
                    sendUIEvent(EmptyListItem)
                },
                onClickRight = {
                    it.dismissAllowingStateLoss()
                    requestAwardList()
                }
            ).show(activity.supportFragmentManager, "turntable_retry_dialog")
        })
    }

    fun showGoldNotEnoughDialog() {
        sendUIEvent(ContextAction { context ->
            val activity = context as? FragmentActivity ?: return@ContextAction
            DialogRepo.showTwoButtonDialog(activity, "", "心意不足", "取消", "去充值") {
                // turntableHub.times is passed to the recharge dialog as it stands.
                UserWalletManager.instance.showRechargeDialog(activity, turntableHub.times)
            }
        })
    }

    fun selectTimes(value: TurntableTimesType) {
        // This is set first so that the two lines after the next read the new value through
        // selectedTimes.
        this.selectedTimes = value
        oneTimeSelected.set(if (value == TurntableTimesType.ONE) selectedValue else unselectedValue)
        twoTimesSelected.set(if (selectedTimes == TurntableTimesType.TWO) selectedValue else unselectedValue)
        threeTimesSelected.set(if (selectedTimes == TurntableTimesType.THREE) selectedValue else unselectedValue)
    }

    /**
     * 获取奖品列表
     */
    fun requestAwardList() {
        // If the request fails, awardList keeps its earlier value and the retry dialog is shown.
        viewModelScope.launch {
            val response = turntableRepo.getAwardList()
            if (response.isFailure) {
                showRetryAwardListDialog()
                return@launch
            }
            val data = response.data
            awardList = data
            // 通知界面奖品列表更新
            sendUIEvent(ActionEvent("EVENT_UPDATE_AWARD_LIST", awardList))
        }
    }

    fun startTurntable(times: Int = selectedTimes.times) {
        // Checks run in this order: an active draw is rejected first, then a missing prize list.
        // Both only log and return.
        if (spinJob?.isActive == true) {
            KLog.logInfo("Turntable", "正在抽奖")
            return
        }
        // 奖品列表为空
        if (awardList == null) {
            KLog.logInfo("Turntable", "奖品列表为空")
            return
        }
        KLog.logInfo("Turntable", "开始抽奖")
        // The Job is stored before the coroutine runs, so a fast second tap hits the active check.
        spinJob = viewModelScope.launch {
            val room = turntableHub.helper
            KLog.logInfo("Turntable", "抽奖场景: ${room.type} 场景Id:${room.name}")
            // The scene type is sent as the string form of its value, together with the scene
            // name.
            val response = turntableRepo.lottery(times, room.type.value.toString(), room.name)
            if (response.isFailure) {
                // Code -1002 opens the recharge prompt, and any other failure shows the server
                // message as a toast.
                if (response.code == -1002) {
                    // 心意不足
                    showGoldNotEnoughDialog()
                } else {
                    ToastUtil.show(response.message)
                }
                return@launch
            }
            // The profile refresh is requested before updateCoinBalance reads the user info from
            // UserManager.
            UserRepo().refreshUserInfo() // 刷新用户余额
            updateCoinBalance()
            // 抽奖成功
            val bean = response.data ?: return@launch
            KLog.logInfo("Turntable", "抽奖成功: ${bean.draw_result}")
            val gifts = awardList?.gifts

            // 没有礼物
            if (gifts.isNullOrEmpty()) {
                KLog.logInfo("Turntable", "奖品列表为空")
                return@launch
            }
            // A null result means the draw result could not be parsed, and no dialog is shown.
            val awards = parseGifts(bean.draw_result)
            if (awards == null) {
                KLog.logInfo("Turntable", "解析中奖礼物失败")
                return@launch
            }
            // Ids missing from the prize list are dropped. For example, pairs (A,2) and (X,1) with
            // X unknown give one AwardBean(A,2).
            val realAwards = awards.giftPairList.mapNotNull {
                val giftBean = gifts.find { gift -> gift._id == it.giftId }
                // 没有礼物
                if (giftBean == null) {
                    KLog.logError("Turntable", "没有找到礼物：${it.giftId}")
                    return@mapNotNull null
                }
                AwardBean(giftBean, it.count)
            }

            // 没有有效的奖品
            if (realAwards.isEmpty()) {
                KLog.logInfo("Turntable", "有效中奖礼物为空")
                return@launch
            }

            // 找到最值钱的那个礼物
            val maxCoin = realAwards.maxByOrNull { award -> award.giftBean.coin } ?: return@launch
            val tarGet = maxCoin.getGiftId()
            playAnimCallback.stopAward(tarGet)
            // wait 0.6 second
            delay(600)
            KLog.logInfo("Turntable", "显示抽奖结果")
            // Cost is the current unit cost times the draw count. With 10 draws at 20 coins, the
            // dialog shows 200.
            showResultDialog(realAwards, wheelCoinCost * times, times)
        }
    }
}
