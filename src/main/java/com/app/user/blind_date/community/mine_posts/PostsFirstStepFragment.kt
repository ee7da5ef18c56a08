/*
 * Runs the first step of publishing a post, where the user picks an age, a current residence and a
 * hometown through wheel dialogs. Picks are stored in a PublishPostsVM bound through the host
 * activity. The view model's navigationEvent chooses which picker opens. Each picker callback
 * writes an index and a display text back to the view model and posts a refresh event. The next
 * button validates the three texts before calling the listener, and a sticky EventBus message can
 * preload the view model with an existing post bean.
 */
package com.app.user.blind_date.community.mine_posts

import android.view.View
import com.app.user.CommunityEvvaNixBean
import com.app.user.UserDialogRepo
import com.basic.BaseFragment
import app.common.ProfileFormatter
import databinding.PostsFirstStepBinding
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.spans.setOnClickBlock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker2.WheelType
import app.ui.posts.ItemType
import app.ui.posts.PhotoBeanProvider
import app.ui.posts.PhotoEventListener
import app.basic.toast.ToastUtil
import app.crypto.AgeListProvider
import app.crypto.KeywordHighlighter

/**
 * 发布帖子第一步：选择年龄、现居地和老家。
 */
class PostsFirstStepFragment : BaseFragment<PostsFirstStepBinding>(), PhotoBeanProvider {

    private var viewModel: PublishPostsVM? = null
    private var listener: PhotoEventListener? = null

    /**
     * Only this factory sets the listener; a fragment built any other way keeps it null, so the
     * next button never calls onPhotoDismiss.
     */
    companion object Factory {
        fun createFragment(registerPostsOnClickListener: PhotoEventListener): PostsFirstStepFragment =
            PostsFirstStepFragment().also {
                it.listener = registerPostsOnClickListener
            }
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_posts_first_step

    /**
     * 校验必填字段，未填写时按需提示。
     */
    fun checkRequiredFields(showToastWhenError: Boolean): Boolean {
        // Fields are checked in the order age, residence, hometown, and the first empty one stops
        // the check. A null view model makes the first check true, so the result is false.
        val vm = viewModel
        if (vm?.ageText?.get().isNullOrEmpty()) {
            if (showToastWhenError) ToastUtil.showToast("请选择年龄")
            return false
        }
        if (vm?.locationText?.get().isNullOrEmpty()) {
            if (showToastWhenError) ToastUtil.showToast("请选择现居地")
            return false
        }
        if (vm?.hometownText?.get().isNullOrEmpty()) {
            if (showToastWhenError) ToastUtil.showToast("请选择老家")
            return false
        }
        return true
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // The view model is bound with the host activity passed in, and getPhotoBean and the
        // pickers read and write it from here on.
        viewModel = bindViewModel(requireActivity(), EventCodes.eventLoad, PublishPostsVM::class.java)
        setHintSpans()
        // Item types Two, Three and Four open the age, residence and hometown pickers; every other
        // type is ignored.
        activity?.let { hostActivity ->
            viewModel?.navigationEvent?.observe(hostActivity) { type ->
                when (type) {
                    ItemType.ItemTypeTwo -> showAgePicker()
                    ItemType.ItemTypeThree -> showLocationPicker()
                    ItemType.ItemTypeFour -> showHometownPicker()
                    else -> {}
                }
            }
        }
        binding?.nextButton?.setOnClickBlock {
            if (checkRequiredFields(true) && listener != null) {
                listener?.onPhotoDismiss()
            }
        }
        // Registration comes after viewModel is assigned, because a sticky message is delivered
        // during register and getMsg needs the view model to hand it on.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Being sticky, the most recent matching message reaches this fragment even if it was posted
     * before the fragment registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_PUBLISH_POSTS_STATUS" == msg.msgId) {
            viewModel?.bindPosts(msg.data as CommunityEvvaNixBean?)
        }
    }

    private fun setHintSpans() {
        binding?.apply {
            titleView.text = KeywordHighlighter.highlight(
                "你的年龄是多大？",
                "年龄",
                "#FF7E47FF",
            )
            residenceView.text = KeywordHighlighter.highlight(
                "你的现居地是在哪里？",
                "现居地",
                "#FF7E47FF",
            )
            subtitleView.text = KeywordHighlighter.highlight(
                "你的老家是在哪里？",
                "老家",
                "#FF7E47FF",
            )
        }
    }

    private fun showAgePicker() {
        val ageList = ProfileFormatter.getAgeList()
        val ageIntervalList = AgeListProvider.getAgeOptions()
        // The first and last option strings are taken as the lower and upper bounds of the
        // selectable range.
        val minAge = ageIntervalList.first().toInt()
        val maxAge = ageIntervalList.last().toInt()
        var ageIndex = viewModel?.ageIndex
        // The stored ageIndex points into the full age list, so it is mapped to a position in the
        // option list. For example, if the full list starts at "18" and the options run "20" to
        // "40", stored index 2 gives age 20 and preselects option 0.
        viewModel?.ageIndex?.let { idx ->
            val age = ageList[idx].toInt()
            // 已选年龄不在可选区间内时不预选
            ageIndex = if (age in minAge..maxAge) ageIntervalList.indexOf(age.toString()) else null
        }
        UserDialogRepo.showPostsWheelDialog(
            activity = requireActivity(),
            wheelType = WheelType.AgeRange,
            currentItem = ageIndex,
        ) { index, title ->
            index?.let {
                // Maps the chosen option back to its position in the full age list; indexOf yields
                // -1 if that value is absent.
                val id = ageList.indexOf(ageIntervalList[it])
                viewModel?.ageIndex = id
                viewModel?.ageText?.set(title)
                viewModel?.postRefreshEvent()
            }
        }
    }

    private fun showLocationPicker() {
        // Residence and hometown keep the dialog index as given, with no remapping, including a
        // null index.
        UserDialogRepo.showPostsWheelDialog(
            activity = requireActivity(),
            wheelType = WheelType.Residence,
            currentItem = viewModel?.locationIndex,
        ) { index, title ->
            viewModel?.locationIndex = index
            viewModel?.locationText?.set(title)
            viewModel?.postRefreshEvent()
        }
    }

    private fun showHometownPicker() {
        UserDialogRepo.showPostsWheelDialog(
            activity = requireActivity(),
            wheelType = WheelType.HometownAlt,
            currentItem = viewModel?.hometown,
        ) { index, title ->
            viewModel?.hometown = index
            viewModel?.hometownText?.set(title)
            viewModel?.postRefreshEvent()
        }
    }

    /**
     * Returns null while the view model has not yet been bound.
     */
    override fun getPhotoBean(): CommunityEvvaNixBean? = viewModel?.buildCommunityBean()
}
