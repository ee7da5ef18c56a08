/*
 * Runs a multi-page post-publishing flow in a ViewPager, with seven pages when the current user is
 * male and eight otherwise. The step fragments call back through PhotoEventListener:
 * onPhotoDismiss moves forward and onPhotoSelect moves back, and either one finishes the activity
 * past the ends. After each move, and whenever a post bean arrives as a UI event or an event-bus
 * message, the activity keeps the bean in postBean and updates the view model's progress for the
 * current page. It then rebroadcasts the bean to the fragments as REFRESH_PUBLISH_POSTS_STATUS.
 * The progress LiveData drives a bar whose percent label slides along with the fill.
 */
package com.app.user.blind_date.community.mine_posts

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.BounceInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.base.fragment.BaseActivity
import app.base2.ListItem
import app.base2.ValueHolder
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.common.FragmentPageAdapter
import app.databinding.PublishPostsBinding4
import app.qrcode.UserInfoUtils
import app.ui.posts.ItemType
import app.ui.posts.PhotoBeanProvider
import app.ui.posts.PhotoEventListener
import com.app.user.CommunityEvvaNixBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublishPostsActivity : BaseActivity<PublishPostsBinding4>(), PhotoEventListener {
    override fun getLayoutId(): Int = LayoutIds.publishPosts

    companion object IntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(context, PublishPostsActivity::class.java)
        }
    }

    private var viewModel: PublishPostsVM? = null
    private var pagerAdapter: FragmentPageAdapter? = null
    private val fragments = mutableListOf<Fragment>()

    /**
     * Latest post data seen by this screen, replaced on every matching UI event, progress message
     * or page change.
     */
    private var postBean: CommunityEvvaNixBean? = null

    /**
     * Only a ValueHolder carrying a CommunityEvvaNixBean is handled here; unlike getMsg, this path
     * does not call bindPosts and only updates progress and rebroadcasts. Every event still
     * reaches the base handler.
     */
    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ValueHolder<*>) {
            val value = uiEvent.value
            if (value is CommunityEvvaNixBean) {
                postBean = value
                viewModel?.updatePostsProgress(
                    binding.contentPager.currentItem,
                    UserInfoUtils.isCurrentUserMale()
                )
                EventBus.getDefault().post(EventBusMessage("REFRESH_PUBLISH_POSTS_STATUS", postBean))
            }
        }
        super.handleUiEvent(uiEvent)
    }

    /**
     * Sticky, so a matching message posted with postSticky before registration is delivered as
     * soon as onCreate registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_PUBLISH_POSTS_PROGRESS" == msg.msgId) {
            postBean = msg.data as CommunityEvvaNixBean?
            viewModel?.bindPosts(postBean)
            viewModel?.updatePostsProgress(
                binding.contentPager.currentItem,
                UserInfoUtils.isCurrentUserMale()
            )
            EventBus.getDefault().post(EventBusMessage("REFRESH_PUBLISH_POSTS_STATUS", postBean))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        viewModel = bindViewModel(
            this,
            EventCodes.eventLoad,
            PublishPostsVM::class.java
        )
        viewModel?.requestUserPostsInfo()
        setupViewPager()

        // Only the progress stream for the current user's flow is observed, matching the page list
        // chosen in setupViewPager.
        if (UserInfoUtils.isCurrentUserMale()) {
            viewModel?.maleProgress?.observe(this) {
                updateProgressBar(it)
            }
        } else {
            viewModel?.femaleProgress?.observe(this) {
                updateProgressBar(it)
            }
        }
        viewModel?.navigationEvent?.observe(this) {
            if (it == ItemType.ItemTypeOne) {
                finish()
            }
        }
        // Registered last so that a replayed sticky message finds viewModel and the pager already
        // set up.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is kept in the saved state of this screen
        if (outState.isEmpty.not())
            outState.clear()
    }

    // Moves to the next step; finishes after the last one
    override fun onPhotoDismiss() {
        when (binding.contentPager.currentItem) {
            0 -> binding.contentPager.setCurrentItem(1)
            1 -> binding.contentPager.setCurrentItem(2)
            2 -> binding.contentPager.setCurrentItem(3)
            3 -> binding.contentPager.setCurrentItem(4)
            4 -> binding.contentPager.setCurrentItem(5)
            5 -> binding.contentPager.setCurrentItem(6)
            // Index 6 is the last page of the seven-page male flow, so that flow finishes here;
            // the eight-page flow goes on to 7.
            6 -> if (UserInfoUtils.isCurrentUserMale()) {
                finish()
                return
            } else binding.contentPager.setCurrentItem(7)
            else -> {
                finish()
                return
            }
        }
        // Reached only when the pager moved, because every finish branch returns first.
        refreshCurrentPostStatus()
    }

    // Moves to the previous step; finishes on the first one
    override fun onPhotoSelect() {
        when (binding.contentPager.currentItem) {
            0 -> {
                finish()
                return
            }
            1 -> binding.contentPager.setCurrentItem(0)
            2 -> binding.contentPager.setCurrentItem(1)
            3 -> binding.contentPager.setCurrentItem(2)
            4 -> binding.contentPager.setCurrentItem(3)
            5 -> binding.contentPager.setCurrentItem(4)
            6 -> binding.contentPager.setCurrentItem(5)
            7 -> binding.contentPager.setCurrentItem(6)
        }
        refreshCurrentPostStatus()
    }

    private fun refreshCurrentPostStatus() {
        // Takes the bean from the page now shown if that page provides one; a page that is not a
        // PhotoBeanProvider leaves postBean, the view model and the fragments untouched.
        val provider = pagerAdapter?.getItem(binding.contentPager.currentItem)
        if (provider is PhotoBeanProvider) {
            postBean = provider.getPhotoBean()
            viewModel?.bindPosts(postBean)
            viewModel?.updatePostsProgress(
                binding.contentPager.currentItem,
                UserInfoUtils.isCurrentUserMale()
            )
            EventBus.getDefault().post(EventBusMessage("REFRESH_PUBLISH_POSTS_STATUS", postBean))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgressBar(progress: Int) {
        binding.loadingBar.progress = progress
        binding.leftText.text = "${progress}%"
        // Example: a 600 px bar at 40 gives 240 px of fill; with an 80 px label the label moves to
        // 160 px, so its right edge meets the end of the fill. A label wider than the fill is
        // clamped to 0, and before layout both widths are 0.
        val layoutWidth = binding.loadingBar.width * (progress / 100f)
        var progress0 = layoutWidth - binding.leftText.width
        if (progress0 < 0f)
            progress0 = 0f
        binding.leftText.animate()
            .translationX(progress0)
            .setInterpolator(BounceInterpolator())
            .setDuration(300)
    }

    private fun setupViewPager() {
        pagerAdapter = FragmentPageAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )

        if (UserInfoUtils.isCurrentUserMale()) {
            addMaleFlowFragments()
        } else {
            addFullFlowFragments()
        }

        binding.contentPager.adapter = pagerAdapter
        pagerAdapter?.setFragments(fragments)
        binding.contentPager.currentItem = 0
        // A limit of 8 keeps every page of either flow alive while the user moves back and forth.
        binding.contentPager.offscreenPageLimit = 8
    }

    private fun addFullFlowFragments(){
        // Full flow order is indexes 0 to 7, with the two Female step pages at 4 and 5 placed
        // before the shared fifth and sixth steps at 6 and 7.
        fragments.add(PostsFirstStepFragment.createFragment(this))
        fragments.add(PostsSecondStepFragment.newInstance(this))
        fragments.add(PostsThirdStepFragment.create(this))
        fragments.add(PostsFourthStepFragment.newInstance(this))
        fragments.add(PostsFemaleFifthStepFragment.newInstance(this))
        fragments.add(PostsFemaleSixthStepFragment.newInstance(this))

        fragments.add(PostsFifthStepFragment.newInstance(this))
        fragments.add(PostsSixthStepFragment.create(this))
    }

    private fun addMaleFlowFragments(){
        fragments.add(PostsFirstStepFragment.createFragment(this))
        fragments.add(PostsSecondStepFragment.newInstance(this))
        // The male third step takes index 2 and pushes the shared steps up one, so
        // PostsSixthStepFragment lands at index 6, the last page.
        fragments.add(PostsMaleThirdStepFragment.create(this))
        fragments.add(PostsThirdStepFragment.create(this))
        fragments.add(PostsFourthStepFragment.newInstance(this))
        fragments.add(PostsFifthStepFragment.newInstance(this))
        fragments.add(PostsSixthStepFragment.create(this))
    }
}
