/*
 * Binds one row of a list of on-mic records, filling the avatar, name, mic time, mic duration and
 * evaluation label from an EvvaNixRecordAdapterBean once binding finishes. onBindFinished wires
 * click listeners that route back into this holder. The avatar joins the user's room, the user
 * button opens the user's home page from a coroutine, and the center container reports the row's
 * position and evaluation id to the item listener. The view model is passed to VHModel and also
 * kept in recordViewModel, whose scope launches that navigation.
 */
package com.app.room.blind_date_record

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.base.fragment.GlideImageEngine
import com.app.business.app.APPModuleService
import com.app.business.user.UserNavModuleService
import com.app.room.bean.EvvaNixRecordAdapterBean
import com.app.room.databinding.RoomItemBlindDateRecordBinding
import com.basic.NavManager
import com.basic.PageManager
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.launch

class EvvaNixRecordListVH(
        baseViewModel: EvvaNixRecordViewModel,
        var evvaNixBean: EvvaNixRecordAdapterBean,
        itemListener: EvvaNixRecordItemListener
) : VHModel(baseViewModel) {
    interface EvvaNixRecordItemListener {
        fun onEvaluate(position: Int, evaluationId: String)
    }

    var itemListener: EvvaNixRecordItemListener? = itemListener

    private var recordViewModel: EvvaNixRecordViewModel? = null

    init {
        recordViewModel = baseViewModel
    }

    // 点击评价
    fun onEvaluateClick(vh: EvvaNixRecordListVH?, view: View?) {
        if (vh!!.itemListener != null) {
            // The position sent to the listener is the value held in observableViewType, not an
            // index computed here.
            val position = vh.observableViewType.get()
            // evaluation is dereferenced directly. This handler is only attached when evaluation
            // is non-null and isCan_evaluate is true.
            val evaluationId = vh.evvaNixBean.evaluation._id
            (vh!!.itemListener)!!.onEvaluate(position, evaluationId)
        }
    }

    // 跳转用户页
    fun onUserClick(vh: EvvaNixRecordListVH?, view: View?) {
        val viewModel = recordViewModel
        // Navigation runs in the view model's coroutine scope, and the top activity is looked up
        // only when the coroutine runs.
        viewModel!!.viewModelScope.launch {
            val activity = PageManager.getTopActivity()
            if (activity is FragmentActivity) {
                val intent = com.app.business.user.UserNavModuleService.getInstance().intentForUserHome(activity, vh!!.evvaNixBean._id)
                NavManager.navTo(activity, intent)
            }
        }
    }

    // 跳转房间
    fun onRoomClick(vh: EvvaNixRecordListVH?, view: View?) {
        // The avatar tap does nothing for a user not on mic, or for a room that is null or empty,
        // since TextUtils.isEmpty treats both alike.
        if (vh!!.evvaNixBean.isOnMic == false) {
            return
        }
        if (TextUtils.isEmpty(vh.evvaNixBean.room)) {
            return
        }

        val activity = PageManager.getTopActivity()
        if (activity is FragmentActivity) {
            // The callback given to joinRoom is empty, so the result of the join is ignored.
            APPModuleService.getInstance().joinRoom(activity, targetId = vh.evvaNixBean.room) {}
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindFinished() {
        super.onBindFinished()
        // If the binding is not this layout's binding type, nothing is bound at all.
        val binding = binding as? RoomItemBlindDateRecordBinding ?: return
        val activity = PageManager.getTopActivity()
        if (activity is FragmentActivity) {
            GlideImageEngine.getInstance().loadRoundedImage(activity, evvaNixBean.avatar, binding.iconImage)
        }
        if (evvaNixBean.isOnMic) {
            binding.divider.visibility = View.VISIBLE
            binding.badgeImage.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the divider's and badge's space, so row height and alignment match
            // on-mic rows.
            binding.divider.visibility = View.INVISIBLE
            binding.badgeImage.visibility = View.INVISIBLE
        }
        binding.iconImage.setOnClickListener { view -> onRoomClick(this, view) }
        binding.titleText.text = evvaNixBean.name
        binding.statusText.text = "上麦时间：" + evvaNixBean.lastTime
        binding.durationText.text = "上麦时长：" + evvaNixBean.lastDuration
        binding.userButton.setOnClickListener { view -> onUserClick(this, view) }
        if (evvaNixBean.evaluation != null) {
            binding.leftContainer.visibility = View.VISIBLE
            // The flags are checked in the order good, normal, bad. If none is set, the subtitle
            // and arrow image are not assigned here.
            if (evvaNixBean.isGoodEvaluation) {
                // 好评
                binding.subtitleText.text = "好评"
                binding.arrowImage.setImageResource(com.app.room.R.drawable.goodEvaluation)
            } else if (evvaNixBean.isNormalEvaluation) {
                // 中评
                binding.subtitleText.text = "中评"
                binding.arrowImage.setImageResource(com.app.room.R.drawable.normalEvaluation)
            } else if (evvaNixBean.isBadEvaluation) {
                // 差评
                binding.subtitleText.text = "差评"
                binding.arrowImage.setImageResource(com.app.room.R.drawable.badEvaluation)
            }
            if (evvaNixBean.isCan_evaluate) {
                binding.centerContainer.visibility = View.VISIBLE
                binding.centerContainer.setOnClickListener { view -> onEvaluateClick(this, view) }
            } else {
                // The container is hidden with GONE, but any click listener set on an earlier bind
                // is not removed.
                binding.centerContainer.visibility = View.GONE
            }
        } else {
            binding.leftContainer.visibility = View.GONE
        }
        // Applies pending data-binding changes now instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun getLayoutResId(): Int {
        return com.app.room.R.layout.room_item_blind_date_record
    }

    override fun getBindingVariableId(): Int? {
        return com.app.room.BR.bindingVariable
    }
}
