/*
 * Reads the current user's one-to-one settings from UserManager to build video call price text and
 * to answer the enabled, do-not-disturb and admin checks. It sends the call switch through
 * VideoCallService. The three checks return false when no user is loaded.
 */
package app.videocall

import android.content.Context
import android.content.Intent
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.room.service.VideoCallService
import com.app.room.video_call.setting.VideoCallSettingActivity
import com.app.user.UserManager

/**
 * 视频通话工具类
 */
object VideoCallHelper {

    // 获取视频金币数量
    fun getVideoCoinAmount(user: QueryUserResponseBean?): Int {
        // A null user or missing one2one data yields 0.
        return user?.one2one?.videoCoinAmount ?: 0
    }

    // 获取视频通话原价文案，例如：300心意/分钟
    fun getPriceText(): String {
        val user = UserManager.instance.getUserInfo()
        val videoCoinAmountNum = getVideoCoinAmount(user)
        // Any amount of 0 or below shows the free label.
        return if (videoCoinAmountNum > 0) "${videoCoinAmountNum}心意/分钟" else "免费"
    }

    // 获取视频通话折后文案；会员显示 VIP 折扣后的心意/分钟，否则显示原价
    fun getDiscountedPriceText(user: QueryUserResponseBean?): String {
        // Membership comes from the current user, while the price comes from the user passed in.
        val isMember = UserManager.instance.getMemberManager().isMember()
        val videoCoinAmountNum = getVideoCoinAmount(user)
        val displayPrice = if (isMember) {
            price.VipPriceFormatter.applyVipDiscount(videoCoinAmountNum)
        } else {
            videoCoinAmountNum
        }
        return if (displayPrice > 0) "${displayPrice}心意/分钟" else "免费"
    }

    fun isVideoCallEnabled(): Boolean {
        val user = UserManager.instance.getUserInfo() ?: return false
        // Both the runtime switch and the user's own permission must hold.
        return RuntimeParametersUtil.isOne2OneOpen && user.one2one?.canVideoCall() == true
    }

    fun createSettingIntent(context: Context): Intent {
        return VideoCallSettingActivity.createIntent(context)
    }

    fun isDoNotDisturb(): Boolean {
        val user = UserManager.instance.getUserInfo() ?: return false
        return user.one2one?.disturb_status == 1
    }

    fun isFemaleAdmin(): Boolean {
        val user = UserManager.instance.getUserInfo() ?: return false
        return user.isAdmin() && user.profile.isFemale
    }

    // 更新当前用户的视频通话开关
    suspend fun setVideoCallEnabled(isOpen: Boolean) {
        val videoCallService = VideoCallService()
        // With no user loaded, the id becomes an empty string.
        val userId = UserManager.instance.getUserInfo()?._id.orEmpty()
        videoCallService.updateUserDisturb(userId, isOpen)
    }


}
