/*
 * Shows a list of mic records in a RecyclerView whose rows come from a view model bound in
 * onCreate. Results arrive as UI events: list updates of type 1 replace or extend the adapter's
 * models, and item-data events write an evaluation result into the row at the given position.
 * Loading starts only after the list is set up, and page exposure is tracked on both resume and
 * pause.
 */
package com.app.room.blind_date_record

import autosize.AutoSizeHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.fragment.BaseActivity
import app.base2.ItemData
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.chat.message2.AttrRes
import app.chat.message2.LayoutIds
import app.ui.databinding.EvvaNixRecordBinding
import adapter.ModelAdapter
import com.app.sdk.bp.BPVideo
import com.basic.view.recycler_view.VHModel

class EvvaNixRecordActivity : BaseActivity<EvvaNixRecordBinding>() {

    private var viewModel: EvvaNixRecordViewModel? = null
    private val adapter: ModelAdapter<VHModel> = ModelAdapter()

    override fun handleUiEvent(uiEvent: ListItem) {
        // Only list type 1 is handled here; a refresh replaces every row, otherwise the new models
        // are appended after the existing ones.
        if (uiEvent is ModelListUpdate && uiEvent.listType == 1) {
            if (uiEvent.isRefresh) {
                adapter.replaceAll(uiEvent.models)
            } else {
                adapter.appendAll(uiEvent.models)
            }
        }
        if (uiEvent is ItemData<*>) {
            // A row of another type, a missing row or one without an evaluation leaves the list
            // untouched.
            val vh = adapter.getModel(uiEvent.position) as? EvvaNixRecordListVH
            var evaluation = vh?.evvaNixBean?.evaluation
            if (evaluation != null && vh != null) {
                // The data must be a Number and is truncated, so 2.0 gives result 2; status 1 is
                // set alongside it and the row is written back to refresh its view.
                vh.evvaNixBean?.evaluation?.result = (uiEvent.data as Number).toInt()
                vh.evvaNixBean?.evaluation?.status = 1
                adapter.setModelAt(uiEvent.position, vh)
            }
        }
        // Every event, handled above or not, is still passed on to the base class.
        super.handleUiEvent(uiEvent)
    }

    fun initView() {
        val binding = binding
        val headerViewModel = binding.headerViewModel
        headerViewModel.title.setText("上麦记录")
        headerViewModel.backButton.setOnClickListener { finish() }
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setAdapter(adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, ahead of any work the base class does there.
        AutoSizeHelper.setDesignWidth(this, 375F)
        super.onCreate(savedInstanceState)
        viewModel = bindViewModel(
            this,
            AttrRes.evvaNixRecordVModelId,
            EvvaNixRecordViewModel::class.java
        )
        initView()
        viewModel?.requestData(true)
    }

    override fun onPause() {
        super.onPause()
        BPVideo.MicRecordTracker.trackPageExposure()
    }

    override fun onResume() {
        super.onResume()
        BPVideo.MicRecordTracker.trackPageExposureDirect()
    }

    override fun getLayoutId(): Int = LayoutIds.evvaNixRecordActLayoutId

    companion object {
        fun createIntent(context: Context): Intent? {
            return Intent(context, EvvaNixRecordActivity::class.java)
        }
    }
}
