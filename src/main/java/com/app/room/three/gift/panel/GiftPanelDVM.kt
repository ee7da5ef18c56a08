/*
 * Holds the gift panel's shared choices: the gift source, the selected normal and backpack gifts,
 * the count and the target user. It also turns changes in those choices into UI events for the
 * pages. selectGift and selectBackpackGift store the pick and then emit SelectedGiftNormal or
 * SelectedGiftBackpack. sendGift reads giftSource to pick the normal or backpack send path of the
 * child GiftVM, passing the current gift, count and target along.
 */
package com.app.room.three.gift.panel

import app.gift.select.EmptySelectedGift
import app.gift.select.GiftSourceType
import app.gift.select.SelectedGiftBackpack
import app.gift.select.SelectedGiftNormal
import app.gift.send.SendResult
import com.app.business.user.QueryUserResponseBean
import com.app.room.BackpackGiftBean
import com.app.room.three.gift.GiftVM
import com.app.sdk.gift.model.GiftBean
import com.basic.BaseViewModel
import com.basic.util.KLog

/**
 * 礼物面板视图模型
 *
 * 在礼物面板的子界面间共享
 */
class GiftPanelDVM(var sourceRoom:Int) : BaseViewModel() {
    /**
     * 选中的礼物来源
     *
     * normalType：普通礼物；backpackType：背包礼物
     */
    var giftSource: Int = GiftSourceType.normalType
        set(value) {
            // The value is stored first and then logged by its type label. No event is sent, so
            // pages are not told of a source change.
            field = value

            KLog.logInfo {
                "选中的礼物源改变：${GiftSourceType.getTypeLabel(value)}"
            }
        }

    /**
     * 选中的普通礼物
     */
    var selectedGift: GiftBean? = null

    /**
     * 选中的背包礼物
     */
    var backpackGift: BackpackGiftBean? = null

    /**
     * 礼物数量
     */
    var giftCount = 1

    /**
     * 送礼对象
     */
    var targetUser: QueryUserResponseBean? = null

    /**
     * 礼物视图模型
     */
    val giftVM=GiftVM()

    init {
        this.addChildViewModel(giftVM)
    }

    /**
     * 选择背包礼物
     */
    fun selectBackpackGift(giftBean: BackpackGiftBean?) {
        this.backpackGift = giftBean
        // Passing null clears the stored backpack gift but emits no event, so any highlighted row
        // stays highlighted.
        if (giftBean==null) return

        // 通知界面修改选中的礼物
        this.sendUIEvent(SelectedGiftBackpack(giftBean))

    }

    /**
     * 选择礼物
     */
    fun selectGift(gift: GiftBean) {
        KLog.logDebug("fu_fu",this.selectedGift?.let { this.selectedGift.toString() })
        // Assigned before the event is sent, so a page inflated later marks this gift through
        // selectedGift.
        this.selectedGift = gift
        KLog.logDebug("fu_fu",gift.toString())

        // 通知界面修改选中的礼物
        this.sendUIEvent(SelectedGiftNormal(gift))
    }

    /**
     * 发送礼物
     */
    suspend fun sendGift(threeRoomId: String?, videoChatId: String?, twoRoomId: String?,goRecharge: () -> Unit): SendResult? {
        KLog.logInfo("点击发送礼物 " + GiftSourceType.getTypeLabel(this.giftSource))
        // Only normalType and backpackType lead to a send.
        return if (GiftSourceType.isSameType(this.giftSource, GiftSourceType.normalType)) {
            // 发送普通礼物
            this.giftVM.sendGiftForNormal(
                this.selectedGift,
                this.giftCount,
                threeRoomId,videoChatId,twoRoomId,targetUser,
                goRecharge
            )
        } else if (GiftSourceType.isSameType(this.giftSource, GiftSourceType.backpackType)) {
            // On the backpack path, EmptySelectedGift is emitted whatever sendResult holds, while
            // the backpackGift field itself stays set. The normal path keeps its selection.
            val sendResult = this.giftVM.sendGiftForBackpack(
                this.backpackGift,
                this.giftCount,
                threeRoomId,videoChatId,twoRoomId,targetUser,
                goRecharge
            )

            // 清空礼物选中状态
            this.sendUIEvent(EmptySelectedGift())

            // 返回发送结果
            sendResult
        } else {
            // Any other giftSource sends nothing and returns null.
            null
        }
    }
}
