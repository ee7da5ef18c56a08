/*
 * Shows a user's personal info page as a recycler list filled by UserPersonalInfoAVM through
 * handleUiEvent, and keeps one such page open per user. On creation it registers with EventBus and
 * posts a sticky SHOW_PERSONAL_INFO_PAGE message with the user id and this instance's hash code.
 * Any other registered page for the same user then finishes. REFRESH_DYNAMIC_THUMBS_UP_COUNT
 * messages patch the matching DynamicVH bean and store a position that onResume redraws. The more
 * button opens a manage dialog whose callbacks drive blacklist and hide actions on the view model
 * and hideBusiness.
 */
package com.app.user.account.ui.personal_info

import adapter.ModelAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base2.BaseDataBindingActivity
import app.base2.ListItem
import app.base2.ModelListUpdate
import common.AppBindingIds
import app.basic.event.EventBusMessage
import app.basic.event.LayoutIds
import app.databinding.BasePersonalInfoBinding
import app.moments.track.AccountTracker
import app.spans.setOnClickBlock
import com.app.business.app.APPModuleService
import com.app.user.account.ui.relation.UserManageDialogFragment
import com.app.user.dynamic.DynamicVH
import com.app.user.dynamic.ui.list.ThumbsUpCountBean
import com.app.user.member.business.MembershipPrivilegesHideBusiness
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalInfoUserActivity : BaseDataBindingActivity<BasePersonalInfoBinding>() {

    companion object {
        /**
         * The id goes under the "userId" extra that onCreate reads back; a missing extra becomes
         * an empty string there.
         */
        fun createIntent(context: Context, userId: String): Intent {
            val intent = Intent(context, PersonalInfoUserActivity::class.java)
            intent.putExtra("userId", userId)
            return intent
        }
    }

    /**
     * Payload of the sticky page message: hashCode tells the sending instance apart, so a page
     * that receives its own post does not close itself.
     */
    data class CurrentPageInfo(
        val userId: String,
        val hashCode: Int,
    )

    var viewModel: UserPersonalInfoAVM? = null
    /**
     * -1 means nothing to redraw; only one position is held, so if several items match while
     * paused, only the last stored one is redrawn.
     */
    var pendingRefreshPosition: Int = -1

    val adapter = ModelAdapter<VHModel>()

    private val hideBusiness: MembershipPrivilegesHideBusiness by lazy { MembershipPrivilegesHideBusiness() }

    override fun getLayoutId(): Int = LayoutIds.activity_personal_info_user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering runs before the view model is bound, so a sticky message replayed at
        // registration compares against a null userId2, never matches, and leaves this new page
        // open.
        EventBus.getDefault().register(this)

        setImmersiveMode(false)

        viewModel = bindViewModel(
            this,
            variableId = AppBindingIds.eventLoad,
            viewModelClass = UserPersonalInfoAVM::class.java,
        ) {
            UserPersonalInfoAVM(
                userId2 = intent.getStringExtra("userId").orEmpty(),
            )
        }
        binding.recyclerView.adapter = adapter
        binding.moreButton.setOnClickBlock {
            showManageDialog()
        }
        // Posted after bindViewModel so userId2 is set; the sticky post also reaches this page,
        // and its own hash code keeps it from finishing.
        EventBus.getDefault().postSticky(
            EventBusMessage(
                "SHOW_PERSONAL_INFO_PAGE",
                CurrentPageInfo(
                    userId = viewModel?.userId2.orEmpty(),
                    hashCode = this@PersonalInfoUserActivity.hashCode(),
                ),
            ),
        )
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // A null view model is treated as the user's own page, here and in onResume.
        if (viewModel?.isSelf ?: true) {
            AccountTracker.PersonalInfoTracker.trackViewExposureDefault()
        } else {
            AccountTracker.OthersHomeTracker.trackViewExposureDefault()
        }
    }

    override fun onResume() {
        super.onResume()

        // Refresh the item whose like count changed while this page was in the background
        pendingRefreshPosition
            .takeIf { it > -1 }
            ?.also { this.pendingRefreshPosition = -1 }
            ?.let { adapter.notifyItemChanged(it) }


        if (viewModel?.isSelf ?: true) {
            AccountTracker.PersonalInfoTracker.trackViewExposure()
        } else {
            AccountTracker.OthersHomeTracker.trackViewExposure()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(eventBusMessage: EventBusMessage<*>) {
        when (eventBusMessage.msgId) {
            "SHOW_PERSONAL_INFO_PAGE" -> {
                // Another page for the same user was opened, so this older one closes
                val currentPageInfo = eventBusMessage.data as? CurrentPageInfo
                // Example: page A (hash 100, user "u1") is open and page B (hash 200, "u1") posts;
                // A sees 200 ≠ 100 with equal ids and finishes, while B sees its own 200 and
                // stays.
                if (currentPageInfo?.hashCode != this@PersonalInfoUserActivity.hashCode() &&
                    currentPageInfo?.userId == viewModel?.userId2
                ) {
                    finish()
                }
            }

            "REFRESH_DYNAMIC_THUMBS_UP_COUNT" -> {
                // A hard cast, so data of any other type throws here.
                val thumbsUpCountBean = (eventBusMessage.data as ThumbsUpCountBean)
                adapter.getModelList().takeIf { it.isNotEmpty() }?.forEach {
                    if (it is DynamicVH) {
                        val dynamicBean = it.dynamicBean
                        // A null momentId becomes "-1", which only matches a bean whose id is
                        // "-1".
                        if (dynamicBean.id == (thumbsUpCountBean.momentId ?: "-1")) {
                            dynamicBean.like_count = thumbsUpCountBean.like_count
                            dynamicBean.isLiked = thumbsUpCountBean.isLiked
                            // The value read from observableViewType is later passed to
                            // notifyItemChanged as an adapter position.
                            pendingRefreshPosition = it.observableViewType.get()
                        }
                    }
                }
            }
        }
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        when (uiEvent) {
            is ModelListUpdate -> if (uiEvent.isRefresh) {
                // A refresh replaces the whole list; otherwise the new page of models is appended.
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }
        // Called for every UI event, not only list updates.
        DynamicVH.removeDynamicFromAdapter(uiEvent, adapter)
    }

    private fun showManageDialog() {
        // Without a view model there is no user id, so no dialog is shown.
        val viewModel = this.viewModel ?: return
        UserManageDialogFragment.Builder().apply {
            setShowKickOut(false)
            // Hide state is read only for another user's page; on one's own page the builder keeps
            // its default.
            if (!viewModel.isSelf) {
                setHide(hideBusiness.isHided(viewModel.userId2))
            }
            setTargetUserId(viewModel.userId2)
        }.setListener(object : UserManageDialogFragment.Listener {
            override fun onHideClick(fragment: UserManageDialogFragment) {
                fragment.dismiss()
                APPModuleService.getInstance().openLink(
                    this@PersonalInfoUserActivity,
                    viewModel.userId2,
                )
            }

            override fun onKickOutClick(fragment: UserManageDialogFragment) {
                fragment.dismiss()
            }

            // The blacklist change goes straight to the view model after the dialog closes.
            override fun onHideChanged(dialog: UserManageDialogFragment, hide: Boolean) {
                dialog.dismiss()
                if (hide) {
                    viewModel.pullBlackUser()
                } else {
                    viewModel.cancelPullBlackUser()
                }
            }

            override fun onKickOutChanged(dialog: UserManageDialogFragment, hide: Boolean) {
                dialog.dismiss()
                // Runs in lifecycleScope, so the hide work stops if the activity is destroyed
                // first.
                lifecycleScope.launch {
                    if (hide) {
                        hideBusiness.hided(
                            this@PersonalInfoUserActivity,
                            viewModel,
                            viewModel.userId2
                        )
                    } else {
                        hideBusiness.removeHided(
                            this@PersonalInfoUserActivity,
                            viewModel,
                            viewModel.userId2
                        )
                    }
                }
            }
        }).build().showDialog(this@PersonalInfoUserActivity)
    }
}
