/*
 * Checks NetworkResultHandler.request, which runs a suspending block and returns a NetworkResult.
 * A result the block returns comes back as is, success or failure, while an exception the block
 * throws becomes a result whose code is one of the NetworkErrorCodes. codeOf wraps the handler in
 * runBlocking so each mapping is checked in one line.
 */
package com.basic.network

import android.app.Application
import app.basic.toast.AppContextHolder
import app.network.NetworkErrorCodes
import com.google.gson.JsonParseException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/** The rules every request rests on: success passes through, failures become error codes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkResultHandlerTest {
    private val handler = NetworkResultHandler()

    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
    }

    private fun codeOf(e: Exception) = runBlocking { handler.request<Any> { throw e }.code }

    /**
     * Builds the HttpException Retrofit throws for an error status with an empty body; only the
     * status varies between checks.
     */
    private fun http(status: Int) = HttpException(Response.error<Any>(status, "".toResponseBody()))

    @Test
    fun successAndServerCodesPassThrough() = runBlocking {
        // Code 0 with data is a success, and its size of 1 comes from the one-item list.
        val ok = handler.request { NetworkResult(0, data = listOf("a")) }
        assertTrue(ok.isSuccess)
        assertEquals(1, ok.size)
        // A non-zero server code is a failure that keeps the server's message.
        val refused = handler.request<Any> { NetworkResult(-22, message = "token已过期") }
        assertTrue(refused.isFailure)
        assertEquals("token已过期", refused.message)
    }

    @Test
    fun exceptionsBecomeErrorCodes() {
        // 401, 500 and 502 each map to their own code, so the status decides the code, not only
        // the fact of an HTTP error.
        assertEquals(NetworkErrorCodes.UNAUTHORIZED, codeOf(http(401)))
        assertEquals(NetworkErrorCodes.SERVER_ERROR, codeOf(http(500)))
        assertEquals(NetworkErrorCodes.PROTOCOL_ERROR, codeOf(http(502)))
        assertEquals(NetworkErrorCodes.NETWORK_ERROR, codeOf(ConnectException()))
        assertEquals(NetworkErrorCodes.CONNECT_TIMEOUT, codeOf(SocketTimeoutException()))
        assertEquals(NetworkErrorCodes.PARSE_ERROR, codeOf(JsonParseException("x")))
        assertEquals(NetworkErrorCodes.EMPTY_MESSAGE, codeOf(CancellationException()))
        assertEquals(NetworkErrorCodes.CANCELED, codeOf(IllegalStateException()))
    }
}
