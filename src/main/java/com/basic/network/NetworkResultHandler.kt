/*
 * Runs a suspending request block and always returns a NetworkResult instead of throwing an
 * Exception. A failure becomes a code and message from NetworkErrorCodes. The connection state is
 * checked first, then the HTTP status, and otherwise the exception type picks the code. Every
 * result, failed or not, goes through the overridable onResult hook and is then logged.
 */
package com.basic.network

import android.net.ParseException
import app.basic.toast.AppContextHolder
import app.base2.BaseMarker
import com.basic.util.KLog
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.MalformedJsonException
import app.network.NetworkErrorCodes
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import netutil.NetworkUtils
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

open class NetworkResultHandler {

    data class Message(
            val code: Int,

            @SerializedName(value = "message", alternate = ["error", "error_message"])
            var message: String,

            @SerializedName("detail_message")
            var detail_message: String? = null
    ) : BaseMarker

    companion object {
        /**
         * Because this is a var, a subclass instance can be assigned here for callers that go
         * through it.
         */
        var instance = NetworkResultHandler()
    }

    /**
     * The base version returns the result unchanged and ignores both the flag and the block.
     */
    open suspend fun <T> onResult(
            showFailureToast: Boolean,
            block: suspend () -> NetworkResult<T>,
            result: NetworkResult<T>
    ): NetworkResult<T> {
        return result
    }

    open suspend fun <T> request(
            showFailureToast: Boolean = true,
            block: suspend () -> NetworkResult<T>
    ): NetworkResult<T> {

        // Only Exception is caught. CancellationException is an Exception too, so a cancelled
        // coroutine ends up here as a result rather than propagating.
        val res: NetworkResult<T> = try {
            block.invoke()
        } catch (e: Exception) {
            val msg = parseException(e)
            NetworkResult<T>(msg.code, message = msg.message, detailMessage = msg.detail_message)
        }

        // The log shows the value onResult returned, so any change an override makes is what gets
        // logged.
        return onResult(showFailureToast, block, res).also {
            KLog.logInfo("[http]") { it.toString() }
        }
    }

    /**
     * Builds a Message whose text is looked up by code, and its detail_message stays null.
     */
    private fun Int.toMessage(): Message = Message(this, message = NetworkErrorCodes.messageFor(this))

    private fun parseException(e: Exception): Message {
        KLog.logError("[http]") { e.stackTraceToString() }
        // The connection check comes first. When there is no connection, every exception,
        // HttpException included, becomes protocolError with this fixed text.
        if (!NetworkUtils.isConnected(AppContextHolder.context)) return Message(NetworkErrorCodes.protocolError, "请查看网络连接是否正确")
        return if (e is HttpException) parseHttpException(e)
        else parseGeneralException(e)
    }

    open fun parseHttpException(e: HttpException): Message {
        // For example, status 404 maps to notFound, and any status not listed, such as 502, maps
        // to protocolError.
        return e.code().let {
            when (it) {
                401 -> NetworkErrorCodes.unauthorized
                403 -> NetworkErrorCodes.rejected
                404 -> NetworkErrorCodes.notFound
                408 -> NetworkErrorCodes.serverTimeout
                500 -> NetworkErrorCodes.serverError
                503 -> NetworkErrorCodes.serverUnavailable
                else -> NetworkErrorCodes.protocolError
            }
        }.toMessage()
    }

    private fun parseGeneralException(e: Exception): Message {
        // Connect timeouts, socket timeouts and unknown hosts all share connectTimeout. Any
        // exception type not listed falls through to canceled.
        return when (e) {
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> NetworkErrorCodes.parseError
            is ConnectException -> NetworkErrorCodes.networkError
            is SSLException -> NetworkErrorCodes.certificateError
            is ConnectTimeoutException -> NetworkErrorCodes.connectTimeout
            is SocketTimeoutException -> NetworkErrorCodes.connectTimeout
            is UnknownHostException -> NetworkErrorCodes.connectTimeout
            is CancellationException -> NetworkErrorCodes.emptyMessage
            else -> NetworkErrorCodes.canceled
        }.toMessage()
    }
}
