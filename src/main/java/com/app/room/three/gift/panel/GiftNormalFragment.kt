/*
 * Shows the normal gift category as a paged grid with a tab indicator. On inflate it hides the
 * pager and tabs, then loads the normal gift list through the panel's giftVM in a coroutine. If
 * the panel has no selected gift yet, it selects the first gift. It then builds pager pages of
 * GiftNormalPageFragment from the list. The pager is revealed only when gifts exist, and the tabs
 * only when there is more than one page.
 */
package com.app.room.three.gift.panel

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.fragment.DataBindingFragment
import app.databinding2.TabPagerBinding
import app.spans.toVisibility
import com.blind.date.pan.xin.R
import kotlinx.coroutines.launch
import pager.PagedPagerAdapter

/**
 *
 * 礼物面板  普通分类
 *
 */

class GiftNormalFragment : DataBindingFragment<TabPagerBinding>() {
    /**
     * 礼物面板结构VM
     */
    private var panelViewModel: GiftPanelDVM? = null


    override fun getLayoutId(): Int {
        return R.layout.room_gift_normal_fragment
    }

    companion object {
        fun newInstance(): GiftNormalFragment {
            return GiftNormalFragment()
        }
    }

    /**
     * 获取VM, 这里的vm是跟随Activity的, 所以不用进行绑定
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        panelViewModel = createViewModel(requireActivity(), GiftPanelDVM::class.java)
        binding?.let {
            // Both views stay hidden while the request is in flight, so an empty pager never
            // flashes.
            it.viewPager.visibility = false.toVisibility()
            it.tabLayout.visibility = it.viewPager.visibility

            lifecycleScope.launch {
                // A null view model gives an empty list, which leaves the pager hidden.
                val giftList = panelViewModel?.giftVM?.requestGiftListNormal() ?: emptyList()
                val isEmpty = giftList.isEmpty()
                val panelViewModel = this@GiftNormalFragment.panelViewModel

                // An earlier selection is kept; the first gift is chosen only when nothing is
                // selected and the list is non-empty.
                if (panelViewModel?.selectedGift == null && giftList.isNotEmpty()) {
                    panelViewModel?.selectGift(giftList[0])
                }

                var pageCount = 0
                it.viewPager.apply {
                    // Child fragments are nested, so childFragmentManager is used; the adapter
                    // gets the list, the number 8, and a factory that makes a page fragment from
                    // each chunk.
                    pageCount =
                        PagedPagerAdapter(
                            childFragmentManager, giftList,
                            8
                        ) { dataList ->
                            GiftNormalPageFragment.newInstance(dataList)
                        }.run {
                            // The count is read and returned out of run, so pageCount ends up
                            // holding the adapter's page total.
                            val pages = count
                            this@apply.adapter = this
                            pages
                        }
                }

                it.viewPager.visibility = (!isEmpty).toVisibility()
                it.tabLayout.visibility = it.viewPager.visibility
                it.tabLayout.apply {
                    // This overrides the line above: with one page the tabs stay hidden even while
                    // the pager shows.
                    visibility = (pageCount > 1).toVisibility()
                    setRequestLayoutAfterSetSelected(true)
                    setupWithViewPager(
                        it.viewPager,
                        R.layout.view_gift_page_indicator_new
                    )
                }
            }

        }

    }

}
