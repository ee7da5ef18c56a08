/*
 * Keeps gift panel state, namely a child gift view model, the gift source value and the last
 * selected gift, and emits a SelectGiftEvent when a gift is picked.
 */
package com.app.user.dynamic.ui.gift

import app.gift.select.GiftSourceType
import giftpanel.SelectGiftEvent
import com.app.sdk.gift.model.GiftBean
import com.basic.BaseViewModel
import com.basic.util.KLog

class DynamicGiftPanelDVM : BaseViewModel() {

    val giftVm = DynamicGiftVM().also { addChildViewModel(it) }

    var selectedGift :GiftBean? = null
        private set

    private var giftSource: Int = GiftSourceType.NORMAL_TYPE_VALUE.value
    fun setGiftSource(giftSource: Int) {
        this.giftSource = giftSource
        KLog.logInfo { "选中的礼物源改变：${GiftSourceType(giftSource).toString()}" }
    }

    /**
     * Overwrites unconditionally, so picking the same gift again still emits a new event.
     */
    fun selectGift(giftInfo: GiftBean){
        KLog.logDebug("fu_fu",selectedGift?.toString())
        selectedGift = giftInfo
        KLog.logDebug("fu_fu",giftInfo.toString())
        sendUIEvent(SelectGiftEvent(giftInfo))
    }

}
