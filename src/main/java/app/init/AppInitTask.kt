/*
 * Extends the shared app initializer with analytics and one-key login setup.
 */
package app.init

import android.app.Application
import app.base2.BaseAppInitializer
import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.niu_data.NiuDataPlusHelper
import com.app.sdk.onekey.OneKeyLoginUtils

class AppInitTask : BaseAppInitializer() {

    override fun initMainProcess(application: Application, isMainProcess: Boolean) {
        super.initMainProcess(application, isMainProcess)
        // Only configures NiuDataPlus here, using the process flag; its initialize call happens in
        // onAppLowMemory.
        NiuDataPlusHelper.configure(application, isMainProcess)
    }

    override fun onAppLowMemory(application: Application) {
        super.onAppLowMemory(application)
        NiuDataPlusHelper.initialize(application)
        BuriedPointHelper.registerEventBus()
        // 先去配置一键登录
        OneKeyLoginUtils.instance.init(application)
        // Kept after init so the one-key login instance is set up before prefetching.
        OneKeyLoginUtils.instance.preFetchPhoneNumber()
    }

    override fun getExtraHeaders(): MutableMap<String, String> {
        return mutableMapOf()
    }
}
