/*
 * Dispatches a NavBean to exactly one NavCallback method according to its jumpInstruction code,
 * logging the chosen branch before making the call.
 */
package app.nav

import com.app.nav.NavBean
import com.basic.util.KLog

class NavHelper {
    companion object {
        const val TAG = "NavHelper"
    }

    fun navigate(bean: NavBean?, callback: NavCallback?) {
        // A null bean makes this subject null, so it reaches else and onNoJump; an unlisted code
        // such as 2 also lands there, and a null callback still logs but calls nothing.
        when (bean?.jumpInstruction) {
            1 -> {
                KLog.logInfo(TAG, "打开app并且跳转到他人个人主页")
                callback?.onOpenUserHome(bean, bean.extra?.userId)
            }

            7 -> {
                KLog.logInfo(TAG, "跳转到H5具体页面")
                callback?.onRedirectH5(bean, bean.extra?.redirectUrl)
            }

            3 -> {
                KLog.logInfo(TAG, "打开APP")
                callback?.onOpenApp(bean)
            }

            else -> {
                KLog.logInfo(TAG, "不做跳转")
                callback?.onNoJump()
            }
        }
    }
}
