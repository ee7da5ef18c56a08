/*
 * Shows one page of normal gifts in a RecyclerView and keeps each row's selected flag in step with
 * the panel view model created against the hosting activity. newInstance stores the gift list.
 * When the view is inflated, each gift is wrapped in a NormalGiftViewModel whose click calls
 * selectGift on the shared GiftPanelDVM. The fragment then collects that view model's UI event
 * flow and re-marks its rows whenever a SelectedGiftNormal event arrives.
 */
package com.app.room.three.gift.panel

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.fragment.DataBindingFragment
import app.databinding2.RoomGiftNormalPageFragmentBinding
import app.gift.select.NormalGiftViewModel
import app.gift.select.SelectedGiftNormal
import adapter.ModelAdapter
import com.app.sdk.gift.model.GiftBean
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import kotlinx.coroutines.launch

/**
 * 普通礼物列表界面
 */
class GiftNormalPageFragment : DataBindingFragment<RoomGiftNormalPageFragmentBinding>() {
    /**
     * 礼物面板视图模型
     */
    private var viewModel: GiftPanelDVM? = null

    /**
     * 普通礼物列表
     */
    private var gifts: List<GiftBean>? = null
    /**
     * 礼物业务单界面适配器
     */
    private var adapter = ModelAdapter<NormalGiftViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.room_gift_normal_page_fragment
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // 设置视图模型
        viewModel = createViewModel(this.requireActivity(), GiftPanelDVM::class.java)
        viewModel?.let {
            // 设置数据
            adapter.replaceAll(this.gifts?.mapIndexed { index, giftBean ->
                NormalGiftViewModel(it, giftBean, { gift ->
                    it.selectGift(gift)
                }).apply {
                    KLog.logDebug("fu_fu", "-----${this@GiftNormalPageFragment.viewModel?.selectedGift?.name}")
                    // 设置礼物是否被选中
                    setSelected(this@GiftNormalPageFragment.viewModel?.selectedGift == this.bean)
                }
            }?.toMutableList() ?: listOf<NormalGiftViewModel>())
            binding?.recyclerView?.adapter = adapter
        }
        lifecycleScope.launch {

            // 监听事件
            viewModel?.uiEventFlow?.collect {
                when (it) {
                    is SelectedGiftNormal -> {
                        // 不同的视图模型的选中情况都要改变
                        adapter.getModelList().forEach { vm ->
                            vm.setSelected(vm.bean == it.gift)
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(gifts: List<GiftBean>): GiftNormalPageFragment {
            return GiftNormalPageFragment().apply {
                // Set on the new instance before it is shown, since onViewInflated reads gifts
                // only once.
                this.gifts = gifts
            }
        }
    }
}
