/*
 * Chooses the first screen after the splash. Creating the view model stores the first-launch time
 * once. routeByLoginState then posts Login, Register or Main to startTypeLiveData, and it checks
 * login before registration.
 */
package splash

import androidx.lifecycle.MutableLiveData
import app.basic.toast.KvStore
import com.app.user.UserManager
import com.app.user.account.ui.login.StartType
import com.basic.BaseViewModel
import com.basic.util.KLog

class SplashViewModel : BaseViewModel() {
    val startTypeLiveData = MutableLiveData<StartType>()

    init {
        // 首次启动自动保存安装时间
        initInstallTime()
    }
    fun initInstallTime() {
        val time = KvStore.getLong("MMKV_KEY_INSTALL_TIME", 0)
        // A missing key reads as 0, so the time is stored only when none was saved before.
        if (time == 0L) {
            KvStore.putLong("MMKV_KEY_INSTALL_TIME", System.currentTimeMillis())
        }
    }
    fun routeByLoginState() {
        if (!UserManager.instance.isLoggedIn()) {
            KLog.logDebug("SplashLog", "未登录，跳转登录页")
            // Assigning value on LiveData must happen on the main thread.
            startTypeLiveData.value = StartType.Login
            return
        }

        if (!UserManager.instance.isUserRegistered()) {
            KLog.logDebug("SplashLog", "已登录，未注册，跳转注册页")
            startTypeLiveData.value = StartType.Register
            return
        }

        // 已登录并注册
        UserManager.instance.onAlreadyLoggedIn()
        KLog.logDebug("SplashLog", "已登录，跳转首页")
        startTypeLiveData.value = StartType.Main
    }

    companion object
}
