/*
 * Shows a paged list of recommended users with a VIP call-to-action, with the list loaded and
 * shaped by CommunityRecommendVM. The view model's navigation events pick the path: a Success
 * opens the VIP dialog and a Failure closes the screen. List pages arrive as ModelListUpdate UI
 * events, which either replace or extend the adapter's items. A sticky EventBus subscription, held
 * from onCreate to onDestroy, updates the VIP banner's visibility when user info is refreshed.
 */
package com.app.user.blind_date.community.recommand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import module.BR
import app.basic.event.EventBusMessage
import module.R
import app.base.fragment.BaseActivity
import app.base2.ListItem
import app.base2.ValueHolder
import app.databinding.CommunityRecommendBindingBase
import app.outcome.Outcome
import androidx.lifecycle.observe
import com.app.user.UserDialogRepo
import com.app.user.blind_date.community.dialog.BlindVipDialog
import com.basic.view.recycler_view.VHModel
import adapter.ModelAdapter
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.value.Level
import app.base2.ModelListUpdate
import app.moments.track.AccountTracker
import app.qrcode.UserInfoUtils
import app.spans.toVisibility

class CommunityRecommendActivity : BaseActivity<CommunityRecommendBindingBase>() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CommunityRecommendActivity::class.java)
        }
    }

    private var viewModel: CommunityRecommendVM? = null
    /**
     * Owned by the activity and attached to the RecyclerView in onCreate; every list change goes
     * through handleUiEvent.
     */
    private val adapter = ModelAdapter<VHModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_community_recommand_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = bindViewModel(
            this, BR.viewModel, CommunityRecommendVM::class.java
        )
        binding.recyclerView.adapter = adapter
        // The LiveData is observed with this activity as lifecycle owner, so events are delivered
        // only while the activity is active.
        viewModel?.navigationEvents?.observe(this){
            handleEvent(it)
        }
        // Registration must come after the view model is bound, because getMsg writes to it. With
        // sticky delivery, a matching event posted before this call is delivered as soon as
        // registration happens.
        EventBus.getDefault().register(this)

        AccountTracker.VipListTracker.trackPageEnd()
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN, sticky = true
    )
    fun getMsg(msg: EventBusMessage<*>) {
        // Only this message id is handled; every other bus message is ignored. The value is
        // recomputed from the current VIP state, so the banner is shown only while VIP is not
        // valid.
        if ("REFRESH_USER_INFO" == msg.msgId) {
            viewModel?.vipVisibility?.set((!UserInfoUtils.isVipValid()).toVisibility())
        }
    }

    private fun handleEvent(event: Outcome) {
        when (event) {
            is Outcome.Success -> showBlindVipDialog()
            is Outcome.Failure -> finish()
        }
    }

    /**
     * 显示VIP弹窗
     */
    fun showBlindVipDialog() {
        UserDialogRepo.showBlindVipDialog(
            this,
            BlindVipDialog.DialogType.FOR_HIGHLY_RECOMMENDED,
            Level.defaultLevel()
        )
    }

    override fun onDestroy() {
        // Unregistering here balances the registration in onCreate, so the bus no longer delivers
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this)
        AccountTracker.VipListTracker.trackPageEndDefault()
        super.onDestroy()
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        (uiEvent as? ValueHolder<*>)?.value
        when (uiEvent) {
            is ModelListUpdate -> {
                // 显示列表
                if (uiEvent.isRefresh) {
                    // A refresh replaces all items. After a failed refresh the view model sends an
                    // empty list, so the adapter ends up empty.
                    adapter.replaceAll(uiEvent.models)
                } else {
                    adapter.appendAll(uiEvent.models)
                }
            }
        }
        // The base class still receives every event, including ModelListUpdate, after the list has
        // been updated here.
        super.handleUiEvent(uiEvent)
    }
}
