/*
 * Binds one friend entry to a list row. Once binding finishes it fills the name, the age and IP
 * text, the avatar and the on-mic indicators. It also offers two click listeners: one opens the
 * friend's profile, the other joins the room the friend is on mic in. Both listeners and the bind
 * step read the same userInfo captured at construction.
 */
package app.friend.list

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.fragment.GlideImageEngine
import app.databinding2.ItemImFriendListBinding
import app.navigation.NavigationUtils
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import com.app.business.app.APPModuleService
import com.app.business.user.QueryUserResponseBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.mitezo.blind.date.constant.AccountType

class FriendListItemModel(baseViewModel: BaseViewModel, userInfoBean: QueryUserResponseBean) : VHModel(baseViewModel) {

    companion object {
        val TAG = "IMFriendListVH"

    }

    private val userInfo = userInfoBean

    override fun getLayoutResId(): Int = com.blind.date.pan.xin.R.layout.item_im_friend_list

    // data binding variable id of this item
    override fun getBindingVariableId(): Int? = 22

    val profileClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            (v.context as? FragmentActivity)?.let {
                // Clicking your own entry only logs; any other id opens the user-info screen with
                // the wrapped id and nickname.
                if (userInfo._id != UserInfoUtils.getCurrentId()) {
                    NavigationUtils.launchUserInfoActivity(it, UserInfoUtils.wrapText(userInfo._id), userInfo.profile.nick)
                } else {
                    Log.d(TAG, "click yourself")
                }
            }
        }
    }

    val roomClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // Joining needs both on-mic status and a non-empty room; TextUtils.isEmpty treats null
            // as empty, which is what the !! below relies on.
            if (userInfo.isOnMic() && !TextUtils.isEmpty(userInfo.room)) {
                // 进入语音房
                (v.context as? FragmentActivity)?.let { APPModuleService.getInstance().joinRoom(it, targetId = userInfo.room!!) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindFinished() {
        super.onBindFinished()
        val binding = binding
        // Views are filled only when the binding is an ItemImFriendListBinding; any other binding
        // leaves the row untouched.
        if (binding is ItemImFriendListBinding) {
            binding.secondTextView.text = if (userInfo.type==AccountType.MATCHMAKER.accountType) {
                userInfo.profile.nick
            } else {
                userInfo.profile.nick
            }
            // Example: age 0 gives 年龄未知 and age 28 gives 28岁; the IP territory suffix is appended
            // only when isShowIpAddress() returns true.
            binding.firstTextView.text = "${if (userInfo.profile.age == 0) "年龄未知" else "${userInfo.profile.age}岁"}${if (userInfo.isShowIpAddress()) " | 【IP属地：${userInfo.profile.ip_territory}】" else ""}"
            // 头像
            GlideImageEngine.getInstance().loadCenterCropImage(binding.root.context, UserInfoUtils.getAvatarUrl(userInfo), binding.imageView)
            // 分隔线和在麦状态
            if (userInfo.isOnMic()) {
                binding.divider.visibility = View.VISIBLE
                binding.iconView.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the views' space, so the row layout does not
                // shift between on-mic and off-mic friends.
                binding.divider.visibility = View.INVISIBLE
                binding.iconView.visibility = View.INVISIBLE
            }
        }
    }

}
