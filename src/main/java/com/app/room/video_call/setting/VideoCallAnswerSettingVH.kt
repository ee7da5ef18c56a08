/*
 * Shows a switch row for answering video calls, built only while video calls are enabled. On bind,
 * it reads its start state from the helper. Each click writes the switch value back through the
 * helper on the view model's scope, wrapped in loading and default UI events.
 */
package com.app.room.video_call.setting

import androidx.lifecycle.viewModelScope
import app.base2.LoadingState
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import databinding.RoomVideoCallAnswerSettingVhBinding
import kotlinx.coroutines.launch
import app.spans.setOnClickBlock
import app.videocall.VideoCallHelper

class VideoCallAnswerSettingVH private constructor(viewModel: BaseViewModel) : VHModel(viewModel) {

    companion object {
        fun create(viewModel: BaseViewModel): VideoCallAnswerSettingVH? {
            // Returns null when video calls are disabled, so callers must skip the row in that
            // case.
            return if (VideoCallHelper.isVideoCallEnabled()) VideoCallAnswerSettingVH(viewModel)
                else null
        }
    }

    override fun onBindFinished() {
        super.onBindFinished()
        val binding : RoomVideoCallAnswerSettingVhBinding? = binding as? RoomVideoCallAnswerSettingVhBinding
        if (binding == null) return

        binding.switchCompat.isChecked = VideoCallHelper.isDoNotDisturb()

        binding.switchCompat.setOnClickBlock {
            viewModel?.viewModelScope?.launch {
                viewModel?.sendUIEvent(LoadingState.createLoading())

                // Read inside the coroutine at click time, so the stored value follows the
                // switch's state when the block runs.
                val checked = binding.switchCompat.isChecked
                VideoCallHelper.setVideoCallEnabled(checked)

                viewModel?.sendUIEvent(LoadingState.createDefault())
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.room_video_call_answer_setting_vh

    override fun getBindingVariableId(): Int? = null

}
