/*
 * Hosts one step of a post-publishing flow in which the user sets partner requirements for height,
 * smoking and drinking through wheel dialogs. The fragment gets a PublishPostsVM by passing the
 * hosting activity to bindViewModel, and that view model's navigationEvent decides which dialog
 * opens. Each choice is written back into the view model, followed by postRefreshEvent. A sticky
 * EventBus message loads an existing bean into the view model; registration happens at the end of
 * onViewInflated and is undone in onDestroyView. The confirm button notifies the listener only
 * after validation, and getPhotoBean builds the result from the view model.
 */
package com.app.user.blind_date.community.mine_posts

import android.view.View
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.basic.toast.ToastUtil
import app.crypto.KeywordHighlighter
import app.databinding.FragmentPostsSixthStepBinding
import app.spans.setOnClickBlock
import app.ui.posts.ItemType
import app.ui.posts.PhotoBeanProvider
import app.ui.posts.PhotoEventListener
import com.app.user.CommunityEvvaNixBean
import com.app.user.UserDialogRepo
import com.basic.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker2.WheelPickerDialog
import picker2.WheelType

//女发帖第六步
class PostsFemaleSixthStepFragment : BaseFragment<FragmentPostsSixthStepBinding>(), PhotoBeanProvider {

    /**
     * Stays null until onViewInflated assigns it; every use goes through safe calls, so anything
     * called earlier does nothing or returns null.
     */
    private var viewModel: PublishPostsVM? = null
    /**
     * Set only by newInstance; a fragment created any other way keeps it null, so the photo and
     * confirm clicks then have no effect.
     */
    private var listener: PhotoEventListener? = null

    companion object FACTORY{
        fun newInstance( registerPostsOnClickListener: PhotoEventListener): PostsFemaleSixthStepFragment {
            val fragment = PostsFemaleSixthStepFragment()
            fragment.listener = registerPostsOnClickListener
            return fragment
        }
    }

    /**
     * Checks smoking before drinking and returns false at the first empty text, so with both empty
     * only the smoking toast appears. Height is not checked, and the flag only controls whether a
     * toast is shown.
     */
    private fun validateRequirements(showToastWhenError: Boolean): Boolean {
        if (viewModel?.spouseCigarettesText?.get().isNullOrEmpty()) {
            if (showToastWhenError) {
                ToastUtil.show("请选择抽烟要求")
            }
            return false
        }
        if (viewModel?.spouseAlcoholText?.get().isNullOrEmpty()) {
            if (showToastWhenError) {
                ToastUtil.show("请选择喝酒要求")
            }
            return false
        }
        return true
    }

    private fun setRequirementTexts() {
        binding?.spouseHeightView?.text = KeywordHighlighter.highlight(
            "你对另一半身高的要求？",
            "另一半身高",
            "#FF7E47FF"
        )
        binding?.spouseSmokingView?.text = KeywordHighlighter.highlight(
            "你对另一半抽烟的要求？",
            "另一半抽烟",
            "#FF7E47FF"
        )
        binding?.spouseDrinkingView?.text = KeywordHighlighter.highlight(
            "你对另一半喝酒的要求？",
            "另一半喝酒",
            "#FF7E47FF"
        )
    }


    /**
     * Being sticky, a message posted before register() is still delivered when register() runs; it
     * arrives on the main thread, and null data is passed on to bindPosts as null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_PUBLISH_POSTS_STATUS" == msg.msgId) {
            viewModel?.bindPosts(msg.data as CommunityEvvaNixBean?)
        }
    }


    /**
     * Pairs with the register() call in onViewInflated; without it the next inflation would
     * register again, which EventBus rejects, and events would keep reaching a fragment with no
     * view.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
            viewModel =
                this.bindViewModel(
                    requireActivity(),
                    EventCodes.eventLoad,
                    PublishPostsVM::class.java
                )
            setRequirementTexts()

            activity?.let {
                // Only the three listed item types open a dialog; every other type is ignored.
                viewModel?.navigationEvent?.observe(it) { itemType ->
                    when (itemType) {
                        ItemType.ItemTypeSixteen -> {
                            showHeightDialog()
                        }

                        ItemType.ItemTypeTwentyOne -> {
                            showDrinkDialog()
                        }

                        ItemType.ItemTypeTwenty -> {
                            showSmokeDialog()
                        }

                        else -> {}
                    }
                }
            }
            binding?.photoSelectLayout?.setOnClickBlock {
                listener?.onPhotoSelect()
            }
        binding?.confirmView?.setOnClickBlock {
            // Shows the validation toast and calls onPhotoDismiss only when both smoking and
            // drinking texts are set.
            if(validateRequirements(true)) listener?.onPhotoDismiss()
        }
        // Registering last means a pending sticky message is delivered after viewModel has been
        // assigned, so bindPosts is not lost on a null view model.
        EventBus.getDefault().register(this)
    }

    /**
     * A null value marks the unlimited option, and the text then takes getDefaultRequirement()
     * instead of the label.
     */
    private fun showHeightDialog() {
        UserDialogRepo.showPostsWheelDialog(
            activity =  requireActivity(),
            wheelType = WheelType.Height,
            currentItem = viewModel?.spouseHeight,
            unLimitOption = WheelPickerDialog.LinkageLimit.LastOnlyLimit,
            onSelectedListener = { value, label ->
                viewModel?.spouseHeight = value
                viewModel?.spouseHeightText?.set(
                    (if (value == null) viewModel?.getDefaultRequirement() else label)
                )
                viewModel?.postRefreshEvent()
            }
        )
    }


    /**
     * The label is stored as is, and a non-empty label is what satisfies the drinking check in
     * validateRequirements.
     */
    private fun showDrinkDialog() {
        UserDialogRepo.showPostsWheelDialog(
            activity =  requireActivity(),
            wheelType = WheelType.Drinking,
            currentItem = viewModel?.spouseAlcohol,
            onSelectedListener = { value, label ->
                viewModel?.spouseAlcohol = value
                viewModel?.spouseAlcoholText?.set(label)
                viewModel?.postRefreshEvent()
            }
        )
    }

    private fun showSmokeDialog() {
        UserDialogRepo.showPostsWheelDialog(
            activity =  requireActivity(),
            wheelType = WheelType.Smoking,
            currentItem = viewModel?.spouseCigarettes,
            onSelectedListener = { value, label ->
                viewModel?.spouseCigarettes = value
                viewModel?.spouseCigarettesText?.set(label)
                viewModel?.postRefreshEvent()
            }
        )
    }


    override fun getLayoutId() = LayoutIds.postsFemaleSixthStep
    /**
     * Returns null until onViewInflated has assigned the view model.
     */
    override fun getPhotoBean(): CommunityEvvaNixBean? = viewModel?.buildCommunityBean()
}
