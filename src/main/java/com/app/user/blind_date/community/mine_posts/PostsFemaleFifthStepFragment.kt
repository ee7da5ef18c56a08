/*
 * Runs one step of a post-publishing flow, where the user picks income, housing and car
 * requirements for a partner from wheel-picker dialogs. Each navigationEvent value from
 * PublishPostsVM opens the matching dialog. Each choice writes an index and a label back to the
 * model and calls postRefreshEvent. A sticky EventBus message can load a CommunityEvvaNixBean into
 * the model, and getPhotoBean builds the bean from the model's current state. The view model is
 * bound and EventBus registration is done in onViewInflated, and the registration is undone in
 * onDestroyView.
 */
package com.app.user.blind_date.community.mine_posts

import android.view.View
import com.app.user.CommunityEvvaNixBean
import com.app.user.UserDialogRepo
import com.basic.BaseFragment
import app.basic.event.EventBusMessage
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import databinding.FragmentPostsFemaleFifthStepBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker2.WheelPickerDialog
import picker2.WheelType
import app.ui.posts.ItemType
import app.ui.posts.PhotoBeanProvider
import app.ui.posts.PhotoEventListener
import app.crypto.KeywordHighlighter
import app.basic.toast.ToastUtil
import app.spans.setOnClickBlock

class PostsFemaleFifthStepFragment : BaseFragment<FragmentPostsFemaleFifthStepBinding>(), PhotoBeanProvider {

    companion object {
        fun newInstance(clickListener: PhotoEventListener): PostsFemaleFifthStepFragment {
            return PostsFemaleFifthStepFragment().apply {
                this.clickListener = clickListener
            }
        }
    }

    /**
     * Set only by newInstance, not through fragment arguments; every use goes through ?., so with
     * a null listener the back and next clicks do nothing.
     */
    private var clickListener: PhotoEventListener? = null
    private var viewModel: PublishPostsVM? = null

    /**
     * Any other ItemType, including null, is ignored.
     */
    private fun dispatchDialogEvent(event: ItemType?) {
        when (event) {
            ItemType.ItemTypeSeventeen -> showIncomeDialog()
            ItemType.ItemTypeNineteen -> showHouseDialog()
            ItemType.ItemTypeEighteen -> showCarDialog()
            else -> {}
        }
    }

    /**
     * Checks house before car and returns at the first empty one, so at most one toast shows;
     * income is not checked here.
     */
    private fun validateFields(showToast: Boolean): Boolean {
        if (viewModel?.spouseHouseText?.get().isNullOrEmpty()) {
            if (showToast) ToastUtil.show("请选择住房状况")
            return false
        }
        if (viewModel?.spouseCarText?.get().isNullOrEmpty()) {
            if (showToast) ToastUtil.show("请选择买车状况")
            return false
        }
        return true
    }

    private fun setupHintTexts() {
        // Returns without setting any title when createBinding gives null.
        val binding = createBinding() ?: return
        // Each title highlights its second string inside the first, with the same colour argument
        // for all three.
        binding.tvIncomeTitle.setText(
            KeywordHighlighter.highlight(
                "你对另一半收入的要求？",
                "另一半收入",
                "#FF7E47FF"
            )
        )
        binding.tvHouseTitle.setText(
            KeywordHighlighter.highlight(
                "你对另一半房子的要求？",
                "另一半房子",
                "#FF7E47FF"
            )
        )
        binding.tvCarTitle.setText(
            KeywordHighlighter.highlight(
                "你对另一半车子的要求？",
                "另一半车子",
                "#FF7E47FF"
            )
        )
    }

    /**
     * Sticky, so a matching message posted before registration is still delivered when register
     * runs; messages with any other id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_PUBLISH_POSTS_STATUS" == msg.getMsgId()) {
            // The cast accepts a null payload, but a payload of another type throws
            // ClassCastException.
            viewModel?.bindPosts(msg.getData() as CommunityEvvaNixBean?)
        }
    }

    override fun onDestroyView() {
        // Unregistered before super, so no event reaches this fragment once its view is torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // viewModel must be set here, before the observer, click handlers and event registration
        // below read it.
        viewModel = bindViewModel(
            requireActivity(),
            EventCodes.eventLoad,
            PublishPostsVM::class.java
        )
        setupHintTexts()
        activity?.let {
            // The activity, not the view lifecycle, is passed as owner to observe.
            viewModel?.navigationEvent?.observe(it) { event ->
                dispatchDialogEvent(event)
            }
        }
        val binding = createBinding()
        if (binding != null) {
            binding.backLayout.setOnClickBlock { clickListener?.onPhotoSelect() }
            // Forwards onPhotoDismiss only when validation passes; otherwise a toast names the
            // first missing field.
            binding.nextButton.setOnClickBlock {
                if (validateFields(true)) {
                    clickListener?.onPhotoDismiss()
                }
            }
        }
        // Registered last, so a sticky message is handled only after viewModel exists.
        EventBus.getDefault().register(this)
    }

    private fun showHouseDialog() {
        // Opens at the stored index; the callback saves the index and label, then posts a refresh.
        UserDialogRepo.showPostsWheelDialog(
            activity = requireActivity(),
            wheelType = WheelType.HousingAlt,
            currentItem = viewModel?.spouseHouseIndex,
            onSelectedListener = { value, display ->
                viewModel?.spouseHouseIndex = value
                viewModel?.spouseHouseText?.set(display)
                viewModel?.postRefreshEvent()
            }
        )
    }

    private fun showCarDialog() {
        UserDialogRepo.showPostsWheelDialog(
            activity = requireActivity(),
            wheelType = WheelType.Other,
            currentItem = viewModel?.spouseCarIndex,
            onSelectedListener = { value, display ->
                viewModel?.spouseCarIndex = value
                viewModel?.spouseCarText?.set(display)
                viewModel?.postRefreshEvent()
            }
        )
    }

    private fun showIncomeDialog() {
        // Only the income picker passes LastOnlyLimit; a null value stores the model's default
        // requirement text instead of the displayed label.
        UserDialogRepo.showPostsWheelDialog(
            activity = requireActivity(),
            wheelType = WheelType.Income,
            currentItem = viewModel?.spouseIncome,
            unLimitOption = WheelPickerDialog.LinkageLimit.LastOnlyLimit,
            onSelectedListener = { value, display ->
                viewModel?.spouseIncome = value
                viewModel?.spouseIncomeText?.set(
                    if (value == null) viewModel?.getDefaultRequirement() else display
                )
                viewModel?.postRefreshEvent()
            }
        )
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_posts_female_fifth_step

    override fun getPhotoBean(): CommunityEvvaNixBean? {
        // Returns null until onViewInflated has set viewModel.
        return viewModel?.buildCommunityBean()
    }
}
