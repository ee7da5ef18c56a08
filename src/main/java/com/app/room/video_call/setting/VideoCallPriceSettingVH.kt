/*
 * Shows the current video call price and lets the user pick a new one. A debounced click is
 * refused while a video chat room is open. Otherwise it fetches charge options, opens a wheel
 * picker with the default option preselected, saves the chosen coin amount, and refreshes the
 * observable price text.
 */
package com.app.room.video_call.setting

import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.app.room.service.VideoCallService
import com.app.room.video_call.video_chat.VideoChatHelper
import com.app.user.UserDialogRepo
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import kotlinx.coroutines.launch
import picker2.WheelType
import app.spans.DebouncedClickListener
import app.basic.toast.ToastUtil
import app.videocall.VideoCallHelper

class VideoCallPriceSettingVH(viewModel: BaseViewModel) : VHModel(viewModel) {

    private val service : VideoCallService by lazy { VideoCallService() }

    val price : ObservableField<String?> = ObservableField(VideoCallHelper.getPriceText())

    override fun getLayoutResId(): Int = R.layout.room_video_call_price_setting_vh

    override fun getBindingVariableId(): Int? = 22

    val clickListener: DebouncedClickListener = object : DebouncedClickListener {
        override fun onSingleClick(view: View) {
            if (VideoChatHelper().isRoomOpen()) {
                ToastUtil.show("视频通话中无法修改价格")
                return
            }
            settingPrice()
        }
    }

    private fun settingPrice() {
        viewModel?.viewModelScope?.launch {
            val result = service.getVideoCallChargeConfig()
            val array = result.data?.array
            // A failed request or an empty option list ends silently, with no dialog.
            if (!result.isSuccess || array.isNullOrEmpty()) return@launch
            var index = array.indexOfFirst { it.isDefault }
            // With no option marked default, the wheel starts at the first item.
            index = if (index == -1) 0 else index
            showWheelDialog(array.map { it.title ?: "" }.toMutableList(), index) { _, option ->
                viewModel?.viewModelScope?.launch {
                    // The choice is matched back by title, so the first of any duplicate titles
                    // wins, and no match sends 0 coins.
                    val coin = array.find { it.title == option }?.coinAmount ?: 0
                    if (!service.setVideoCallChargePrice(coin).isSuccess) return@launch
                    // After a successful save, the text is reread from the helper rather than
                    // taken from the option.
                    price.set(VideoCallHelper.getPriceText())
                }
            }
        }
    }

    private fun showWheelDialog(list: List<String>?, i: Int, chooseCallback: ((Int?, String?) -> Unit)) {
        val data = list ?: return
        // No dialog is shown if the top activity is not a FragmentActivity.
        val activity = PageManager.getTopActivity() as? FragmentActivity ?: return
        UserDialogRepo.showWheelDialog(activity, WheelType.Custom("视频价格设置", data), currentItem = i) { index, option ->
            chooseCallback(index, option)
        }
    }


}
