/*
 * A fragment for one step of post publishing that collects income, housing and car status, checks
 * them, and returns them as a CommunityEvvaNixBean. It gets PublishPostsVM with the host activity
 * passed in, and every read and write goes through that one instance. Each ItemType from the view
 * model's navigationEvent opens a wheel dialog, and each pick stores an index and a title, then
 * calls postRefreshEvent. A sticky REFRESH_PUBLISH_POSTS_STATUS event loads an existing bean into
 * the view model. The bus is registered at the end of onViewInflated and unregistered in
 * onDestroyView.
 */
package com.app.user.blind_date.community.mine_posts

import android.view.View
import com.app.user.CommunityEvvaNixBean
import com.app.user.UserDialogRepo
import com.basic.BaseFragment
import common.BR
import app.basic.event.EventBusMessage
import common.R
import app.databinding.PublishPostsBindingBase2
import app.spans.setOnClickBlock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker2.WheelType
import app.ui.posts.ItemType
import app.ui.posts.PhotoBeanProvider
import app.ui.posts.PhotoEventListener
import app.crypto.KeywordHighlighter
import app.basic.toast.ToastUtil

/**
 * 发帖
 */
class PostsMaleThirdStepFragment : BaseFragment<PublishPostsBindingBase2>(),
    PhotoBeanProvider {

    /**
     * Set only by create; while null, photo taps do nothing and confirm only validates.
     */
    private var clickListener: PhotoEventListener? = null

    /**
     * Null until onViewInflated; before then every get() in validateForm yields null,
     * isNullOrEmpty is true, and the form fails.
     */
    private var viewModel: PublishPostsVM? = null

    companion object {
        fun create(registerPostsOnClickListener: PhotoEventListener): PostsMaleThirdStepFragment {
            return PostsMaleThirdStepFragment().apply {
                clickListener = registerPostsOnClickListener
            }
        }
    }

    // 表单校验，显式传入是否提示
    fun validateForm(showToastWhenError: Boolean): Boolean {
        // Fields are checked in order income, house, car, and the first empty one ends the check,
        // so with all three empty only the income toast appears.
        if (viewModel?.incomeText?.get().isNullOrEmpty()) {
            if (showToastWhenError) {
                ToastUtil.show("请选择收入状况")
            }
            return false
        }
        if (viewModel?.houseText?.get().isNullOrEmpty()) {
            if (showToastWhenError) {
                ToastUtil.show("请选择住房状况")
            }
            return false
        }
        if (viewModel?.carText?.get().isNullOrEmpty()) {
            if (showToastWhenError) {
                ToastUtil.show("请选择买车状况")
            }
            return false
        }
        return true
    }

    /**
     * Each label highlights its keyword (the second argument) inside the question text in color
     * #FF7E47FF.
     */
    private fun bindLabels() {
        binding?.run {
            incomeLabel.setText(
                KeywordHighlighter.highlight(
                    "你的收入是多少？",
                    "收入",
                    color = "#FF7E47FF"
                )
            )
            houseLabel.setText(
                KeywordHighlighter.highlight(
                    "你的住房情况？",
                    "住房",
                    color = "#FF7E47FF"
                )
            )
            carLabel.setText(
                KeywordHighlighter.highlight(
                    "你的买车情况？",
                    "买车",
                    color = "#FF7E47FF"
                )
            )
        }
    }

    /**
     * Because it is sticky, an event posted before this fragment registers is still delivered once
     * registration happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        // Only the refresh key is handled; msgId must be a CommunityEvvaNixBean or null, or the
        // cast throws.
        when (msg.msgId) {
            "REFRESH_PUBLISH_POSTS_STATUS" -> {
                // 把数据设置到viewModel中
                viewModel?.bindPosts(msg.data as CommunityEvvaNixBean?)
            }
        }
    }

    /**
     * Pairs with the register at the end of onViewInflated, so each inflated view has exactly one
     * subscription.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        viewModel = bindViewModel(
            requireActivity(),
            BR.vm,
            PublishPostsVM::class.java
        )


        // The observer is bound to the activity rather than this fragment's view, so each new view
        // adds another observer on the same activity.
        bindLabels()
        // 监听事件
        activity?.let { act ->
            viewModel?.navigationEvent?.observe(act) { event ->
                dispatchEvent(event)
            }
        }


        binding?.run {
            photoLayout.setOnClickBlock {
                clickListener?.onPhotoSelect()
            }

            // Toasts are shown here, and onPhotoDismiss fires only when all three choices are
            // non-empty.
            confirmButton.setOnClickBlock {
                // 确定按钮
                if (validateForm(true)) {
                    clickListener?.onPhotoDismiss()
                }
            }
        }
        // Registered last, so a sticky event delivered at once finds viewModel already set.
        EventBus.getDefault().register(this)
    }

    // 分发事件
    private fun dispatchEvent(event: ItemType) {
        // Only three ItemType values open a dialog; every other value is ignored.
        when (event) {
            ItemType.ItemTypeEight -> handlerClickIncome()
            ItemType.ItemTypeTen -> handlerClickHouse()
            ItemType.ItemTypeEleven -> handlerClickCar()
            else -> {}
        }
    }

    // 房子状况
    private fun handlerClickHouse() {
        // currentItem is the last chosen index, or null before any choice, and the dialog starts
        // from it; the callback saves the index and the title, then posts a refresh.
        UserDialogRepo.showPostsWheelDialog(
            activity = requireActivity(),
            wheelType = WheelType.Housing,
            currentItem = viewModel?.houseIndex,
            onSelectedListener = { index, title ->
                viewModel?.houseIndex = index
                viewModel?.houseText?.set(title)
                viewModel?.postRefreshEvent()
            }
        )
    }

    // 买车状况
    private fun handlerClickCar() {
        // Same flow as housing, using carIndex, carText and WheelType.Unrestricted.
        UserDialogRepo.showPostsWheelDialog(
            activity = requireActivity(),
            wheelType = WheelType.Unrestricted,
            currentItem = viewModel?.carIndex,
            onSelectedListener = { index, title ->
                viewModel?.carIndex = index
                viewModel?.carText?.set(title)
                viewModel?.postRefreshEvent()
            }
        )
    }


    // 收入状况
    private fun handlerClickIncome() {
        // Same flow as housing, using incomeIndex, incomeText and WheelType.Income.
        UserDialogRepo.showPostsWheelDialog(
            activity = requireActivity(),
            wheelType = WheelType.Income,
            currentItem = viewModel?.incomeIndex,
            onSelectedListener = { index, title ->
                viewModel?.incomeIndex = index
                viewModel?.incomeText?.set(title)
                viewModel?.postRefreshEvent()
            }
        )
    }



    /**
     * Returns null while viewModel is unset.
     */
    override fun getPhotoBean(): CommunityEvvaNixBean? =
        viewModel?.buildCommunityBean()

    override fun getLayoutId(): Int = R.layout.fragment_posts_male_third_step


}
