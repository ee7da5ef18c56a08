/*
 * Holds observable display strings and visibility flags for a profile screen, which bindProfile
 * fills from a user query result and from guest detail counts. Each field starts with a default
 * that is shown until bindProfile runs. The user group and the guest group are applied
 * independently, so a null argument leaves that group's fields at their current values. The share
 * listener posts ButtonId.DEFAULT on navEvents for an observer to act on.
 */
package app.profile

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.basic.toast.TimeUtil
import app.basic.toast.formatDate
import app.common.HometownFormatter
import app.common.ProfileFormatter
import app.qrcode.UserInfoUtils
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.app.business.user.QueryUserResponseBean
import com.app.room.GuestDetailsReplenishBean
import com.app.business.util.JobUtil
import com.basic.BaseViewModel

class ProfileViewModel :
    BaseViewModel() {
    companion object {

    }

    // 字段：字符串默认
    val genderInfo = ObservableField("男嘉宾信息")        // 性别信息标题
    val age = ObservableField("")                     // 年龄
    val marriage = ObservableField("")                // 婚恋状态
    val hometown = ObservableField("")                // 家乡
    val location = ObservableField("")                // 所在地
    val height = ObservableField("")                  // 身高
    val income = ObservableField("")                  // 月收入
    val job = ObservableField("未知")                  // 职业
    val registerDate = ObservableField("")            // 注册日期

    // 字段：数字默认（保持 String 类型显示）
    val micCount = ObservableField("0")               // 连麦
    val presentationCount = ObservableField("0")      // 带看
    val friendCount = ObservableField("0")            // 好友

    // 字段：可见性
    val genderVisible = ObservableField(true.toVisibility())
    val qrVisible = ObservableField(false.toVisibility())
    val noQrVisible = ObservableField(true.toVisibility())

    /**
     * Posted with ButtonId.DEFAULT by shareClickListener; LiveData.setValue must run on the main
     * thread, where click callbacks arrive.
     */
    val navEvents =
        MutableLiveData<ButtonId>()

    fun bindProfile(user: QueryUserResponseBean?,guestDetails: GuestDetailsReplenishBean?) {
        if (user != null) {
            // 标题
            genderInfo.set(if (user.profile.gender == 1) "男嘉宾信息" else "女嘉宾信息")

            // 年龄
            age.set("${user.profile.age}岁")

            // 婚恋
            marriage.set(
                ProfileFormatter.formatMarriage(
                    user.profile.marriage
                )
            )
            // 家乡与所在地
            hometown.set(
                HometownFormatter.format(user.profile.hometown)
            )
            // A null showLocation falls back to "未知", and a height of 0 or less is shown the same
            // way below.
            location.set(user.showLocation ?: "未知")

            // 身高
            height.set(if (user.profile.height > 0) "${user.profile.height}cm" else "未知")

            // 月收入

            income.set(
                ProfileFormatter.formatIncome(
                    user.profile.income
                ) + "/月"
            )

            // 职业
            val jobName = JobUtil.getJobNameById(user.profile.job ?: "")
            // A missing job id is looked up as an empty string, and an empty resulting name is
            // shown as "未知", matching the field's default.
            job.set(jobName.ifEmpty { "未知" })

            // 注册时间：没有时保留原值
            user.created_at?.let {
                val date = TimeUtil.parseDateString(
                    it,
                    TimeUtil.DateFormats.ISO_UTC_PATTERN
                )
                // If parsing fails, date is null and registerDate is set to null, whereas a
                // missing created_at skips this block and keeps the old value.
                registerDate.set(date?.let { d -> d.time.formatDate("yyyy年MM月dd日") })
            }

            // 性别
            genderVisible.set((user.profile.gender == 1).toVisibility())

            // 二维码
            val qrcodeText = UserInfoUtils.getQrcodeText(user)
            // Both flags come from the same text with opposite booleans, so an empty QR text
            // switches to the no-QR view.
            qrVisible.set(qrcodeText.isNotEmpty().toVisibility())
            noQrVisible.set(qrcodeText.isEmpty().toVisibility())
        }
        if (guestDetails != null) {
            // Counts are converted with toString, so a mic_count of 5 shows "5"; a null
            // guestDetails keeps the "0" defaults or earlier values.
            micCount.set(guestDetails.mic_count.toString())
            presentationCount.set(guestDetails.presentation_count.toString())
            friendCount.set(guestDetails.friend_count.toString())
        }
    }

    /**
     * Every single click emits the same DEFAULT id, so an observer cannot tell which button fired
     * by its value.
     */
    val shareClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            navEvents.setValue(
                ButtonId.DEFAULT
            )
        }
    }

}
