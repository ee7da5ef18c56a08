/*
 * Loads the current user's stock of turntable awards, lists them as selectable gift items, and
 * lets the user either move the selected gifts to the backpack or convert them into 心意.
 * requestData fetches the stock, parses it through TurntableManager, sorts it, preselects one item
 * and pushes the list to the UI. Each GiftItemVM's callback edits selectedGiftIds. The two click
 * listeners read gifts and selectedGiftIds, build the id_count parameter and ask for confirmation
 * before calling TurntableRepo. A successful call reloads the list, which resets the selection.
 */
package com.app.room.turntable.storehouse

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import android.view.View
import app.base2.LoadingState
import app.base2.ModelListUpdate
import app.moments.view.PageStatusHolder
import app.qrcode.UserInfoUtils
import app.spans.DebouncedClickListener
import app.basic.toast.ToastUtil
import app.turntable.GiftItemVM
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.app.room.manager.TurntableManager
import com.app.room.service.TurntableRepo
import com.app.room.turntable.AwardBean
import com.app.room.turntable.StoreHouseBean
import com.app.user.UserRepo
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.dialog.BasicDialogRepo
import com.basic.mixin.NetworkPagingMixin
import com.basic.mixin.PagingData
import com.basic.network.NetworkResult
import com.basic.util.KLog
import com.basic.view.page.PageStatusLayout
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class StoreHouseVM : BaseViewModel(), NetworkPagingMixin, PageStatusHolder {

    override val pageCounter = AtomicInteger(0)
    override val pagingData = ObservableField(PagingData())
    /**
     * Retrying runs the same full reload as the page-status reload listener below.
     */
    val retryAction = OnRefreshListener { requestData() }
    private val loadListener = OnLoadMoreListener { }
    val title ="空空如也~"
    override val pageStatusField = ObservableField(PageStatusLayout.PageStatus.SUCCESS)

    val receiveBackpackClick = object : DebouncedClickListener {
        override fun onSingleClick(v: View) {
            // If the top activity is not a FragmentActivity, the click is dropped with no toast
            // and no dialog.
            val activity = PageManager.getTopActivity() as? FragmentActivity        ?: return

            val giftList = gifts
            if (giftList.isNullOrEmpty()) {
                ToastUtil.show("仓库里还没有礼物哦")
                return
            }
            // A null result means nothing is selected. An empty string means no selected id
            // matched a loaded gift. Both show the same prompt.
            val giftParam = buildSelectedGiftsParam()
            if (giftParam.isNullOrEmpty()) {
                ToastUtil.show("请点击选择要领取的礼物")
                return
            }

            val dialog = BasicDialogRepo.confirm(
                content = "是否确认领取到背包？",
                onClickRight = {
                    it.dismissAllowingStateLoss()
                    receiveBackpack(giftParam)
                    return@confirm Unit
                })

            dialog.show(activity.supportFragmentManager, "confirm_receive_backpack_dialog")
        }
    }

    val convertGoldClick = object : DebouncedClickListener {
        override fun onSingleClick(v: View) {
            val activity =
                PageManager.getTopActivity() as? FragmentActivity ?: return

            val giftList = gifts
            if (giftList.isNullOrEmpty()) {
                ToastUtil.show("仓库里还没有礼物哦")
                return
            }
            val giftParam = buildSelectedGiftsParam()
            if (giftParam.isNullOrEmpty()) {
                ToastUtil.show("请点击选择要转化为心意的礼物")
                return
            }

            // Sums count times coin over the selected gifts only. For example, selected gifts of 3
            // × 10 coins and 1 × 50 coins show 80 in the confirmation text.
            val totalGold = gifts?.sumOf { it ->
                if (selectedGiftIds.contains(it.getGiftId())) {
                    it.count * it.giftBean.coin
                } else {
                    0
                }
            } ?: 0

            val dialog = BasicDialogRepo.confirm(
                content = "本操作将转化${totalGold}心意，是否确认？（限时免手续费）",
                onClickRight = {
                    it.dismissAllowingStateLoss()
                    convertGold(giftParam)
                    return@confirm Unit
                })

            dialog.show(activity.supportFragmentManager, "confirm_receive_backpack_dialog")
        }
    }

    private val turntableRepo by lazy {
        TurntableRepo()
    }

    private var gifts: List<AwardBean>? = null
    private val selectedGiftIds = mutableListOf<String>()

    /**
     * Runs the base implementation first, then reloads the storehouse list.
     */
    override fun markCleared() {
        super.markCleared()

        requestData()
    }

    /**
     * 构建选中发送的礼物信息
     * 格式为，一个String，每个礼物：Id_送礼数量
     * 每个数据之间用逗号隔开
     */
    private fun buildSelectedGiftsParam(): String? {
        // Returns null rather than an empty string when nothing is selected, which both click
        // handlers check with isNullOrEmpty.
        if (selectedGiftIds.isEmpty()) {
            return null
        }

        val sb = StringBuilder()

        // Entries follow selection order and always use the gift's full stock count. For example,
        // ids a and b with counts 2 and 5 give "a_2,b_5". Ids missing from gifts are skipped
        // without adding a comma.
        selectedGiftIds.forEach { selectedGiftId ->
            val awardBean = gifts?.firstOrNull { it.getGiftId() == selectedGiftId } ?: return@forEach
            if (sb.isNotEmpty()) {
                sb.append(",")
            }

            sb.append("${selectedGiftId}_${awardBean.count}")
        }

        return sb.toString()
    }

    private fun receiveBackpack(giftIdParam: String) {
        KLog.logDebug("Turntable", "领取到背包")
        viewModelScope.launch {
            sendUIEvent(LoadingState.createLoading())
            // Only on success is the list reloaded. The loading state is reset afterwards in
            // either case.
            val baseResult = turntableRepo.receiveBackpack(0, false, giftIdParam)
            if (baseResult.isSuccess) {
                requestData()
            }
            sendUIEvent(LoadingState.createDefault())
        }
    }

    private fun convertGold(giftIdParam: String) {
        KLog.logDebug("Turntable", "转化为心意")
        viewModelScope.launch {
            sendUIEvent(LoadingState.createLoading())
            val baseResult = turntableRepo.realize(false, giftIdParam)
            // On failure, the user info, list and selection are all left unchanged.
            if (baseResult.isSuccess) {
                UserRepo().refreshUserInfo()
                requestData()
            }
            sendUIEvent(LoadingState.createDefault())
        }
    }

    private fun requestData() {
        viewModelScope.launch {
            val pageResult: NetworkResult<StoreHouseBean> = requestPaging(
                isRefresh = true,
                runApi = { _, _ -> turntableRepo.storeHouse(UserInfoUtils.getCurrentId()) }
            )

            // A failed request shows the empty page status, not an error status.
            if (pageResult.isFailure) {
                pageStatusField.set(PageStatusLayout.PageStatus.EMPTY)
                return@launch
            }

            val pageResultData = pageResult.data

            // A missing response body or stock field is passed to loadAwards as an empty string.
            val awards = TurntableManager.instance.loadAwards(pageResultData?.stock ?: "")
            // The selection is cleared before the empty check, so an empty stock leaves no ids
            // selected.
            selectedGiftIds.clear()

            if (awards.isNullOrEmpty()) {
                pageStatusField.set(PageStatusLayout.PageStatus.EMPTY)
                return@launch
            }

            // Sorting is ascending by coin, so the item preselected below is the one with the
            // lowest coin value.
            val list = awards.sortedBy { it.giftBean.coin }
            gifts = list

            // 默认只选中第一个
            selectedGiftIds.add(list[0].getGiftId())

            val dataList = mutableListOf<GiftItemVM>()
            // The callback keeps selectedGiftIds in step with the item's selected flag.
            // Deselecting removes the id, and selecting adds it only when it is absent, so the
            // list never holds duplicates.
            dataList.addAll(list.map { GiftItemVM(this@StoreHouseVM, it, {
                val id = bean.getGiftId()
                if (!selected) {
                    selectedGiftIds.remove(id)
                } else if (!selectedGiftIds.contains(id)) {
                    selectedGiftIds.add(id)
                }
            }).apply {
                // Each item's initial flag comes from selectedGiftIds, so only items sharing the
                // first gift's id start selected.
                selected = selectedGiftIds.contains(it.getGiftId())
            } })

            sendUIEvent(ModelListUpdate(true, dataList))

            pageStatusField.set(PageStatusLayout.PageStatus.SUCCESS)
        }
    }

    /**
     * Reports a page size of zero for every result.
     */
    override fun getResultPageSize(result: NetworkResult<*>): Int {
        return 0
    }

    /**
     * Gives the page-status layout a reload action that runs the same full reload as retryAction.
     */
    fun getPageStatusReloadListener(): PageStatusLayout.ReloadListener {
        return PageStatusLayout.ReloadListener {
            requestData()
        }
    }

    companion object

}
