/*
 * Backs a coin recharge screen. refreshData puts the user's coin balance in coinTextLiveData, then
 * loads coin options on the IO dispatcher. Each option becomes a CoinItemViewModel, and the list
 * is sent to the UI as a ModelListUpdate. The first option starts selected, and tapping an item
 * moves the selection. The debounced button hands the pay type from userState and the selected
 * coin to payVM, so payVM must be set before a tap.
 */
package com.app.user.wallet.pay.faith

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.ModelListUpdate
import app.coin.item.CoinItemViewModel
import com.app.user.PayFaithBean
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.wallet.pay.PayVM
import com.basic.BaseViewModel
import com.basic.util.KLog
import app.value.Level
import money.MoneyType
import app.spans.DebouncedClickListener
import app.spans.toVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pay.viewmodel.PayConstants
import app.pay.viewmodel.PayTypeViewModel

class PayFaithViewModel : BaseViewModel() {
    /**
     * Null until a list loads, and while it is null the button does nothing.
     */
    private var selectedCoin: PayFaithBean.CoinBean? = null
    var payVM : PayVM? = null

    val userState = PayTypeViewModel(PayConstants.TYPE_WECHAT)

    init {
        addChildViewModel(userState)
    }

    val statusLiveData = MutableLiveData(false.toVisibility())
    val coinTextLiveData = MutableLiveData<String>()

    /**
     * 按钮点击监听
     * **/
    val clickListener5 = object : DebouncedClickListener {
        override fun onSingleClick(view: View) {
            val pairCoin = selectedCoin ?:return
            // The pay model is set before startRecharge so the recharge uses the pay type chosen
            // at tap time.
            payVM?.setPayModel(userState.selectedPayType)
            payVM?.startRecharge(pairCoin.id,pairCoin.amount)
        }
    }


    /**
     * 刷新信心列表数据
     * **/
    fun loadPayFaithList() {
        refreshData(false)
    }

    fun initPayFaithList(toRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            KLog.logDebug { "getPayFaithList 之前-------" }
            val getPayFaithListResult = UserRepo().getPayFaithList()
            KLog.logDebug { "getPayFaithList 之后-------" }
            // On failure no event is sent, so the shown list and selectedCoin stay as they were.
            if (getPayFaithListResult.isFailure) {
                return@launch
            }
            if (getPayFaithListResult.isSuccess) {
                val payFaithBean = getPayFaithListResult.data
                if (payFaithBean != null) {
                    val modelList = ArrayList<CoinItemViewModel>()
                    for (index in payFaithBean.coin_options.indices) {
                        // Index 0 becomes the default selection, matching the true flag passed to
                        // its item. An empty option list leaves any earlier selectedCoin in place.
                        if (index == 0) {
                            selectedCoin = payFaithBean.coin_options[0]
                        }
                        val coinBean = payFaithBean.coin_options[index]
                        modelList.add(CoinItemViewModel(this@PayFaithViewModel, coinBean, index == 0) { vh ->
                            //记录选中的虚拟币信息
                            selectedCoin = vh.info
                            // Items are marked by equality of info, so only items matching the
                            // tapped one stay selected.
                            modelList.forEach { it.setIsSelected(vh.info == it.info) }
                        })
                    }

                    sendUIEvent(ModelListUpdate(toRefresh, modelList))
                }
            }
        }
    }


    /**   虚拟币首冲流程
     * **/
    fun firstRecharge(id: String, level: Int) {
        KLog.logInfo("PayFaithLog", "首充进行充值，id : $id")
        payVM?.goRecharge(id, level, MoneyType.COIN, rechargeSource = Level.level7.value)
    }


    /**
     * 刷新数据,重新获取虚拟币列表
     * **/
    fun refreshData(toRefresh: Boolean) {
        // Setting LiveData value directly needs the main thread, so refreshData must be called
        // from it.
        updateCoinBalance()
        initPayFaithList(toRefresh)
    }


    /**
     * 更新当前虚拟币余额
     * **/
    fun updateCoinBalance() {
        // With no user info, the previous balance text is kept.
        val userInfo = UserManager.instance.getUserInfo() ?: return
        val coinText = userInfo.secure.coin.toString()
        coinTextLiveData.value = coinText
    }

    companion object
}
