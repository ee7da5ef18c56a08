/*
 * A function object that sends the given activity to the account-security screen, using the intent
 * built by UserNavModuleService.
 */
package com.app.business.network

import android.app.Activity
import com.app.business.user.UserNavModuleService
import com.basic.NavManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReLoginLambda : (Activity?) -> Unit {

    override fun invoke(activity: Activity?) {
        // The activity is needed both for the intent and for navigation, so a null one does
        // nothing.
        if (activity == null) return
        // The navigation is dispatched to the main thread, so invoke returns before it happens.
        CoroutineScope(Dispatchers.Main).launch {
            NavManager.navTo(
                activity,
                UserNavModuleService.getInstance().intentForAccountSecurity(activity)
            )
        }
    }
}
