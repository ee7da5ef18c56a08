/*
 * Hosts a two-page messaging screen: page 0 shows the conversation list and page 1 the friend
 * list, switched by a ViewPager and by two tab labels. Tab clicks, page swipes and sticky EventBus
 * messages all end by setting the pager's current item and calling refreshTabStyle, which restyles
 * the tabs from that item. Showing the friend page, or resuming while it is shown, asks the friend
 * list to refresh. onViewInflated wires the views and the pager before registering with EventBus,
 * so a sticky message delivered at registration finds the pager ready; onDestroyView unregisters.
 */
package com.mitezo.blind.date.ui.fragment

import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.base.fragment.DataBindingFragment
import app.spans.SingleClickListener
import app.spans.setOnClickBlock
import com.app.business.user.UserNavModuleService
import com.app.room.call_log.CallLogActivity
import com.app.user.account.business.UserAccountManager
import com.basic.NavManager
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.fragment.im.CustomConversationListFragment
import com.mitezo.blind.date.ui.fragment.viewmodel.IMFragmentViewModel
import app.common.ActivityNavigator
import app.databinding2.ImFragmentBinding
import app.basic.event.EventBusMessage
import app.friendlist.ui.FriendListFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.moments.track.MessageTracker

class IMFragment : DataBindingFragment<ImFragmentBinding>() {

    private var conversationFragment: CustomConversationListFragment? = null

    private var viewModel: IMFragmentViewModel? = null

    private var imManager: FriendListFragment? = null

    /**
     * One listener serves all four header views: the when matches the clicked view by identity
     * against the binding's views, and it returns early once the binding is gone.
     */
    private val mOnSingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            if (binding == null){
                return
            }
            when (view) {
                binding?.messageTab -> {
                    showMessageList()
                }

                binding?.friendTab -> {
                    showFriendList()
                    // If the friend page is already current, setting currentItem selects nothing
                    // new and onPageSelected does not run, so this call is the one that refreshes;
                    // otherwise the page listener refreshes as well.
                    imManager?.refresh(true, false)
                    ActivityNavigator.openPage(hostContext, "CLICK_FRIEND_LIST")
                }
                binding?.searchView -> {
                    Log.e("Alex", "搜索...")
                    startActivity(UserAccountManager.instance.searchIntent(requireContext()))
                }
                binding?.callLogButton -> {
                    // The click is tracked only after navTo returns, inside a coroutine bound to
                    // the fragment's lifecycle.
                    lifecycleScope.launch {
                        NavManager.navTo(
                            hostContext,
                            CallLogActivity.createIntent(hostContext)
                        )
                        MessageTracker.trackCallLogClick()
                    }
                }
            }
        }
    }

    /**
     * Creates new child fragments, then installs an adapter that serves them by position.
     */
    private fun setupViewPager() {
        conversationFragment = CustomConversationListFragment()
        imManager = FriendListFragment.create()
        binding?.let {
            val mPager = it.viewPager
            // Only the visible page is resumed; the other page stays started.
            val mPagerAdapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    // Position 1 is the friend list; every other position, in practice 0, is the
                    // conversation list.
                    return if (position == 1) imManager!! else conversationFragment!!
                }

                // FragmentPagerAdapter reuses fragments already held by childFragmentManager, for
                // example after recreation, so the instance it returns may not be the one created
                // above; writing it back keeps both fields pointing at the attached pages.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val fragment = super.instantiateItem(container, position)
                    if (position == 1) {
                        (fragment as? FriendListFragment)?.let { friendListFragment -> imManager = friendListFragment }
                    } else {
                        (fragment as? CustomConversationListFragment)?.let { conversationListFragment -> conversationFragment = conversationListFragment }
                    }
                    return fragment
                }

                override fun getCount(): Int {
                    return 2
                }
            }
            mPager.adapter = mPagerAdapter
            // With only two pages, a limit of 2 keeps both pages alive, so switching tabs never
            // rebuilds a page.
            mPager.offscreenPageLimit = 2
            mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Runs for swipes and for programmatic currentItem changes, so tab styling follows
                // the pager and not the click.
                override fun onPageSelected(position: Int) {
                    refreshTabStyle()
                    if (position == 1) {
                        if (imManager != null) {
                            imManager?.refresh(true, false)
                        }
                        ActivityNavigator.openPage(hostContext, "CLICK_FRIEND_LIST")
                    }
                }
            })
        }
        // Styles the tabs for the initial item 0 before any selection event has fired.
        refreshTabStyle()
    }

    private fun showMessageList() {
        binding?.viewPager?.currentItem = 0
        refreshTabStyle()
    }

    private fun showFriendList() {
        binding?.viewPager?.currentItem = 1
        refreshTabStyle()
    }

    /**
     * Because the subscription is sticky, a jump message posted before registration is delivered
     * as soon as this fragment registers. Any other msgId is ignored, and isAdded keeps a detached
     * fragment from changing pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("JUMP_MESSAGE_LIST" == msg.msgId) {
            if (isAdded) {
                showMessageList()
            }
        } else if ("JUMP_FRIEND_LIST" == msg.msgId) {
            if (isAdded) {
                showFriendList()
                imManager?.refresh(true, false)
            }
        }
    }

    private fun initView() {
        if (binding == null){
            return
        }
        binding?.messageTab?.setOnClickListener(mOnSingleClickListener)
        binding?.friendTab?.setOnClickListener(mOnSingleClickListener)
        binding?.searchView?.setOnClickListener(mOnSingleClickListener)
        binding?.callLogButton?.setOnClickListener(mOnSingleClickListener)
        // Tapping the unread count text opens the intent returned by intentForLogin.
        binding?.unreadCountText?.setOnClickBlock {
            lifecycleScope.launch {
                startActivity(
                    UserNavModuleService.getInstance().intentForLogin(hostContext)
                )
            }
        }
    }

    override fun getLayoutId() = R.layout.simen_fragment_im

    override fun onViewInflated(view: View) {
        viewModel = bindViewModel(this, 22, IMFragmentViewModel::class.java)
        initView()
        setupViewPager()
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * The friend list refreshes only when its page is current, while unread messages are reloaded
     * through the view model whichever page is shown.
     */
    override fun onResume() {
        super.onResume()
        if (isFriendTabSelected()) {
            imManager?.refresh(true, false)
        }
        viewModel?.loadUnreadMessages()
    }

    /**
     * The active tab gets 20dp bold text with its indicator visible, and the other tab 16dp normal
     * text with its indicator gone; any item other than 0 or 1 leaves the styling unchanged.
     */
    private fun refreshTabStyle() {
        if (binding == null){
            return
        }
        if (binding?.viewPager?.currentItem == 0) {
            binding?.messageTab?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            binding?.friendTab?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            binding?.messageTab?.setTypeface(null, Typeface.BOLD)
            binding?.friendTab?.setTypeface(null, Typeface.NORMAL)
            binding?.messageIndicator?.visibility = View.VISIBLE
            binding?.friendIndicator?.visibility = View.GONE
        } else if (binding?.viewPager?.currentItem == 1) {
            binding?.messageTab?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            binding?.friendTab?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            binding?.messageTab?.setTypeface(null, Typeface.NORMAL)
            binding?.friendTab?.setTypeface(null, Typeface.BOLD)
            binding?.messageIndicator?.visibility = View.GONE
            binding?.friendIndicator?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns false when the binding or pager is null, so onResume skips the friend refresh when
     * there is no view.
     */
    private fun isFriendTabSelected(): Boolean {
        binding?.viewPager?.let {
            if (it.currentItem == 1) {
                return true
            }
        }
        return false
    }

    companion object {

        private val TAG = IMFragment::class.java.simpleName

        fun newInstance(): IMFragment {
            return IMFragment()
        }
    }
}
