/*
 * Shows a two-tab screen: a ViewPager holding two TalmeTraFragment pages under a tab strip that is
 * built in initMagicIndicator. onCreate fills the tab titles and reads the ShowPictureFrame extra,
 * then calls initView and then initMagicIndicator. Page i, tab title i and fragment i line up by
 * index. The close button and the pause and resume callbacks each send an AccountTracker event.
 */
package com.app.user.account.ui.talmetra

import app.common.FragmentPageAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.fragment.BaseActivity
import app.databinding.TabViewPagerBinding
import app.ui.cutout.TabItemView
import com.mitezo.blind.date.ui.view.AppLinePagerIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import indicator.CommonNavigator
import ui.pager.PageAdapter
import ui.pager.PageChangeListener
import ui.pager.PageRenderer
import app.basic.event.LayoutIds
import talmetra.ui.TalmeTraFragment
import app.moments.track.AccountTracker
import app.util.DensityUtil

class TalmeTraActivity : BaseActivity<TabViewPagerBinding>() {
    /**
     * Tab labels, in the same order as the fragment list set in initView. The navigator's tab
     * count comes from the size of this list, so both lists must keep the same two entries in the
     * same order.
     */
    val titles = mutableListOf<String>()
    var showPictureFrame = false

    companion object {

        /**
         * Opens the screen on the first tab.
         */
        fun newIntent(context: Context): Intent {
            return newIntent(context, false)
        }

        /**
         * This key must match the one read in onCreate. If the keys differ, the read falls back to
         * false and the screen opens on the first tab.
         */
        fun newIntent(context: Context, isShowPictureFrame: Boolean): Intent {
            val mIntent = Intent(context, TalmeTraActivity::class.java)
            mIntent.putExtra("ShowPictureFrame", isShowPictureFrame)
            return mIntent
        }
    }

    override fun getLayoutId(): Int = LayoutIds.USER_ACTIVITY_MY_RIGHTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        titles.clear()
        titles += "座驾"
        titles += "头像框"
        // Defaults to false when the extra is missing, for example when the activity is started
        // without newIntent.
        showPictureFrame = intent.getBooleanExtra("ShowPictureFrame", false)
        // initView must run first, because it attaches the adapter that the page selection at the
        // end of initMagicIndicator acts on.
        initView()
        initMagicIndicator()
    }

    fun initMagicIndicator() {
        val viewBinding = binding
        val commonNavigator = CommonNavigator(this)

        commonNavigator.adapter = object : PageAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun createPageRenderer(context: Context, index: Int): PageRenderer {
                val commonPagerTitleView = TabItemView(context).apply {
                    // index runs from 0 up to getCount() - 1, which is titles.size - 1.
                    this.titleView.text = titles[index]
                    setPadding(
                        DensityUtil.dpToPx(this@TalmeTraActivity, 16.0f), 0,
                        DensityUtil.dpToPx(this@TalmeTraActivity, 16.0f), 0
                    )
                    mSelectedColor = Color.parseColor("#323133")
                    mSelectedTitleTextSize = 17f
                    // The selected and normal sizes are equal, so selecting a tab changes only its
                    // color.
                    mNormalTitleTextSize = 17f
                    mNormalColor = Color.parseColor("#5C5F66")
                    // Tapping a tab moves the pager to the matching page.
                    setOnClickListener {
                        binding.viewPager.currentItem = index
                    }
                }
                return commonPagerTitleView
            }

            override fun createPageChangeListener(context: Context): PageChangeListener? {
                return AppLinePagerIndicator(context).apply {
                    mode = 2
                    lineHeight = DensityUtil.dpToPx(context, 3.0f).toFloat()
                    lineWidth = DensityUtil.dpToPx(context, 19.0f).toFloat()
                    roundRadius = DensityUtil.dpToPx(context, 2.0f).toFloat()
                    startColor = Color.parseColor("#D166FF")
                    endColor = Color.parseColor("#7033FF")
                    startInterpolator = AccelerateInterpolator()
                    yOffset = DensityUtil.dpToPx(context, 10.0f).toFloat()
                    endInterpolator = DecelerateInterpolator(2.0f)
                }
            }
        }

        viewBinding.tabIndicator.navigator = commonNavigator
        // Links the indicator to the pager so that page scrolls and selections move the tab strip.
        ViewPagerHelper.bind(viewBinding.tabIndicator, viewBinding.viewPager)
        // Open on the avatar frame tab when requested
        viewBinding.viewPager.setCurrentItem(if (showPictureFrame) 1 else 0, false)
    }

    fun initView() {
        val viewBinding = binding
        viewBinding.closeImage.setOnClickListener { onBackClick(it) }

        val fragmentPageAdapter = FragmentPageAdapter(supportFragmentManager, 1)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // The adapter is attached while it is still empty; setFragments fills it right after.
        viewBinding.viewPager.adapter = fragmentPageAdapter

        // The page built with false sits at index 0 and the one built with true at index 1. This
        // matches the titles and the index 1 that is chosen when showPictureFrame is true.
        fragmentPageAdapter.setFragments(mutableListOf<Fragment>().apply {
            add(TalmeTraFragment.newInstance(false))
            add(TalmeTraFragment.newInstance(true))
        })
    }

    /**
     * Records the back click before closing the activity.
     */
    private fun onBackClick(view: View) {
        AccountTracker.TalmeTraTracker.trackBackClick()
        finish()
    }

    /**
     * Sends a tracker event each time the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        AccountTracker.TalmeTraTracker.trackPageEndDefault()
    }

    /**
     * Sends a tracker event each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        AccountTracker.TalmeTraTracker.trackPageEnd()
    }
}
