/*
 * Opens a web page by building an H5 intent from the url and title and then navigating to it.
 */
package com.app.h5

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.business.app.APPModuleService
import com.basic.NavManager
import kotlinx.coroutines.launch

class OpenWebJavaHelper {
    fun navToWeb(activity: FragmentActivity, url: String, title: String?) {
        // The work runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            val intent = APPModuleService.getInstance().intentForH5(activity, url, title)
            NavManager.navTo(activity, intent)
        }
    }


}
