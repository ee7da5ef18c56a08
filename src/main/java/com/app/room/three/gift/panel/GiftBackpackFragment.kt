/*
 * Shows the gift backpack as a tabbed pager. On view inflation it hides the pager and tabs, then
 * loads the backpack list through the view model and rebuilds the pager adapter. The same reload
 * runs each time the view model's UI event flow emits EmptySelectedGift. Each reload keeps the
 * view model's selected backpack gift in line with the new list and switches between the pager and
 * an empty-state image and title.
 */
package com.app.room.three.gift.panel

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.fragment.DataBindingFragment
import com.blind.date.pan.xin.R
import app.databinding2.TabPagerBinding2
import app.gift.select.EmptySelectedGift
import kotlinx.coroutines.launch
import pager.PagedPagerAdapter
import app.spans.toVisibility

class GiftBackpackFragment : DataBindingFragment<TabPagerBinding2>() {


    override fun getLayoutId(): Int = R.layout.room_gift_backpack_fragment

    private var viewModel: GiftPanelDVM? = null

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        viewModel = createViewModel(requireActivity(), GiftPanelDVM::class.java)
        binding?.let { binding ->
            binding.viewPager.visibility = false.toVisibility()
            binding.tabLayout.visibility = binding.viewPager.visibility
            lifecycleScope.launch {
                refreshData(binding)
            }
            lifecycleScope.launch {
                viewModel?.uiEventFlow?.collect {
                    // A separate coroutine is launched, so collection does not wait for
                    // refreshData to finish before taking the next event.
                    lifecycleScope.launch {
                        when (it) {
                            is EmptySelectedGift -> {
                                refreshData(binding)
                            }
                        }
                    }
                }
            }
        }

    }

    private suspend fun refreshData(binding: TabPagerBinding2) {
        // A missing view model or a null result is treated as an empty backpack.
        val list = viewModel?.giftVM?.requestGiftBackpack() ?: emptyList()
        val isEmpty = list.isEmpty()
        // A selected gift that is no longer in the list is cleared, and the next step then selects
        // the first item; for example, a stale selection with a list of [a, b] ends up selecting
        // a.
        viewModel?.backpackGift?.let {
            if (!list.contains(it)) {
                viewModel?.selectBackpackGift(null)
            }
        }
        if (viewModel?.backpackGift == null && list.isNotEmpty()) {
            viewModel?.selectBackpackGift(list[0])
        }
        val currentPageIndex = binding.viewPager.currentItem
        val adapter = PagedPagerAdapter(childFragmentManager, list, 8) {
            GiftBackpackPageFragment.newInstance(it)
        }
        val pageCount = adapter.count
        binding.viewPager.adapter = adapter
        // Stay on the previous page as long as it still exists
        val currentItem = if (currentPageIndex < pageCount) currentPageIndex else pageCount - 1
        binding.viewPager.currentItem = currentItem
        binding.viewPager.visibility = (!isEmpty).toVisibility()
        binding.tabLayout.visibility = binding.viewPager.visibility
        binding.backImage.visibility = isEmpty.toVisibility()
        binding.titleText.visibility = binding.backImage.visibility
        binding.tabLayout.let {
            // This replaces the visibility set just above, so tabs appear only when there is more
            // than one page.
            it.visibility = (pageCount > 1).toVisibility()
            it.setRequestLayoutAfterSetSelected(true)
            it.setupWithViewPager(
                binding.viewPager, R.layout.view_gift_page_indicator_new
            )
        }
    }

    companion object {
        fun create3(): GiftBackpackFragment {
            return GiftBackpackFragment()
        }
    }
}
