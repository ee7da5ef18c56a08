/*
 * Shows one page of backpack gifts as a selectable list, with each gift bean wrapped in a
 * BackpackGiftViewModel tied to the activity-scoped GiftPanelDVM. The gifts are handed in through
 * newInstance before the view exists. onViewInflated then builds the item models, marks the one
 * matching the panel's current backpackGift, and attaches the adapter. After that it listens to
 * the panel's uiEventFlow and, on each SelectedGiftBackpack event, recomputes the selected flag on
 * every item.
 */
package com.app.room.three.gift.panel

import android.view.View
import androidx.lifecycle.lifecycleScope
import adapter.ModelAdapter
import app.base.fragment.DataBindingFragment
import app.databinding2.SuperRecyclerBinding
import app.gift.select.BackpackGiftViewModel
import app.gift.select.SelectedGiftBackpack
import com.app.room.BackpackGiftBean
import com.blind.date.pan.xin.R
import kotlinx.coroutines.launch

/**
 * 礼物背包页
 */

class GiftBackpackPageFragment : DataBindingFragment<SuperRecyclerBinding>() {
    /**
     * 礼物面板结构VM
     */
    private var panelViewModel: GiftPanelDVM? = null

    /**
     * 礼物列表, 用来初始化adapter
     */
    private var gifts: List<BackpackGiftBean>? = null

    /**
     * 礼物列表adapter
     */
    private var adapter = ModelAdapter<BackpackGiftViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.room_gift_backpack_page_fragment
    }

    companion object {
        fun newInstance(list: List<BackpackGiftBean>): GiftBackpackPageFragment {
            val fragment = GiftBackpackPageFragment()
            // The list is kept only in a field, so a fragment not built through this factory has
            // null gifts and shows an empty list.
            fragment.gifts = list
            return fragment
        }
    }

    /**
     * 获取VM, 这里的vm是跟随Activity的, 所以不用进行绑定
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        panelViewModel = createViewModel(requireActivity(), GiftPanelDVM::class.java)

        // The local copy can be smart-cast to non-null inside the lambdas below, which a mutable
        // property cannot.
        val panelViewModel = this.panelViewModel
        if (panelViewModel != null) {
            val data = arrayListOf<BackpackGiftViewModel>()

            gifts?.forEach {
                val backpackGiftViewModel = BackpackGiftViewModel(panelViewModel, it) {
                    // A click only hands the bean back to the panel VM; the highlight changes
                    // later, in the collector below.
                    panelViewModel.selectBackpackGift(it)
                }
                // This restores the highlight for a gift chosen before the page was built.
                backpackGiftViewModel.setSelected(panelViewModel.backpackGift == backpackGiftViewModel.bean)
                data.add(backpackGiftViewModel)
            }

            adapter.replaceAll(data.toList())
            binding?.recyclerView?.adapter = adapter
        }

        // The coroutine runs on the fragment's lifecycleScope and is cancelled with it; if
        // panelViewModel is null, nothing is collected.
        lifecycleScope.launch {
            this@GiftBackpackPageFragment.panelViewModel?.uiEventFlow?.collect {
                if (it is SelectedGiftBackpack) {
                    // 改变选中背包礼物状态
                    adapter.getModelList().forEach { viewModel ->
                        viewModel.setSelected(viewModel.bean == it.gift)
                    }
                }
            }
        }

    }

}
