/*
 * Collects the spouse age, location and hometown requirements for one step of publishing a post,
 * and keeps them in a PublishPostsVM bound to the host activity. onViewInflated binds that view
 * model, sets the hint texts and watches its navigationEvent so that a tapped item opens the
 * matching wheel picker. Each picker callback writes the chosen bounds or index and the display
 * text back into the view model, then calls postRefreshEvent. A sticky EventBus message can fill
 * the view model from an existing bean. getPhotoBean builds a bean from the same view model.
 * Registration at the end of onViewInflated is undone in onDestroyView.
 */
package com.app.user.blind_date.community.mine_posts

import android.view.View
import androidx.lifecycle.Observer
import app.spans.setOnClickBlock
import com.app.user.CommunityEvvaNixBean
import com.app.user.UserDialogRepo
import com.basic.BaseFragment
import com.basic.util.KLog
import common.AppBindingIds
import app.basic.event.EventBusMessage
import common.R
import databinding.PostsFourthStepBinding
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
import app.qrcode.UserInfoUtils

class PostsFourthStepFragment : BaseFragment<PostsFourthStepBinding>(), PhotoBeanProvider {
    companion object PostsFourthStepFragmentFactory {

        fun newInstance(registerPostsOnClickListener: PhotoEventListener): PostsFourthStepFragment {
            // The listener is assigned right after construction, before the fragment is attached.
            return PostsFourthStepFragment().apply {
                listener = registerPostsOnClickListener
            }
        }
    }

    /**
     * Null until onViewInflated binds it, so every earlier call through it does nothing.
     */
    private var viewModel: PublishPostsVM? = null

    /**
     * Gets the photo-select and dismiss callbacks; when it is null, both buttons do nothing.
     */
    private var listener: PhotoEventListener? = null


    // Opens the picker that belongs to the tapped requirement item
    private fun handleItemType(type: ItemType?) {
        // A null type or any other item type is ignored.
        when (type) {
            ItemType.ItemTypeTwelve -> showAgeDialog()
            ItemType.ItemTypeThirteen -> showLocationDialog()
            ItemType.ItemTypeFourteen -> showHometownDialog()
            else -> Unit
        }
    }

    /**
     * Fails only when the age text is null or empty and the current user is male, so the age is
     * optional for other users; the toast appears only when asked for.
     */
    private fun validateAgeRequirement(showToastWhenError: Boolean): Boolean {
        val ageRequirement = viewModel?.spouseAgeText?.get()
        if (ageRequirement.isNullOrEmpty() && UserInfoUtils.isCurrentUserMale()) {
            if (showToastWhenError) {
                ToastUtil.show("请选择对另一半年龄的要求")
            }
            return false
        }
        return true
    }

    private fun setupHints() {
        val binding = binding ?: return
        // Each question gets its keyword substring highlighted in the given colour.
        binding.ageText.text = KeywordHighlighter.highlight("你对另一半年龄的要求？", "另一半年龄", "#FF7E47FF")
        binding.locationText.text = KeywordHighlighter.highlight("你对另一半所在地的要求？", "另一半所在地", "#FF7E47FF")
        binding.hometownText.text = KeywordHighlighter.highlight("你对另一半老家的要求？", "另一半老家", "#FF7E47FF")
    }

    override fun getLayoutId(): Int = R.layout.fragment_posts_fourth_step

    /**
     * Because the subscription is sticky, the last posted event is delivered during register(), so
     * a bean posted before this view existed still reaches bindPosts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        if ("REFRESH_PUBLISH_POSTS_STATUS" == msg.msgId) {
            viewModel?.bindPosts(msg.data as CommunityEvvaNixBean?)
        }
    }



    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        // Bound with the activity as owner, so anything else bound to the same activity shares
        // this instance.
        viewModel = bindViewModel(requireActivity(), AppBindingIds.viewModel, PublishPostsVM::class.java)
        setupHints()
        binding?.apply {
            // The observer follows the activity's lifecycle, not the fragment view's.
            activity?.let { activity ->
                viewModel?.navigationEvent?.observe(activity, Observer { handleItemType(it) })
            }
            selectLayout.setOnClickBlock {
                listener?.onPhotoSelect()
            }
            nextButton.setOnClickBlock {
                if (validateAgeRequirement(true)) {
                    listener?.onPhotoDismiss()
                }
            }
        }
        // Registering last means the view model is already bound when a sticky event is delivered
        // inside register().
        EventBus.getDefault().register(this)
    }

    private fun showAgeDialog() {
        // Missing bounds become 0; max goes to the parent wheel and min to the child wheel.
        val maxAge = viewModel?.spouseAgeMax ?: 0
        val minAge = viewModel?.spouseAgeMin ?: 0

        KLog.logInfo("test", "$maxAge-${minAge}")
        // Male users get no unlimited option. The callback orders the two picks, so picks of 30
        // and 25 store min 25, max 30 and the text "25…-30…".
        UserDialogRepo.showPostsWheelDialog(
            this@PostsFourthStepFragment.requireActivity(),
            WheelType.Age,
            currentItemParent = maxAge,
            isDoubleWheel = true,
            currentItem = minAge,
            unLimitOption = if (UserInfoUtils.isCurrentUserMale()) null else WheelPickerDialog.LinkageLimit.LastOnlyLimit,
            onDoubleSelectedListener = { firstAge, firstText, secondAge, secondText ->
                viewModel?.spouseAgeMin = if (firstAge != null && secondAge != null) minOf(firstAge, secondAge) else null
                viewModel?.spouseAgeMax = if (firstAge != null && secondAge != null) maxOf(firstAge, secondAge) else null
                viewModel?.spouseAgeText?.set(
                    if (firstAge == null || secondAge == null) {
                        // A null on either wheel clears both bounds and falls back to the default
                        // text.
                        viewModel?.getDefaultRequirement()
                    } else if (firstAge > secondAge) {
                        "$secondText-$firstText"
                    } else {
                        "$firstText-$secondText"
                    }
                )
                viewModel?.postRefreshEvent()
            },
        )
    }

    /**
     * The index is stored together with the name so that reopening the picker starts on the last
     * choice.
     */
    private fun showLocationDialog() {
        UserDialogRepo.showPostsWheelDialog(
            this@PostsFourthStepFragment.requireActivity(),
            WheelType.Residence,
            currentItem = viewModel?.spouseLocationIndex,
            unLimitOption = WheelPickerDialog.LinkageLimit.LastOnlyLimit,
            onSelectedListener = { index, locationName ->
                viewModel?.spouseLocationIndex = index
                viewModel?.spouseLocationText?.set(locationName)
                viewModel?.postRefreshEvent()
            },
        )
    }

    /**
     * Same flow as the location picker, using the HometownAlt wheel.
     */
    private fun showHometownDialog() {
        UserDialogRepo.showPostsWheelDialog(
            this@PostsFourthStepFragment.requireActivity(),
            WheelType.HometownAlt,
            currentItem = viewModel?.spouseHometownIndex,
            unLimitOption = WheelPickerDialog.LinkageLimit.LastOnlyLimit,
            onSelectedListener = { index, hometownName ->
                viewModel?.spouseHometownIndex = index
                viewModel?.spouseHometownText?.set(hometownName)
                viewModel?.postRefreshEvent()
            },
        )
    }

    override fun getPhotoBean(): CommunityEvvaNixBean? {
        // Returns null until the view model is bound.
        return viewModel?.buildCommunityBean()
    }
}
