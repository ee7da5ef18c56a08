package app.network

import UUVVVUUu.VUUu_2
import UUVVVUUu.uuvuuvu_2
import com.basic.network.NetworkResultHandler

/**
 * Subclasses supply the endpoint, timeouts, interceptors and retry rules. headers starts empty and
 * stays mutable.
 */
abstract class RequestConfig {

    abstract fun getBaseUrl(): String

    abstract fun getConnectTimeout(): Long
    abstract fun getWriteTimeout(): Long
    abstract fun getReadTimeout(): Long

    abstract fun getResultHandler(): NetworkResultHandler
    abstract fun getInterceptors(): List<uuvuuvu_2>
    abstract fun headersFor(url: VUUu_2): Map<String, String>

    abstract fun getRetryPolicy(): uuvuuvu_2
    abstract fun shouldRetry(): Boolean

    val headers: MutableMap<String, String> = mutableMapOf()
}
