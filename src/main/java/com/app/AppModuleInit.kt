package com.app

import android.app.Application
import app.base2.BaseAppInitializer
import com.app.business.app.APPModuleService

/** The app module: its SDKs (IM, ...) start only once the user has agreed to the privacy policy. */
class AppModuleInit : BaseAppInitializer() {
    override fun getExtraHeaders(): Map<String, String> = emptyMap()

    override fun onAppLowMemory(application: Application) {
        APPModuleService.getInstance().initSdk(application)
    }
}
