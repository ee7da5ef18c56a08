/*
 * An IntentLauncher whose launch methods only log the intent under the NavManager tag. Its boolean
 * launch returns true.
 */
package com.basic

import android.content.Intent
import app.base2.IntentLauncher
import com.basic.util.KLog

class BasicNavInterceptor() : IntentLauncher {

    override suspend fun launchForResult(intent: Intent) {
        KLog.logInfo(NavManager.TAG) { intent.toString() }
    }

    override suspend fun launchForResultAlternate(intent: Intent) {
        KLog.logInfo(NavManager.TAG) { intent.toString() }
    }

    /**
     * Always true, for any intent.
     */
    override suspend fun launchForBoolean(intent: Intent): Boolean {
        return true
    }

}
