/*
 * Sends activity navigation through a fixed list of IntentLauncher interceptors, once before the
 * launch and once when the launched activity is created. navToWithCode runs the "before" pass on
 * the main thread and then starts the activity, either plainly or for a result. The "after" pass
 * runs from onActivityCreated on a main-thread scope, so it only happens once registerCallbacks
 * has been called.
 */
package com.basic

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base2.IntentLauncher
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NavManager {

    val TAG = "NavManager"

    /**
     * SupervisorJob keeps one failing launch from cancelling the others, and Main.immediate lets a
     * launch from a main-thread lifecycle callback start at once.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Built once, under a lock, on first use; it holds only BasicNavInterceptor.
     */
    private val interceptors: List<IntentLauncher> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        mutableListOf<IntentLauncher>().apply {
            add(BasicNavInterceptor())
        }
    }



    /**
     * Each interceptor whose launchForBoolean accepts the intent gets launchForResultAlternate
     * before a launch and launchForResult after one.
     */
    private suspend fun processInterceptor(isBefore: Boolean, intent: Intent) {
        for (processor in interceptors.toList()) {
            if (processor.launchForBoolean(intent)) {
                if (isBefore) {
                    processor.launchForResultAlternate(intent)
                } else {
                    processor.launchForResult(intent)
                }
            }
        }
    }

    /**
     * This value means "start without a result".
     */
    val NO_REQUEST_CODE = -1

    fun registerCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                scope.launch {
                    processInterceptor(isBefore = false, activity.intent)
                }
            }

            override fun onActivityStarted(activity: Activity) { }
            override fun onActivityResumed(activity: Activity) { }
            override fun onActivityPaused(activity: Activity) { }
            override fun onActivityStopped(activity: Activity) { }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
            override fun onActivityDestroyed(activity: Activity) { }

        })
    }


    suspend fun navToWithCode(context: Context, intent: Intent, requestCode: Int) {
        withContext(Dispatchers.Main) {
            NavManager.processInterceptor(isBefore = true, intent)
            // Any other code casts context to Activity, so passing a non-Activity context with a
            // request code throws ClassCastException.
            if (requestCode == NO_REQUEST_CODE) {
                context.startActivity(intent)
            } else {
                (context as Activity).startActivityForResult(intent, requestCode)
            }
        }
    }

    suspend fun navToForResult(activity: Activity, intent: Intent, requestCode: Int) {
        navToWithCode(activity, intent, requestCode)
    }

    suspend fun navTo(context: Context, intent: Intent) {
        navToWithCode(context, intent, NO_REQUEST_CODE)
    }

}
