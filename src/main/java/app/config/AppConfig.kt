/*
 * Supplies the app's HTTP settings to RequestConfig: the base address, 15-second timeouts, the
 * interceptor chain, a result handler and a common header. Each instance getter only forwards to a
 * companion value, so every AppConfig shares one interceptor list and one result handler. The base
 * address passes through address() on every read, so a server set in the system property applies
 * to later reads.
 */
package app.config

import app.common.FeatureFlags
import okhttp3.HttpUrl as RequestUrl
import okhttp3.Interceptor as RequestInterceptor
import app.network.RequestConfig
import app.network.interceptor.AppInterceptor
import app.network.interceptor.ServerSyncInterceptor
import app.network.interceptor.TokenAuthInterceptor
import com.app.business.app.APPModuleService
import com.app.business.network.AppNetworkResultHandler
import com.basic.network.NetworkResultHandler

/**
 * 应用层 HTTP 配置：baseUrl / 超时 / 拦截器 / 结果处理器 / 公共请求头。
 */
class AppConfig : RequestConfig() {

    override fun getBaseUrl() = baseUrl

    override fun getConnectTimeout() = connectTimeout

    override fun getReadTimeout() = readTimeout

    override fun getWriteTimeout() = writeTimeout

    /**
     * Retry is on exactly when the feature flags are not disabled.
     */
    override fun shouldRetry() = debug

    override fun getRetryPolicy() = initialTranslationX

    override fun getInterceptors(): List<RequestInterceptor> = AppConfig.interceptors

    override fun getResultHandler(): NetworkResultHandler = AppConfig.resultHandler

    /**
     * The url is not consulted, so every request gets the same sn-common header carrying the
     * channel name.
     */
    override fun headersFor(url: RequestUrl): Map<String, String> {
        // 这里是获取公共请求信息收集 + 设置 headers
        return mutableMapOf("sn-common" to APPModuleService.getInstance().getChannelName())
    }

    companion object {
        val instance = AppConfig()

        /** Points every API and web-page address of the app at this server, e.g. http://127.0.0.1:8080/ */
        const val SERVER_URL_PROPERTY = "app.server.url"

        val baseUrl get() = address("http://203.0.113.20:5700/")
        val connectTimeout = 15L * 1000
        val readTimeout = 15L * 1000
        val writeTimeout = 15L * 1000

        val debug = !FeatureFlags.disabled

        val interceptors = listOf(
            ServerSyncInterceptor(),
            TokenAuthInterceptor(),
            AppInterceptor()
        )

        val initialTranslationX: RequestInterceptor? = null

        val resultHandler: NetworkResultHandler = AppNetworkResultHandler()

        /** A fixed address of the code (http://203.0.113.x:port/path) on the server that the setting names. */
        @JvmStatic
        fun address(url: String): String {
            // Without the property, the url comes back unchanged. With it, only the leading
            // http(s) server-and-port prefix of the fixed form is replaced and the path is kept.
            // trimEnd plus "/" leave exactly one slash whether or not the property ends in one.
            val server = System.getProperty(SERVER_URL_PROPERTY) ?: return url
            return url.replaceFirst(Regex("^https?://203\\.0\\.113\\.\\d+:\\d+/"), server.trimEnd('/') + "/")
        }
    }
}
