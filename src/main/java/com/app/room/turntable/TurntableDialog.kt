/*
 * Shows a turntable prize wheel as a dialog built around a gift source. At inflation it creates a
 * TurntableVM with that source and a repository whose stopAward spins the wheel to the won gift
 * and waits out the animation. Award-list UI events fill the wheel. An EventBus user-info refresh,
 * registered at inflation and unregistered on view destruction, updates the coin balance.
 */
package com.app.room.turntable

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blind.date.pan.xin.R
import app.ui.databinding.TurntableBinding
import app.base2.ActionEvent
import app.base2.DefaultHolder
import app.base2.ListItem
import app.basic.event.EventBusMessage
import app.dialog2.DialogConfig
import app.prize.PrizeBean
import com.basic.dialog.BasicDialog
import com.basic.util.KLog
import gift.GiftSource
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.room.turntable.TurntableAwardRepository
import app.list.result.UnitValue

class TurntableDialog : BasicDialog<TurntableBinding>() {

    /**
     * Stays null when the gift source is missing, so getMsg then does nothing.
     */
    var viewModel: TurntableVM? = null

    var hostFragmentActivity: FragmentActivity? = null

    /**
     * Set by newInstance and not kept in fragment arguments, so a system-recreated dialog sees
     * null and dismisses itself.
     */
    private var turntableHub: GiftSource? = null

    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is DefaultHolder) {
            dismissAllowingStateLoss()
        }

        // Neither branch returns, so super.handleUiEvent runs for every event, even after a
        // dismiss.
        if (uiEvent is ActionEvent<*>) {
            when(uiEvent.type) {
                "EVENT_UPDATE_AWARD_LIST" -> {
                    (uiEvent.data as? AwardListBean)?.let {
                        updateAwardList(it)
                    }
                }
            }
        }

        super.handleUiEvent(uiEvent)
    }

    fun updateAwardList(data: AwardListBean) {
        KLog.logInfo("Turntable", "更新奖品列表")
        val binding = createBinding() ?: return

        val defaultPrizes = 10

        val prizes = ArrayList<PrizeBean>()
        // getOrNull skips indices past the list end, so 3 gifts give 3 prizes and 12 give 10.
        for(i in 0 until defaultPrizes) {
            val gift = data.gifts?.getOrNull(i) ?: continue
            prizes.add(PrizeBean(gift._id, gift.name ?: "", gift.coin, gift.image_url))
        }

        // A null or empty gift list leaves the wheel's current prizes unchanged.
        if (prizes.isEmpty()) {
            KLog.logInfo("Turntable", "奖品为空")
        } else {
            binding.turntableView.setPrizes(prizes)
        }
    }

    /** 用户信息更新强刷 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMsg(msg: EventBusMessage<*>){
        when(msg.data){
            "REFRESH_USER_INFO" -> {
                viewModel?.updateCoinBalance()
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        hostFragmentActivity = activity

        // Without a source the dialog closes before the view model or EventBus registration exist.
        val turntableHub = turntableHub ?: return dismissAllowingStateLoss()

        viewModel = bindViewModel(this, app.BR.viewModel, TurntableVM::class.java) {
            TurntableVM(turntableHub, object : TurntableAwardRepository {
                override suspend fun stopAward(stopAwardId: String): UnitValue {
                    val binding = createBinding() ?: return UnitValue
                    val turntableView = binding.turntableView
                    val prizes = turntableView.prizes ?: return UnitValue

                    // An unknown id gives -1, so with index plus one, index 2 is passed as 3 and a
                    // missing id as 0.
                    val index = prizes.indexOfFirst { it.giftId == stopAwardId }
                    KLog.logInfo("Turntable", "停留位置： $index")
                    turntableView.spinToPrize(index + 1)
                    // Suspends so the view model's call returns only after the spin's animation
                    // time.
                    delay(turntableView.animTime)
                    return UnitValue
                }
            }).apply {
                this@TurntableDialog.turntableHub?.timesType?.let { selectTimes(it) }
            }
        }

        EventBus.getDefault().register(this) // 在要开始监听的地方注册

    }

    companion object {
        fun newInstance(turntableHub: GiftSource): TurntableDialog {
            return TurntableDialog().apply {
                this.turntableHub = turntableHub
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.turntable
    }

    override fun createDialogStyle(): DialogConfig {
        // Outside taps and the back key cannot cancel it, so closing relies on dismiss calls such
        // as the DefaultHolder event.
        return DialogConfig.getDefaultConfig().copy(
            dialogAnimatorResId = R.style.DialogAnimCenter,
            isCanceledOnTouchOutside = false,
            isCanCancelForBackKey = false
        )
    }

}
