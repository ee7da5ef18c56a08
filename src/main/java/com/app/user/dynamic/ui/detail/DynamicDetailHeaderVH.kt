/*
 * Binds the header of a dynamic's detail screen as a recycler view model. It exposes text and
 * listener fields for data binding, taken from a DynamicBean, and fills the image, gender and
 * identity views once binding finishes. All exposed vals are computed once at construction, so
 * later changes to the bean are not reflected. Avatar taps either join the owner's room when the
 * owner is on mic, or open another user's home page. The chat-up button posts an EventBus message.
 */
package com.app.user.dynamic.ui.detail

import adapter.ModelAdapter
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import com.app.business.app.APPModuleService
import com.app.business.user.UserNavModuleService
import com.app.user.R
import com.app.user.UserManager
import com.app.user.beans.IdentityType
import com.app.user.databinding.ViewDynamicDetailHeaderBinding
import com.app.user.dynamic.DynamicPhotoVH
import com.app.user.dynamic.ui.list.DynamicBean
import com.app.user.view.AvatarDecorateView
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.view.recycler_view.VHModel
import common.BR
import app.base.fragment.GlideImageEngine
import events.DynamicDetailEvent
import app.basic.event.EventBusMessage
import kotlinx.coroutines.launch
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.spans.toVisibility

class DynamicDetailHeaderVH(
    private val baseViewModel: BaseViewModel,
    private val bean: DynamicBean?,
    private val clickLiveData: MutableLiveData<DynamicDetailEvent.DetailEventState>
) :
    VHModel(baseViewModel) {


    override fun getLayoutResId(): Int {
        return R.layout.view_dynamic_detail_header
    }

    override fun getBindingVariableId(): Int? {
        return BR.model
    }

    private val isSelf: Boolean by lazy {
        bean?.isMyself() ?: false
    }

    /**
     * Built once at construction from the bean's images and handed to setupRecyclerView on every
     * bind, so rebinding reuses the same adapter.
     */
    private val photoBinder: ModelAdapter<VHModel> =
        DynamicPhotoVH.helper.createAdapter(baseViewModel, bean?.images)

    /**
     * 昵称
     */
    val nickname: String = bean?.owner?.profile?.nick ?: ""
    /**
     * The VIP flag counts only when isVip is exactly true, so a null secure object counts as
     * non-VIP; a null summary becomes an empty string.
     */
    val badgeText: String =
        UserInfoUtils.getProfileSummary(
            bean?.owner?.profile,
            bean?.owner?.secure?.isVip == true,
        ).orEmpty()

    /**
     * 内容
     */
    val content: String = bean?.content ?: ""

    /**
     * 动态发布时间
     */
    val dynamicTime: String = bean?.dynamicTime ?: ""

    val placeholderResId: ObservableField<Int> =
        ObservableField<Int>(false.toVisibility())
    /**
     * Null when the bean or its owner is missing.
     */
    val avatarDecorate =
        bean?.owner?.let {
            AvatarDecorateView.fromQueryUser(
                bean = it,
            )
        }

    /**
     * 头像点击事件
     */
    val onClickAvatar = object : SingleClickListener() {
        override fun onSingleClick(view: View) {

            bean?.apply {
                view?.let {
                    // The on-mic check runs first, and its early return means an owner on mic is
                    // never routed to the home page. A missing room id falls back to an empty
                    // string.
                    if (owner?.isOnMic() == true) {
                        (it.context as? FragmentActivity)?.let { fragmentContext ->
                            APPModuleService.getInstance().joinRoom(
                                fragmentContext,
                                targetId = owner?.room ?: "",
                            )
                        }
                        return
                    }
                    // Tapping your own avatar does nothing. Navigation runs in the view model's
                    // coroutine scope, so it is dropped if that scope is cancelled. Both paths
                    // need the view's context to be a FragmentActivity, otherwise the tap is
                    // ignored.
                    if (!isMyself()) {
                        viewModel?.viewModelScope?.launch {
                            (it.context as? FragmentActivity)?.let { fragmentContext ->
                                val intent = UserNavModuleService.getInstance().intentForUserHome(
                                    fragmentContext, owner?._id ?: ""
                                )
                                NavManager.navTo(fragmentContext, intent)
                            }
                        }

                    }

                }

            }


        }

    }

    val chatUpClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // Only the key string and 0 are posted; no data from the bean is attached.
            EventBus.getDefault().post(EventBusMessage("CLICK_DYNAMIC_CHAT_UP", 0))
        }


    }



    override fun onBindFinished() {
        super.onBindFinished()
        (binding as? ViewDynamicDetailHeaderBinding)?.apply {
            val context = root.context
            // A missing avatar URL is passed as an empty string rather than skipping the load.
            GlideImageEngine.getInstance().loadCenterCropImage(context, bean?.owner?.profile?.avatar?.url ?: "", avatarImage)
            // A missing gender is read as 0, and every non-male value, unknown included, gets the
            // female badge.
            if (UserInfoUtils.isMaleGender(bean?.owner?.profile?.gender ?: 0)){
                genderIcon.setBackgroundResource(R.drawable.shape_solid_r7_1300ff)
                genderIcon.setImageResource(R.drawable.icon_user_male)
            } else {
                genderIcon.setBackgroundResource(R.drawable.shape_solid_ff8080_r7)
                genderIcon.setImageResource(R.drawable.icon_user_female)
            }

            // The face badge is shown only when FACE maps to true; with no owner, the view's
            // visibility is left untouched.
            bean?.owner?.let { UserManager.instance.buildIdentityMap(it) }?.let {
                faceIdentityView.isVisible = it[IdentityType.FACE] == true
            }

            srvImageList.let {
                DynamicPhotoVH.helper.setupRecyclerView(it, photoBinder, bean?.images, 1)
            }

        }
    }



}
