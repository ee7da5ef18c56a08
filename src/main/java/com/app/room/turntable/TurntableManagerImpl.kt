/*
 * Gates and drives a room lottery turntable: a runtime parameter decides visibility, a per-user
 * option bit decides whether it is enabled, and requestCloseAwardInfo writes that same bit through
 * the account service. loadAwards turns an award id string into AwardBean entries using the local
 * GiftManager. createDialog queues the dialog on the activity's lifecycle scope. bindView shows a
 * guide popup at most once per calendar day, 30 seconds after binding, then removes it after 10
 * seconds.
 */
package com.app.room.turntable

import app.spans.dpToPx
import app.spans.setOnClickBlock
import option.TurntableOption
import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import resources.ResourceIds
import app.common.bits.isBitSet
import app.dialog2.TypeCollectStrategy
import app.ui.databinding.SpacerBinding
import app.ui.popup.PopupHelper
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.room.manager.TurntableManager
import com.app.room.service.TurntableRepo
import com.app.sdk.gift.GiftManager
import com.app.sdk.gift.model.GiftBean
import com.app.user.UserManager
import com.app.user.account.service.UserAccountService
import com.basic.BaseViewModel
import com.basic.dialog.BasicDialog
import com.basic.dialog.DialogManager
import com.basic.network.NetworkResult
import com.basic.util.KLog
import gift.parseGifts
import gift.GiftSource
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 9宫格抽奖大转盘资源管理器
 */
class TurntableManagerImpl : TurntableManager {

    companion object {
        private const val KEY_TURNTABLE_SHOW_GUIDE = "KEY_TURNTABLE_SHOW_GUIDE"
        private const val TAG = "Turntable"
    }

    private val turntableRepo by lazy { TurntableRepo() }

    /**
     * 礼物
     */
    private val giftBeans = mutableListOf<GiftBean>()

    override fun isVisible(): Boolean {
        return RuntimeParametersUtil.isLotteryOpen
    }

    /**
     * Returns null only when parseGifts yields null; gifts missing locally are logged and skipped,
     * so two pairs with one unknown id give a one-element list.
     */
    override suspend fun loadAwards(awardIds: String): List<AwardBean>? {

        /**
         * 转换一下 gift数组 为我们需要的数据
         */
        val giftPairMap = parseGifts(awardIds)
        if (giftPairMap == null) {
            return null
        }
        val giftList = mutableListOf<AwardBean>()
        for (pair in giftPairMap.giftPairList) {
            val gift = GiftManager.instance.findGiftById(pair.giftId)
            if (gift == null) {
                KLog.logError(TAG, "在本地没有找到礼物：${pair.giftId}")
                continue
            }
            giftList.add(AwardBean(gift, pair.count))
        }
        return giftList
    }

    override fun createDialog(
        activity: FragmentActivity, turntableHub: GiftSource
    ): BasicDialog<*> {
        val dialog = TurntableDialog.newInstance(turntableHub)
        // The show runs as a coroutine, so the dialog is returned before it appears and the show
        // is cancelled with the activity's scope.
        activity.lifecycleScope.launch {
            DialogManager.show(activity, dialog, TypeCollectStrategy, "TurntableDialog")
        }
        return dialog
    }

    override fun isEnabled(): Boolean {
        val userInfo = UserManager.instance.getUserInfo()
        // A missing user info counts as option 0, so the turntable is then enabled.
        val option = (userInfo?.option ?: 0).toLong()
        return !option.isBitSet(TurntableOption.optionBit())
    }

    @SuppressLint("SimpleDateFormat")
    override fun bindView(baseVM: BaseViewModel, anchorView: View) {
        // Checked here so nothing is scheduled when the feature is off, and rechecked after the
        // delay to honour a change during the wait.
        if (!isVisible()) {
            KLog.logDebug(TAG, "9宫格抽奖大转盘已停用")
            return
        }
        baseVM.viewModelScope.launch {

            delay(30000)


            if (!isVisible()) {
                KLog.logDebug(TAG, "已停用")
                return@launch
            }

            // Stops if the view model is destroyed, the coroutine was cancelled, or the anchor is
            // no longer attached to a window.
            if (baseVM.isDestroyed || !isActive || anchorView.windowToken == null) {
                KLog.logDebug(TAG, "页面已关闭")
                return@launch
            }

            // Day-resolution string in the default time zone; equality with the stored value means
            // the guide already showed today.
            val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
            val cacheDate = KvStore.getString(KEY_TURNTABLE_SHOW_GUIDE)

            if (currentDate == cacheDate) {
                KLog.logDebug(TAG, "今日已显示过抽奖引导")
                return@launch
            }

            // Stored before showing, so a show that throws below still uses up today's guide.
            KvStore.putString(KEY_TURNTABLE_SHOW_GUIDE, currentDate)

            val popupHelper = PopupHelper(
                ResourceIds.LayoutIds.turntableGuide,
                width = (-4F).dpToPx(AppContextHolder.context),
                initView = { window, binding: SpacerBinding ->
                    binding.root.setOnClickBlock {
                        window?.dismiss()
                    }
                })
            // A failed show ends the coroutine quietly, skipping the timed dismiss.
            try {
                popupHelper.showAtRootView(anchorView)
            } catch (ex: Exception) {
                return@launch
            }

            // Auto-dismisses after 10 s, or at once when the page's scope is cancelled during the
            // wait; errors are ignored because a tap may already have dismissed it.
            try {
                delay(1000 * 10)
            } finally {
                try {
                    popupHelper.dismiss()
                } catch (ex: Exception) {
                }
            }
            KLog.logDebug(TAG, "关闭抽奖引导")
        }
    }

    /**
     * Sends the flag for the same option bit that isEnabled tests, returning the network result
     * unchanged.
     */
    suspend fun requestCloseAwardInfo(closeAwardInfo: Boolean): NetworkResult<Any> {
        return UserAccountService().modifyOption(TurntableOption.optionBit(), closeAwardInfo)
    }
}
