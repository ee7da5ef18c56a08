/*
 * Shows a dialog that lists a room's active users on two pager pages. Page 0 is built from
 * getMaleList and page 1 from getFemaleList, both filtered by the owner id. The room id, owner id
 * and gender bean must be set before onViewInflated runs; otherwise no pages are built.
 * refreshUserCounts fills tabTitles and the two counts, which then drive the tab indicator and the
 * invite-all button's look and click handling. Later calls to refreshUserCounts update the same
 * state in place.
 */
package com.app.room.three.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import app.common.FragmentPageAdapter
import app.databinding2.ActiveUsersBindingBase
import app.dialog2.DialogConfig
import app.extensions.setBackgroundResId
import app.profile.ActionListener
import app.profile.EmptyViewModel
import app.room.activeuser.RoomActiveUserFragment
import app.spans.dpToPx
import app.spans.setOnClickBlock
import app.ui.cutout.TabItemView
import com.app.room.bean.GetRoomUsersGenderResponseBean
import com.basic.dialog.BasicDialog
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.view.AppLinePagerIndicator
import indicator.CommonNavigator
import ui.pager.PageAdapter
import ui.pager.PageChangeListener
import ui.pager.PageRenderer
import net.lucode.hackware.magicindicator.ViewPagerHelper

class RoomActiveUserDialog : BasicDialog<ActiveUsersBindingBase>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_active_user_new
    }

    private var viewModel: EmptyViewModel? = null
    private var roomId: String? = null
    private var roomOwnerId: String? = null
    private var listener: ActionListener? = null
    /**
     * Stores entries in pairs, a tab title followed by its count text, so tab i reads entries i*2
     * and i*2+1. Four entries give two tabs.
     */
    private val tabTitles: MutableList<String> = ArrayList()
    /**
     * Read only in initIndicator, so it must be set before the first refreshUserCounts call with
     * isInit true.
     */
    private var femaleTabFirst = false

    fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    fun setRoomOwnerId(roomOwnerId: String) {
        this.roomOwnerId = roomOwnerId
    }

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    fun getListener() = listener

    /**
     * 设置默认是一进来选择的是否取女嘉宾列表
     */
    fun setFemaleTabFirst(female: Boolean) {
        this.femaleTabFirst = female
    }

    private var roomUsersGender: GetRoomUsersGenderResponseBean? = null

    fun setRoomUsersGender(bean: GetRoomUsersGenderResponseBean) {
        this.roomUsersGender = bean
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(
            dialogAnimatorResId = R.style.DialogAnimBottom,
            backgroundAlpha = 0.3f
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        viewModel = bindViewModel(this, 22, EmptyViewModel::class.java)
        createBinding()?.also {
            // With this behavior, only the visible page's fragment is moved to the resumed state.
            val adapter = FragmentPageAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
            it.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Re-styles the invite button for the newly selected page, since each page has its
                // own count.
                override fun onPageSelected(position: Int) {
                    refreshInviteButton()
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            it.viewPager.adapter = adapter
            // If either id is missing, the block exits here. The adapter stays attached with no
            // pages, and no indicator or invite handler is set up.
            val roomId = roomId ?: return@also
            val roomOwnerId = roomOwnerId ?: return@also
            val fragments = mutableListOf<Fragment>()
            // The !! throws if roomUsersGender was never set while both ids were. The type 1 here
            // matches the code passed to onItemSelected for page 0.
            fragments.add(
                RoomActiveUserFragment.newInstance(
                    this,
                    roomId, roomOwnerId, 1,
                    roomUsersGender?.getMaleList(roomOwnerId)!!, listener
                )
            )
            fragments.add(
                RoomActiveUserFragment.newInstance(
                    this,
                    roomId, roomOwnerId, 2,
                    roomUsersGender?.getFemaleList(roomOwnerId)!!, listener
                )
            )
            adapter.setFragments(fragments)
            // The first call passes isInit true, so the indicator is built once, after the counts
            // and titles exist.
            roomUsersGender?.let { bean ->
                refreshUserCounts(bean, roomOwnerId, true)
            }
            // Clicking does nothing when the current page's count is zero or null. Otherwise it
            // reports 1 for page 0 and 2 for page 1. Without a listener, the click only closes the
            // dialog.
            it.tvInviteAll.setOnClickBlock {
                val li = listener
                if (li != null) {
                    if (it.viewPager.currentItem == 0) {
                        if ((maleCount ?: 0) == 0) return@setOnClickBlock
                    }
                    if (it.viewPager.currentItem == 1) {
                        if ((femaleCount ?: 0) == 0) return@setOnClickBlock
                    }
                    li.onItemSelected(this@RoomActiveUserDialog, if (it.viewPager.currentItem == 0) 1 else 2)
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    fun getTabTitles(): List<String> {
        return tabTitles
    }

    /**
     * Both start at 0, so the invite button counts as empty until refreshUserCounts runs.
     */
    private var maleCount: Int? = 0
    private var femaleCount: Int? = 0

    /**
     * Recomputes the total and per-page counts, then rebuilds tabTitles. For example, 3 and 5
     * users give a total of 8 and count entries of 3 and 5 in brackets. With isInit false, only
     * the existing navigator is notified. If no navigator exists yet, nothing is redrawn.
     */
    @SuppressLint("SetTextI18n")
    fun refreshUserCounts(
        roomUsersGender: GetRoomUsersGenderResponseBean,
        roomOwnerId: String,
        isInit: Boolean = false,
    ) {
        createBinding()?.also { binding ->
            binding.tvActiveUserCount.text =
                "活跃 ${roomUsersGender.getMaleList(roomOwnerId)!!.size + roomUsersGender.getFemaleList(roomOwnerId)!!.size}"
            maleCount = roomUsersGender.getMaleList(roomOwnerId)!!.size
            femaleCount = roomUsersGender.getFemaleList(roomOwnerId)!!.size
            // Clearing first keeps the list at exactly one title/count pair per page, however many
            // times this method runs.
            tabTitles.clear()
            tabTitles.add("男嘉宾")
            tabTitles.add("（${maleCount}）")
            tabTitles.add("女嘉宾")
            tabTitles.add("（${femaleCount}）")
            if (isInit) {
                initIndicator()
            } else {
                binding.magicIndicator.navigator?.notifyDataSetChanged()
            }
            refreshInviteButton()
        }
    }

    /**
     * Shows one background when the current page has no users and another when it has some. Pages
     * other than 0 and 1 are left unchanged.
     */
    private fun refreshInviteButton() {
        createBinding()?.also { binding ->
            if (binding.viewPager.currentItem == 0) {
                if ((maleCount ?: 0) == 0) {
                    binding.tvInviteAll.setBackgroundResId(R.drawable.shape_e9ebee_bg_22_corners)
                } else {
                    binding.tvInviteAll.setBackgroundResId(R.drawable.bg_submit_verybig)
                }
            } else if (binding.viewPager.currentItem == 1) {
                if ((femaleCount ?: 0) == 0) {
                    binding.tvInviteAll.setBackgroundResId(R.drawable.shape_e9ebee_bg_22_corners)
                } else {
                    binding.tvInviteAll.setBackgroundResId(R.drawable.bg_submit_verybig)
                }
            }
        }
    }

    private fun initIndicator() {
        val navigator = CommonNavigator(context)
        navigator.scrollPivotX = 0.65f
        navigator.isAdjustMode = true
        navigator.adapter = object : PageAdapter() {
            override fun getCount(): Int {
                // Two pairs in tabTitles give two tabs. An empty list gives zero tabs.
                return tabTitles.size / 2
            }

            override fun createPageRenderer(context: Context, index: Int): PageRenderer {
                val itemView = TabItemView(context)
                itemView.titleView.apply {
                    // Reads tabTitles at render time, so notifyDataSetChanged picks up refreshed
                    // counts.
                    text = tabTitles[index * 2]
                }
                itemView.numberView.apply {
                    text = tabTitles[index * 2 + 1]
                }
                itemView.mSelectedColor = Color.parseColor("#7334FF")
                itemView.mNormalColor = Color.parseColor("#5C5F66")
                // Tapping a tab switches the pager to that tab's index.
                itemView.setOnClickListener {
                    onIndicatorClick(index, it)
                }
                return itemView
            }

            override fun createPageChangeListener(context: Context): PageChangeListener {
                val indicator = AppLinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = 3.0f.dpToPx(context).toFloat()
                indicator.lineWidth = 10.0f.dpToPx(context).toFloat()
                indicator.roundRadius = 2.0f.dpToPx(context).toFloat()
                indicator.startColor = Color.parseColor("#D166FF")
                indicator.endColor = Color.parseColor("#7033FF")
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }

            /**
             * 顶部指示器点击事件
             *
             * @param position 索引
             */
            private fun onIndicatorClick(position: Int, view: View) {
                val binding = createBinding() ?: return
                binding.viewPager.currentItem = position
            }
        }
        // The navigator must be attached before binding, so that pager scrolling drives the
        // indicator's position.
        createBinding()?.magicIndicator?.navigator = navigator
        ViewPagerHelper.bind(createBinding()?.magicIndicator, createBinding()?.viewPager)
        // Selects the starting page after binding so the indicator follows it. refreshUserCounts
        // re-styles the button right after this runs.
        createBinding()?.viewPager?.currentItem = if (femaleTabFirst) 1 else 0
    }

    /**
     * The root click handler is set in onStart, so it is attached again on each start. Taps that
     * reach the root view close the dialog.
     */
    override fun onStart() {
        super.onStart()
        createBinding()?.also {
            it.root.setOnClickBlock {
                dismissAllowingStateLoss()
            }
        }
    }
}
