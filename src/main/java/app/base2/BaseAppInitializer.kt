/*
 * Defines startup and app-event hooks that receive the Application and whether this is the main
 * process. Subclasses must supply extra headers, and every other hook does nothing unless
 * overridden.
 */
package app.base2

import android.app.Application
import android.content.Context

abstract class BaseAppInitializer {

    abstract fun getExtraHeaders(): Map<String, String>

    open fun attachBaseContext(base: Context, isMainProcess: Boolean) {

    }

    open fun initLibraries(application: Application, isMainProcess: Boolean) {
    }

    open fun initMainProcess(application: Application, isMainProcess: Boolean) {
    }

    open fun initPrivateData(application: Application, isMainProcess: Boolean) {
    }

    open fun onAppEvent(application: Application, event: Int, isForeground: Boolean) {
    }

    open fun onAppLowMemory(application: Application) {
    }


}
