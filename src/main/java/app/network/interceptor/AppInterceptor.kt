package app.network.interceptor

import com.app.business.app.APPModuleService
import okhttp3.Interceptor
import okhttp3.Response

/** Tells the server which build is asking: version code and name, channel and device id. */
class AppInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val app = APPModuleService.getInstance()
        val request = chain.request().newBuilder()
            .header("version-code", app.getVersionCode().toString())
            .header("version-name", app.getVersionName())
            .header("channel", app.getChannelName())
            .header("device-id", app.getDeviceId())
            .build()
        return chain.proceed(request)
    }
}
