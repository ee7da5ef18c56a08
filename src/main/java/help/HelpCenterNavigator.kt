package help

import androidx.fragment.app.FragmentActivity
import app.config.AppConfig
import com.app.h5.OpenWebJavaHelper

/**
 * Opens the help center, a web page beside the settings screen's rule and agreement pages, on the
 * configured web host (AppConfig.address).
 */
class HelpCenterNavigator private constructor() {

    fun open(activity: FragmentActivity) {
        OpenWebJavaHelper().navToWeb(activity, AppConfig.address("http://203.0.113.10:3880/help"), "帮助中心")
    }

    companion object {
        private val instance = HelpCenterNavigator()

        @JvmStatic
        fun getInstance() = instance
    }
}
