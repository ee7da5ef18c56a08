package com.basic

import android.content.Intent
import app.base2.IntentLauncher
import com.basic.util.KLog

class BasicNavInterceptor() : IntentLauncher {

    /**
     * A null intent is logged as "null".
     */
    override suspend fun onNavAfter(intent: Intent?) {
        KLog.logInfo(tag = NavManager.instance.tag) { intent.toString() }
    }

    override suspend fun onNavBefore(intent: Intent?) {
        KLog.logInfo(tag = NavManager.instance.tag) { intent.toString() }
    }

    /**
     * Always true, for any intent, including null.
     */
    override suspend fun launchForBoolean(intent: Intent?): Boolean {
        return true
    }

}
