/*
 * Builds the video-call settings screen as a list of setting rows shown in a RecyclerView.
 * onCreate makes the title bar's back button close the screen and creates one BaseViewModel shared
 * by both rows. It adds the answer-setting row only when its factory returns one, then adds the
 * price row. The adapter is attached to the list last, once it holds its rows.
 */
package com.app.room.video_call.setting

import adapter.ModelAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base2.BaseDataBindingActivity
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import databinding.RoomVideoCallSettingActivityBinding
import app.spans.SingleClickListener

class VideoCallSettingActivity : BaseDataBindingActivity<RoomVideoCallSettingActivityBinding>() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, VideoCallSettingActivity::class.java)
        }
    }

    @JvmField
    val adapter = ModelAdapter<VHModel>()

    override fun getLayoutId() = R.layout.room_video_call_setting_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.onBackClickListener = object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        }
        val vm = createViewModel(this, BaseViewModel::class.java)
        // If create returns null, the screen shows only the price row.
        VideoCallAnswerSettingVH.create(vm)?.let {
            adapter.addModel(it)
        }
        adapter.addModel(VideoCallPriceSettingVH(vm))
        binding.recyclerView.adapter = adapter
    }
}
