/*
 * Logs every HTTP exchange as a numbered request entry and a matching response entry, with method,
 * URL, headers, body text and elapsed time. intercept snapshots what it needs, moves formatting
 * and KLog calls onto IO coroutines, and returns the response without waiting for them. The
 * response body is buffered fully in memory and read through a clone, so the caller still receives
 * the whole body. The isProbablyUtf8 check decides whether a body is printed as text or summarised
 * by its length.
 */
package com.basic.network.http.interceptor

import com.basic.util.KLog
import app.spans.formatJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class LogInterceptor :Interceptor {
    /**
     * Log work runs on this scope so intercept never waits on formatting.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        // Shared by all instances; each request takes the next number, which tags both its Req and
        // Res lines so they can be paired.
        private val requestCounter = AtomicLong(0)

    }
    private val utf8Charset = Charset.forName("UTF-8")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestToSend: Request = request.newBuilder().build()
        val reqUrl = request.url.toString()
        val countNo = requestCounter.incrementAndGet()

        val requestBody: RequestBody? = request.body


        // Runs concurrently with the network call, so the Req line may be logged after other
        // lines.
        scope.launch {
            var chargerReq = ""
            val headerSbReq = StringBuilder("")
            for (pair in request.headers) {
                headerSbReq.append("${pair.first}: ${pair.second}\n")
            }
            if (requestBody != null) {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                var charset = utf8Charset
                val contentType: MediaType? = requestBody.contentType()
                if (contentType != null) {
                    // The charset comes from Content-Type and falls back to UTF-8 when none is
                    // named.
                    charset = contentType.charset(utf8Charset)
                }
                if (buffer.isProbablyUtf8) {
                    chargerReq = buffer.readString(charset!!)
                } else {
                    // A non-text body shows only its declared length, which OkHttp reports as -1
                    // when unknown.
                    chargerReq = "(binary " + requestBody.contentLength() + "-byte body)"
                }
            }
            val maxSize = 1024
            // Only bodies of 1024 characters or fewer are pretty-printed; a 2000-character JSON
            // body is logged raw.
            if (chargerReq.length <= maxSize) {
                chargerReq = chargerReq.formatJson()
            }
            KLog.logInfo("$countNo[Http]Req", "${request.method} $reqUrl\n$headerSbReq\n$chargerReq")
        }

        // Elapsed time is read inside the response coroutine, so it also covers body buffering and
        // dispatch delay.
        val temp = System.nanoTime()

        val response = chain.proceed(requestToSend)

        val responseBody = response.body
        val contentLength = responseBody?.contentLength() ?: 0L
        var chargerRes = ""
        if (responseBody != null) {
            val source: BufferedSource = responseBody.source()
            // Buffer the entire body.
            source.request(Long.MAX_VALUE)
            val buffer: Buffer = source.buffer
            var charset = utf8Charset
            val contentType = responseBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(utf8Charset)
            }
            if (!buffer.isProbablyUtf8) {
                // Body is not text.
                chargerRes = "(binary " + contentLength + "-byte body)"
            } else {
                // A declared length of 0 leaves the text empty; an unknown length (-1) still reads
                // the buffer.
                if (contentLength != 0L) {
                    // Reading a clone leaves the original buffer unconsumed for the caller.
                    chargerRes = buffer.clone().readString(charset!!)
                }
            }
        }

        scope.launch {
            val tookTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - temp)

            val maxSize = 1024
            if (chargerRes.length <= maxSize) {
                chargerRes = chargerRes.formatJson()
            }
            val headerSbRes = StringBuilder("")
            for (pair in response.headers) {
                headerSbRes.append("${pair.first}: ${pair.second}\n")
            }
            KLog.logInfo("$countNo[Http]Res", "${tookTime}ms ${response.code} ${response.message} $reqUrl\n${headerSbRes}\n$chargerRes")
        }

        return response
    }

    /**
     * Decodes at most 16 code points from the first 64 bytes. It reports false if any code point
     * is a control character other than whitespace, so a NUL byte fails while tab and newline
     * pass. An EOFException while decoding also yields false.
     */
    internal val Buffer.isProbablyUtf8: Boolean
        get() {
            try {
                val prefix = Buffer()
                // Copies min(size, 64) bytes; for a 10-byte buffer, all 10 are checked.
                val byteCount = if (size < 64L) size else 64L
                copyTo(prefix, 0, byteCount)
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false // Truncated UTF-8 sequence.
            }

        }
}
