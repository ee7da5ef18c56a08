/*
 * Shows a screen whose RecyclerView is filled by ModelListUpdate events from PrivacyVideoVM.
 * onCreate binds the view model, attaches the adapter and the close button, and launches the
 * member tip dialog. Each onResume asks the view model to reload through requestData(true, true)
 * and calls ExclusiveVideoTracker, and onPause calls the tracker again. Both the back button and
 * the close button finish the activity.
 */
package com.app.room.video_call.list

import android.content.Context
import android.os.Bundle
import android.view.View
import adapter.ModelAdapter
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.databinding2.VideoCallLuckPrivacyActivityBinding
import app.spans.startActivityWith
import app.video.tracking.ExclusiveVideoTracker
import com.app.user.UserManager
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import kotlinx.coroutines.launch

class PrivacyVideoActivity : BaseActivity<VideoCallLuckPrivacyActivityBinding>() {



    /**
     * This stays null until onCreate binds it, which is why onResume reaches it with ?.
     */
    var viewModel: PrivacyVideoVM? = null


    private val adapter = ModelAdapter<VHModel>()


    companion object {

        /**
         * 打开私密房界面
         */
        fun start(context: Context?, intentFlag: Int? = null) {
            if (context != null) {
                context.startActivityWith(PrivacyVideoActivity::class.java, intentFlag)
            }
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.video_call_luck_privacy_activity
    }

    /**
     * When isRefresh is set, the adapter's whole list is replaced. Otherwise the models are
     * appended after the current items.
     */
    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ModelListUpdate) {
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }
        // Every event, ModelListUpdate included, still reaches the base handler.
        super.handleUiEvent(uiEvent)
    }

    /**
     * Back finishes directly without calling super.onBackPressed, so no base or dispatcher
     * handling runs.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        viewModel = bindViewModel(this, 22, PrivacyVideoVM::class.java)
        binding.recyclerView.adapter = adapter
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        // The member tip runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            UserManager.instance.getMemberManager().showVideoCallTipsDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        ExclusiveVideoTracker.trackPageShow()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first, so coming back to the screen reloads the
        // list.
        viewModel?.requestData(true, true)
        ExclusiveVideoTracker.trackPageShowRaw()

    }

    /**
     * Records the back click first, then closes the screen the same way the back button does.
     */
    private fun onCloseClick(view: View) {
        ExclusiveVideoTracker.trackBackClick()
        finish()
    }

}
