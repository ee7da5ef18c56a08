package logging

import logstore.LogStore
import okhttp3.Interceptor
import okhttp3.Response

/** Network interceptor: one line per exchange (method, URL, status, time) into the log store. */
class LoggingInterceptor(private val store: LogStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        store.append("${request.method} ${request.url} ${response.code} ${System.currentTimeMillis() - start}ms")
        return response
    }
}
