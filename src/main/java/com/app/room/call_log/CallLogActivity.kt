/*
 * Builds the call-history screen. onCreate sets the design width, binds CallLogViewModel, wires
 * the title bar and the list in initView, then starts the first load. Results come back through
 * handleUiEvent. List updates of type 1 replace or extend the adapter's rows. Item data events
 * write an evaluation result into the row at a given position. Analytics trackers fire on back,
 * pause and resume.
 */
package com.app.room.call_log

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ModelAdapter
import app.base.fragment.BaseActivity
import app.base2.ItemData
import app.base2.ListItem
import app.base2.ModelListUpdate
import roomres.BindingIds
import app.chat.message2.LayoutIds
import app.ui.databinding.CallLogBinding
import autosize.AutoSizeHelper
import com.app.room.blind_date_record.EvvaNixRecordListVH
import com.app.sdk.bp.BPVideo
import com.basic.view.recycler_view.VHModel

class CallLogActivity : BaseActivity<CallLogBinding>() {

    companion object {

        /**
         * Returns a plain intent with no extras; callers start the screen with it.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CallLogActivity::class.java)
        }

        /**
         * The back arrow goes through finish, so the back-click tracking in the finish override
         * also runs for it.
         */
        private fun onCloseClicked(activity: CallLogActivity, view: View) {
            activity.finish()
        }
    }

    /**
     * Null until onCreate binds it; the later requestData call is skipped while it is null.
     */
    private var viewModel: CallLogViewModel? = null
    /**
     * Created with the activity so initView can attach it before any list update arrives.
     */
    private val adapter = ModelAdapter<VHModel>()

    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ModelListUpdate) {
            // Only list type 1 feeds this screen's list; other types go straight on to the base
            // handler.
            if (uiEvent.listType == 1) {
                // A refresh update replaces every row; any other update appends its models after
                // the current ones, like a next page.
                if (uiEvent.isRefresh) {
                    adapter.replaceAll(uiEvent.models)
                } else {
                    adapter.appendAll(uiEvent.models)
                }
            }
        }
        // Item data carries a row position and a numeric payload. For example, position 3 with
        // data 2 sets that row's evaluation result to 2 and its status to 1.
        if (uiEvent is ItemData<*>) {
            val model = adapter.getModel(uiEvent.position)
            // Rows that are not EvvaNixRecordListVH, or that have no evaluation, are left
            // unchanged.
            val vh = model as? EvvaNixRecordListVH
            val evaluation = vh?.evvaNixBean?.evaluation
            if (evaluation != null) {
                vh!!.evvaNixBean!!.evaluation!!.result = (uiEvent.data as Number).toInt()
                vh.evvaNixBean!!.evaluation!!.status = 1
                // Setting the same model back at its position lets the adapter redraw that row.
                adapter.setModelAt(uiEvent.position, vh)
            }
        }
        // Base handling runs after the local handling, for every event.
        super.handleUiEvent(uiEvent)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activityCallLog
    }

    override fun finish() {
        BPVideo.CallLogTracker.trackBackClick()
        super.finish()
    }

    fun initView() {
        val binding = this.binding
        binding.header.root.setBackgroundColor(Color.TRANSPARENT)
        binding.header.commonTitleBarTvTitle.text = "通话记录"
        binding.header.commonTitleBarIvBack.setOnClickListener(
            View.OnClickListener { v: View ->
                onCloseClicked(
                    this,
                    v
                )
            })
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied ahead of super.onCreate, so it is in effect for whatever the base class builds
        // there.
        AutoSizeHelper.setDesignWidth(this, 375.0f)
        super.onCreate(savedInstanceState)
        viewModel = bindViewModel(
            this,
            BindingIds.viewModel,
            CallLogViewModel::class.java
        )
        // initView reads binding, so it runs after super.onCreate and after the view model is
        // bound.
        initView()
        // The initial load starts only after the adapter is attached, so the first update has a
        // list to land in.
        viewModel?.requestData(true)
    }

    override fun onPause() {
        super.onPause()
        BPVideo.CallLogTracker.trackPageExposure()
    }

    override fun onResume() {
        super.onResume()
        BPVideo.CallLogTracker.trackPageExposureDirect()
    }


}
