/*
 * Decides whether the current user may send a message and, if not, prompts for real-name
 * verification. Sending is blocked only for a female profile whose identity map holds false for
 * FACE. The Boolean is returned at once, while the confirm dialog is launched later on the main
 * scope and shown on the top activity, leading to the certification screen.
 */
package com.app.im.business

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.qrcode.UserInfoUtils
import com.app.user.UserManager
import com.app.user.beans.IdentityType
import com.basic.PageManager
import com.basic.dialog.BasicDialogRepo
import com.mitezo.blind.date.ui.activity.PersonalInfoCertificationActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FemaleRealNameAuthSendMsgCheckBusiness {

    private val scope by lazy { MainScope() }

    /**
     * 检测是否可以发信息
     */
    fun canSendMessage(): Boolean {
        // A null user, profile or map, or a missing FACE entry, gives null rather than false, so
        // sending stays allowed.
        val canSendMessage =
            if (UserManager.instance.getUserInfo()?.profile?.isFemale == true &&
                UserInfoUtils.getCurrentIdentityMap()?.get(IdentityType.FACE) == false
            ) {
                false
            } else {
                true
            }

        if (canSendMessage.not()) {
            scope.launch {
                delay(100)
                (PageManager.getTopActivity() as? FragmentActivity)?.apply {
                    BasicDialogRepo.confirm2(
                        content = "平台提倡真实交友，必须完成实名认证后才能使用该功能哦~",
                        textConfirm = "去实名",
                        onClickConfirm = {
                            it.dismissAllowingStateLoss()
                            this.startActivity(Intent(this, PersonalInfoCertificationActivity::class.java))
                        }
                    ).show(supportFragmentManager, "tips")
                }
            }
        }

        return canSendMessage
    }

}
