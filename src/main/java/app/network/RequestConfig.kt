/*
 * Abstract network settings. Subclasses supply the base URL, the connect, write and read timeouts,
 * a result handler, interceptors, headers for each URL, an optional retry interceptor and a retry
 * flag.
 */
package app.network

import okhttp3.HttpUrl
import okhttp3.Interceptor
import com.basic.network.NetworkResultHandler

abstract class RequestConfig {

    abstract fun getBaseUrl(): String

    abstract fun getConnectTimeout(): Long
    abstract fun getWriteTimeout(): Long
    abstract fun getReadTimeout(): Long

    abstract fun getResultHandler(): NetworkResultHandler
    abstract fun getInterceptors(): List<Interceptor>
    abstract fun headersFor(url: HttpUrl): Map<String, String>

    abstract fun getRetryPolicy(): Interceptor?
    abstract fun shouldRetry(): Boolean

    /**
     * Created empty with each instance and not tied to any URL, unlike headersFor.
     */
    val headers: MutableMap<String, String> = mutableMapOf()
}
