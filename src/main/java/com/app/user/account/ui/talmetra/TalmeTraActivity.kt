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
import gallery.LineIndicator
import gallery.PagerTitleView
import helper.IndicatorBinder
import indicator.CommonNavigator
import ui.pager.PageAdapter
import pager.PageChangeListener
import ui.pager.PageRenderer
import res.R
import talmetra.ui.TalmeTraFragment
import app.moments.track.AccountTracker
import util.DensityUtil

class TalmeTraActivity : BaseActivity<TabViewPagerBinding>() {
    val titles = mutableListOf<String>()
    var showPictureFrame = false

    companion object {

        /**
         * Opens on the first tab.
         */
        fun newIntent(context: Context): Intent {
            return newIntent(context, false)
        }

        /**
         * The flag travels as the "ShowPictureFrame" extra.
         */
        fun newIntent(context: Context, isShowPictureFrame: Boolean): Intent {
            val mIntent = Intent(context, TalmeTraActivity::class.java)
            mIntent.putExtra("ShowPictureFrame", isShowPictureFrame)
            return mIntent
        }
    }

    override fun getLayoutResId(): Int = R.layout.my_rights_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.bindActivity(this)
        // The titles must be filled before initMagicIndicator, since the navigator's getCount and
        // titles[index] read this list.
        titles.clear()
        titles += "座驾"
        titles += "头像框"
        // initView must run first so the pager has its adapter and both fragments before
        // initMagicIndicator binds the indicator and selects page 1.
        initView()
        initMagicIndicator()
    }

    fun initMagicIndicator() {
        val viewBinding = binding
        val commonNavigator = CommonNavigator(this)

        commonNavigator.adapter = object : PageAdapter() {
            override fun getCount(): Int {
                // The title count must equal the number of fragments in the pager, or tabs and
                // pages fall out of step.
                return titles.size
            }

            override fun createPageRenderer(context: Context, index: Int): PageRenderer {
                val commonPagerTitleView = PagerTitleView(context).apply {
                    this.titleView.text = titles[index]
                    setPadding(
                        DensityUtil.dpToPx(16.0f, this@TalmeTraActivity), 0,
                        DensityUtil.dpToPx(16.0f, this@TalmeTraActivity), 0
                    )
                    mSelectedColor = Color.parseColor("#323133")
                    // Selected and normal sizes are equal, so only the colour marks the current
                    // tab.
                    mSelectedTitleTextSize = 17f
                    mNormalTitleTextSize = 17f
                    mNormalColor = Color.parseColor("#5C5F66")
                    setOnClickListener {
                        // The pager scrolls to the tab's index, and the binder moves the indicator
                        // with it.
                        binding.viewPager.currentItem = index
                    }
                }
                return commonPagerTitleView
            }

            override fun createPageChangeListener(context: Context): PageChangeListener? {
                return LineIndicator(context).apply {
                    mode = 2
                    lineHeight = DensityUtil.dpToPx(3.0f, context).toFloat()
                    lineWidth = DensityUtil.dpToPx(19.0f, context).toFloat()
                    roundRadius = DensityUtil.dpToPx(2.0f, context).toFloat()
                    startColor = Color.parseColor("#D166FF")
                    endColor = Color.parseColor("#7033FF")
                    startInterpolator = AccelerateInterpolator()
                    yOffset = DensityUtil.dpToPx(10.0f, context).toFloat()
                    endInterpolator = DecelerateInterpolator(2.0f)
                }
            }
        }

        viewBinding.tabIndicator.navigator = commonNavigator
        IndicatorBinder.bind(viewBinding.tabIndicator, viewBinding.viewPager)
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
        viewBinding.viewPager.adapter = fragmentPageAdapter

        // The order must match titles: index 0 pairs with the first title and newInstance(false),
        // index 1 with the second title and newInstance(true), the tab the picture-frame flag
        // opens on.
        fragmentPageAdapter.setFragments(mutableListOf<Fragment>().apply {
            add(TalmeTraFragment.newInstance(false))
            add(TalmeTraFragment.newInstance(true))
        })
    }

    private fun onBackClick(view: View) {
        // Tracked before finish() so the back event is logged while the activity is still active.
        AccountTracker.TalmeTraTracker.trackBackClick()
        finish()
    }

    override fun onPause() {
        super.onPause()
        AccountTracker.TalmeTraTracker.trackPageEndDefault()
    }

    override fun onResume() {
        super.onResume()
        AccountTracker.TalmeTraTracker.trackPageEnd()
    }
}
