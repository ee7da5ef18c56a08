/*
 * Runs the gift panel dialog: it loads the dynamic gift list, hands it to a pager adapter that
 * builds DynamicGiftListFragment pages, and shows tabs only when there is more than one page.
 * onViewInflated must first read the receiver and moment ids from the arguments and get
 * DynamicGiftPanelDVM from the activity, and only then call initView. initView hides the pager and
 * tabs, loads the list in a coroutine, selects the first gift if none is selected, fills the pager
 * and then sets visibility. It also updates the gift source when a page is selected.
 */
package com.app.user.dynamic.ui.gift

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.basic.dialog.BasicDialog
import com.basic.util.KLog
import app.databinding.DynamicGiftPanelBinding
import app.dialog2.DialogConfig
import app.gift.select.GiftSourceType
import app.spans.toVisibility
import app.base.fragment.ModeConstants
import kotlinx.coroutines.launch
import pager.PagedPagerAdapter
import app.basic.event.ColorResIds
import app.basic.event.LayoutIds

class DynamicGiftPanelDF : BasicDialog<DynamicGiftPanelBinding>() {

    private var panelViewModel: DynamicGiftPanelDVM? = null

    private var receiverUserId: String? = ""
    private var momentId: String? = ""

    companion object {

        /**
         * The ids travel in the arguments, are read back in onViewInflated and are then passed to
         * every page.
         */
        fun newInstance(
            receiverUserId: String?,
            momentId: String?,
        ) =
            DynamicGiftPanelDF().apply {
                arguments = Bundle().apply {
                    putString("KEY_RECEIVER_USER_ID", receiverUserId)
                    putString("KEY_MOMENT_ID", momentId)
                }
            }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.dialog_dynamic_gift_panel
    }

    override fun createDialogStyle(): DialogConfig =
        DialogConfig.getDefaultConfig().copy(ColorResIds.colorOnSurface, 0.3f)

    fun initView() {
        createBinding()?.let { binding ->
            binding.viewPager.visibility = false.toVisibility()
            binding.tabLayout.visibility = binding.viewPager.visibility

            lifecycleScope.launch {
                // A null view model and a null result both become an empty list, which leaves the
                // pager hidden and skips the default selection.
                val list = panelViewModel?.giftVm?.requestGiftListDynamic().orEmpty()
                val empty = list.isEmpty()
                // Picks the first gift only when none is selected yet, so an existing selection is
                // kept.
                if (panelViewModel?.selectedGift == null && list.isNotEmpty()) {
                    KLog.logDebug("gift_log", list[0].isCheck)
                    panelViewModel?.selectGift(list[0])
                }

                var count = 0
                binding.viewPager.apply {
                    // Pages are child fragments of this dialog; the factory receives the gifts for
                    // one page and builds a list fragment with the same receiver and moment ids.
                    val pagerAdapter = PagedPagerAdapter(
                        childFragmentManager,
                        list,
                        8
                    ) {
                        DynamicGiftListFragment.newInstance(it, receiverUserId, momentId)
                    }
                    count = pagerAdapter.count
                    KLog.logDebug("gift_log", count.toString())
                    adapter = pagerAdapter
                }

                binding.viewPager.visibility = (!empty).toVisibility()
                binding.tabLayout.visibility = binding.viewPager.visibility
                binding.tabLayout.apply {
                    // This overrides the copied visibility, so tabs appear only with two or more
                    // pages; with a count of 1 they stay hidden even though the pager shows.
                    visibility = (count > 1).toVisibility()
                    setRequestLayoutAfterSetSelected(true)
                    setupWithViewPager(
                        binding.viewPager,
                        LayoutIds.missis_giver
                    )
                }
            }

            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // The interface requires these scroll callbacks, and they do nothing here.
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Only the page at GiftSourceType.NORMAL_TYPE_VALUE.value updates the gift source.
                    if (position == GiftSourceType.NORMAL_TYPE_VALUE.value) {
                        panelViewModel?.setGiftSource(GiftSourceType.NORMAL_TYPE_VALUE.value)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    /**
     * The arguments and the view model must be set before initView, because its coroutine reads
     * both; with panelViewModel still null, the list would load as empty.
     */
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        receiverUserId = arguments?.getString("KEY_RECEIVER_USER_ID")
        momentId = arguments?.getString("KEY_MOMENT_ID")

        panelViewModel = bindViewModel(requireActivity(), ModeConstants.sizeLimit, DynamicGiftPanelDVM::class.java)
        initView()
    }
}
