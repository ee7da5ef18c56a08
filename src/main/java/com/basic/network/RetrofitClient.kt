/*
 * Builds one Retrofit instance, created lazily from a RequestConfig that setConfig must store
 * before retrofit is first read; otherwise the lateinit config throws on access. The build
 * registers URL-manager domains, interceptors, timeouts and a connection pool on one OkHttpClient
 * builder, then attaches Gson conversion and the base URL. setConfig also publishes the config's
 * result handler to NetworkResultHandler.
 */
package com.basic.network

import app.basic.toast.AppContextHolder
import com.basic.network.http.interceptor.LogInterceptor
import net.fenroto.HeaderInterceptor
import logging.LoggingInterceptor
import logstore.LogStore
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import app.network.RequestConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {
    private lateinit var config: RequestConfig
    /**
     * Built once on first access, so a later setConfig call does not rebuild the client or change
     * its settings.
     */
    val retrofit by lazy {
        val builder = OkHttpClient.Builder()
        val manager = RetrofitUrlManager.getInstance()
        RetrofitUrlManager.getInstance().setDebug(config.shouldRetry())
        // Each config.headers key is registered with the URL manager as a domain name, mapped to
        // that key's value.
        for (key in config.headers.keys) {
            RetrofitUrlManager.getInstance().putDomain(key, config.headers[key])
        }
        manager.startAdvancedModel(config.getBaseUrl())
        // Hooks the URL manager into this builder so it can rewrite request URLs against the base
        // URL set above.
        manager.with(builder)
        val context = AppContextHolder.context
        builder.addNetworkInterceptor(LoggingInterceptor(LogStore(context)))
        builder.addInterceptor(HeaderInterceptor(config))
        builder.writeTimeout(config.getWriteTimeout(), TimeUnit.SECONDS)
        builder.connectTimeout(config.getConnectTimeout(), TimeUnit.SECONDS)
        builder.readTimeout(config.getReadTimeout(), TimeUnit.SECONDS)
        // Keeps at most 8 idle connections, each closed after 15 idle seconds.
        builder.connectionPool(okhttp3.ConnectionPool(8, 15, TimeUnit.SECONDS))
        // Application interceptors run in the order added: headers, then the config's own, then
        // LogInterceptor, then the retry policy. LogInterceptor therefore sees one call per
        // request even if the retry policy proceeds more than once.
        config.getInterceptors().let {
            for (value in it) {
                builder.addInterceptor(value)
            }
        }
        builder.addInterceptor(LogInterceptor())
        config.getRetryPolicy()?.let {
            builder.addInterceptor(it)
        }
        val retrofit = Retrofit.Builder()
        retrofit.client(builder.build())
        retrofit.addConverterFactory(GsonConverterFactory.create())
        retrofit.baseUrl(config.getBaseUrl())
        retrofit.build()
    }

    fun setConfig(config: RequestConfig) {
        RetrofitClient.config = config
        // Stored globally on every call, so the last config set wins for result handling.
        config.getResultHandler().let {
            NetworkResultHandler.instance = it
        }
    }
}
