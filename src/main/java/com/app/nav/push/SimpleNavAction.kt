/*
 * Turns navigation callbacks into page launches, with each handler's work run in the activity's
 * lifecycleScope. Before opening a user home page or an H5 page, the handler checks whether the
 * activity list from PageManager holds exactly one page. If it does, it opens the main page first,
 * so the target page is not left alone. Opening the app instead relaunches the package's launch
 * intent in a fresh task.
 */
package com.app.nav.push

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.nav.NavCallback
import com.app.business.app.APPModuleService
import com.app.business.user.UserNavModuleService
import com.app.nav.NavBean
import com.basic.NavManager
import com.basic.PageManager
import com.basic.util.KLog
import kotlinx.coroutines.launch

class SimpleNavAction constructor(val activity: FragmentActivity) :
  NavCallback {

  companion object {
    val TAG = SimpleNavAction::class.java.simpleName
  }

  override fun onOpenApp(navBean: NavBean) {
    // The coroutine is tied to the activity's lifecycle, so pending work is cancelled if the
    // activity is destroyed.
    activity.lifecycleScope.launch {
      KLog.logInfo(TAG, "启动App")
      // A null launch intent makes the whole handler do nothing.
      val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
      intent?.let {
        // Only restart the app when this is the sole open page
        if (PageManager.getActivitiesCopy().size == 1) {
          NavManager.navTo(
            activity.applicationContext,
            it.addFlags(
              Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
          )
        }
      }
    }
  }

  override fun onOpenUserHome(navBean: NavBean, userId: String?) {
    activity.lifecycleScope.launch {
      // A null userId skips all navigation, including the home page.
      userId?.let {
        // Open the home page underneath when no other page is open
        if (PageManager.getActivitiesCopy().size == 1) {
          KLog.logInfo(TAG, "同时启动首页、个人主页")
          val intentForHome = APPModuleService.getInstance()
            .intentForMain(activity)
          NavManager.navTo(activity, intentForHome)
        }
        val intent = UserNavModuleService.getInstance()
          .intentForUserHome(activity, it)
        NavManager.navTo(
          activity,
          intent
        )
      }
    }
  }

  override fun onRedirectH5(navBean: NavBean, redirectUrl: String?) {
    activity.lifecycleScope.launch {
      // A null redirectUrl opens nothing.
      redirectUrl?.let {
        // Open the home page underneath when no other page is open
        if (PageManager.getActivitiesCopy().size == 1) {
          KLog.logInfo(TAG, "同时启动首页、H5")
          val intentForHome = APPModuleService.getInstance()
            .intentForMain(activity)
          NavManager.navTo(activity, intentForHome)
        }
        val intent = APPModuleService.getInstance()
          .intentForH5(activity, it)
        NavManager.navTo(
          activity,
          intent
        )
      }
    }
  }

  /**
   * Nothing is launched for this callback.
   */
  override fun onNoJump() {
  }
}
