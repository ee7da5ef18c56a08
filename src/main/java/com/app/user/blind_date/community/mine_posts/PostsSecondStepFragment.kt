/*
 * Runs the second step of publishing a post, where the user picks marriage status, height,
 * personality and job from wheel dialogs. Navigation events from PublishPostsVM choose which
 * dialog opens. Each dialog writes the chosen index and text back into the view model and then
 * calls postRefreshEvent. The submit button runs checkFormFilled and only then tells the
 * PhotoEventListener to dismiss. A sticky EventBus message can refill the view model through
 * bindPosts.
 */
package com.app.user.blind_date.community.mine_posts

import android.view.View
import com.app.business.util.JobUtil
import com.app.user.CommunityEvvaNixBean
import com.app.user.UserDialogRepo
import com.basic.BaseFragment
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import databinding.SendGiftBaseBinding
import app.crypto.KeywordHighlighter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker2.WheelType
import app.ui.posts.ItemType
import app.ui.posts.PhotoBeanProvider
import app.ui.posts.PhotoEventListener
import app.basic.toast.ToastUtil
import app.qrcode.UserInfoUtils
import app.spans.setOnClickBlock

//发帖第二步
class PostsSecondStepFragment : BaseFragment<SendGiftBaseBinding>(), PhotoBeanProvider {
    /**
     * Stays null until onViewInflated, so every use is null-safe and calls made before that do
     * nothing.
     */
    private var viewModel: PublishPostsVM? = null
    /**
     * Set only by newInstance; a fragment built any other way has no listener, so cover and submit
     * clicks do nothing.
     */
    private var clickListener: PhotoEventListener? = null

    companion object {
        fun newInstance(registerPostsOnClickListener: PhotoEventListener): PostsSecondStepFragment {
            return PostsSecondStepFragment().apply {
                clickListener = registerPostsOnClickListener
            }
        }
    }

    override fun getLayoutId(): Int = LayoutIds.POSTS_SECOND_STEP

    /**
     * Returns null before the view is inflated; otherwise it returns whatever buildCommunityBean
     * assembles from the current selections.
     */
    override fun getPhotoBean(): CommunityEvvaNixBean? {
        return viewModel?.buildCommunityBean()
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // Obtained before the observer, the click handlers and the EventBus registration, because
        // all of them read this field.
        viewModel = bindViewModel(requireActivity(), EventCodes.eventLoad, PublishPostsVM::class.java)
        bindStatusTexts()
        activity?.let {
            // The observer uses the activity as its lifecycle owner, so it stays active for as
            // long as the activity is active.
            viewModel?.navigationEvent?.observe(it) { id -> dispatchStatusEvent(id) }
        }

        binding?.coverLayout?.setOnClickBlock {
            clickListener?.onPhotoSelect()
        }

        binding?.submitButton?.setOnClickBlock {
            // Passing true shows a toast for the first missing field, so onPhotoDismiss runs only
            // when the form is complete.
            if (!checkFormFilled(true)) return@setOnClickBlock
            clickListener?.onPhotoDismiss()
        }
        // Registered last, because a sticky event is delivered during registration and getMsg
        // needs viewModel to be set by then.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewInflated, so inflating the view again does not
        // register this fragment twice.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * 弹出对应类型的选择弹窗
     */
    private fun dispatchStatusEvent(type: ItemType?) {
        // A null type or any type other than these four is ignored.
        when (type) {
            ItemType.ItemTypeFive -> {
                showMarriageDialog()
            }

            ItemType.ItemTypeSix -> {
                showHeightDialog()
            }

            ItemType.ItemTypeSeven -> {
                showCharacterDialog()
            }

            ItemType.ItemTypeNine -> {
                showJobDialog()
            }

            else -> {}
        }
    }

    private fun bindStatusTexts() {
        val viewBinding = binding ?: return
        viewBinding.marriageText.text = KeywordHighlighter.highlight("你的婚姻状况是？","婚姻状况","#FF7E47FF")
        viewBinding.heightText.text = KeywordHighlighter.highlight("你的身高是多少？","身高","#FF7E47FF")
        viewBinding.personalityText.text = KeywordHighlighter.highlight("你的性格是什么？","性格","#FF7E47FF")
        viewBinding.jobText.text = KeywordHighlighter.highlight("你的职业是什么？","职业","#FF7E47FF")
        // Exactly one of these views is visible, and it matches the rule in checkFormFilled that
        // height is required only for male users and personality only for the others.
        viewBinding.femaleOnly.visibility = if (UserInfoUtils.isCurrentUserMale()) View.GONE else View.VISIBLE
        viewBinding.maleOnly.visibility = if (UserInfoUtils.isCurrentUserMale()) View.VISIBLE else View.GONE
    }

    /**
     * Checks marriage, then height, then personality, then job, and returns at the first empty
     * field, so at most one toast is shown. For example, a male user with marriage set but height
     * empty sees the height toast and gets false, and job is never checked.
     */
    private fun checkFormFilled(showToastWhenError: Boolean): Boolean {
        if (viewModel?.marriageText?.get().isNullOrEmpty()) {
            if (showToastWhenError) {
                ToastUtil.show("请选择婚姻状况")
            }
            return false
        }
        if (viewModel?.heightText?.get().isNullOrEmpty() && UserInfoUtils.isCurrentUserMale()) {
            if (showToastWhenError) {
                ToastUtil.show("请选择身高")
            }
            return false
        }
        // showCharacterDialog stores the personality text, so this checks personality.
        if (viewModel?.personalityText?.get().isNullOrEmpty() && !UserInfoUtils.isCurrentUserMale()) {
            if (showToastWhenError) {
                ToastUtil.show("请选择性格")
            }
            return false
        }
        if (viewModel?.jobText?.get().isNullOrEmpty()) {
            if (showToastWhenError) {
                ToastUtil.show("请选择现职业")
            }
            return false
        }
        return true
    }

    /**
     * 请选择婚姻状况的弹窗
     */
    private fun showMarriageDialog() {
        // currentItem preselects the stored index. The callback stores the index and its display
        // text, then posts a refresh.
        UserDialogRepo.showPostsWheelDialog(
            requireActivity(),
            WheelType.Marriage,
            currentItem = viewModel?.marriage,
            onSelectedListener = { index, text ->
                viewModel?.marriage = index
                viewModel?.marriageText?.set(text)
                viewModel?.postRefreshEvent()
            })
    }

    /**
     * 选择身高弹窗
     */
    private fun showHeightDialog() {
        UserDialogRepo.showPostsWheelDialog(
            requireActivity(),
            WheelType.Height,
            currentItem = viewModel?.heightIndex,
            onSelectedListener = { index, text ->
                viewModel?.heightIndex = index
                viewModel?.heightText?.set(text)
                viewModel?.postRefreshEvent()
            })
    }

    /**
     * 选择性格的弹窗
     */
    private fun showCharacterDialog() {
        UserDialogRepo.showPostsWheelDialog(
            requireActivity(),
            WheelType.Personality,
            currentItem = viewModel?.personality,
            onSelectedListener = { index, text ->
                viewModel?.personality = index
                viewModel?.personalityText?.set(text)
                viewModel?.postRefreshEvent()
            })
    }

    //问询当前职业的弹窗
    private fun showJobDialog() {
        // Works out the preselected column from the saved job id. classIndex is the position of
        // the matched item's jobName among the classification names. jobIndex is the position of
        // the saved job's name in the list for that item's jobId. Both stay null when no job is
        // saved. Either index is -1 when indexOf finds no match.
        val classificationList = JobUtil.getClassificationNames()

        val savedJob = viewModel?.job
        val item = if (savedJob != null) JobUtil.findJobByClassificationId(savedJob) else null
        val jobName = item?.jobName
        val classIndex = if (jobName != null) {
            classificationList.indexOf(jobName)
        } else {
            null
        }
        val jobId = item?.jobId
        val jobIndex = if (savedJob != null && jobId != null) {
            val currentJobName = JobUtil.getJobNameById(savedJob)
            JobUtil.listJobsByClassification(jobId).indexOf(currentJobName)
        } else {
            null
        }

        UserDialogRepo.showPostsWheelDialog(
            requireActivity(),
            WheelType.Occupation,
            currentItem = jobIndex ,
            currentItemParent = classIndex ,
            onDoubleSelectedListener = { selectedJob, selectedName, selectedClass, _ ->
                if (selectedJob != null && selectedClass != null) {
                    // The selected class is turned into a code before the lookup. The job is
                    // stored only when an occupation with a non-null jobId is found, but the
                    // refresh is posted whenever both selections are non-null.
                    val occupation = JobUtil.findJobByClassification(
                        JobUtil.getClassificationCode(selectedClass),
                        selectedJob
                    )
                    if (occupation != null) {
                        val occupationId = occupation.jobId
                        if (occupationId != null) {
                            viewModel?.job = occupationId
                            viewModel?.jobText?.set(selectedName)
                        }
                    }
                    viewModel?.postRefreshEvent()
                }
            })
    }

    /**
     * Because the subscription is sticky, a message posted before registration is still delivered
     * when the fragment registers, and it is handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        //刷新状态选择
        if ("REFRESH_PUBLISH_POSTS_STATUS" == msg.msgId) {
            // The data must be a CommunityEvvaNixBean or null, or the cast throws. Null is
            // passed on to bindPosts as is.
            val editDataDto = msg.data as CommunityEvvaNixBean?
            viewModel?.bindPosts(editDataDto)
        }
    }
}
