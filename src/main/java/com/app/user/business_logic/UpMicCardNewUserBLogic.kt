/*
 * Decides whether a new user should be offered the dialog for using their mic-up card, based on
 * two process-wide flags held in the companion. One flag is written by the login state listener,
 * and the other only by callers of setNewUserUpMicCard. showDialogUseUpMicCard shows the dialog
 * when either flag is true and clears both when the dialog is dismissed. The listener is
 * registered in the companion's init, so it only starts tracking once the class is first used.
 */
package com.app.user.business_logic

import androidx.fragment.app.FragmentActivity
import app.lifecycle.Destroyable
import com.app.user.UserDialogRepo
import com.app.user.UserManager
import com.basic.util.KLog

/**
 * 新用户上麦卡
 */
class UpMicCardNewUserBLogic:Destroyable {
    companion object{
        //标识新用户获取了上麦卡 true表示新用户获取了上麦卡
        private var newUserUpMicCard: Boolean? = null

        /**
         * 标识新用户从登录跳转过来
         * true 表示来自登录
         */
        private var newUserFromLogin: Boolean? = null

        init {
            UserManager.instance.addLoginStateListener(object :UserManager.LoginStateListener{
                override fun onLoginStateChanged(isLogin: Boolean, isNewUser: Boolean?) {
                    // A null isNewUser is stored as false, so any state change that does not
                    // report a new user clears the login flag.
                    setNewUserFromLogin(isNewUser ?: false)
                }
            })
        }

        /**
         * 设置 标识新用户从登录跳转过来
         */
        fun setNewUserFromLogin(value: Boolean?) {
            newUserFromLogin = value
        }

        /**
         * 设置 标识新用户获取了上麦卡
         */
        fun setNewUserUpMicCard(value: Boolean?) {
            newUserUpMicCard = value
        }
    }

    /**
     * 任一标识为 true 时弹出使用上麦卡的弹窗，弹窗关闭后重置两个标识
     */
    fun showDialogUseUpMicCard(activity: FragmentActivity,onUpMic:()->Unit) {
        // A null flag counts as not set, so both flags must be exactly true or false here.
        if (newUserUpMicCard != true && newUserFromLogin != true) {
            KLog.logInfo { "未获取新用户上麦卡" }
            return
        }
        KLog.logInfo { "已获取新用户上麦卡" }
        val dialog = UserDialogRepo.getUseGetUpMicCardDialog {
            onUpMic.invoke()
        }
        dialog.addListener {
            // The reset only takes effect once the addListener callback has run; after a dismiss
            // both flags are false and the dialog is not offered again.
            dialog.addOnDismissListener {
                setNewUserFromLogin(false)
                setNewUserUpMicCard(false)
            }
        }
        dialog.show(activity.supportFragmentManager,"useUpMicCard")
    }

    /** Holds no view or job of its own; the flags live with the class. */
    override fun onDestroy() {
    }
}
