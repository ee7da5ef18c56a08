package app.io

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.EOFException
import java.io.IOException

/**
 * This class is used to wrap a Sink and swallow exceptions thrown by it.
 *
 * @param delegate The wrapped sink.
 * @param onException The callback to invoke when an exception is thrown.
 */
open class ExceptionSafeSink(
    delegate: Sink, private val onException: (IOException) -> Unit
) : ForwardingSink(delegate) {
    /**
     * This never resets. After the first IOException every later call is a no-op, so onException
     * runs at most once.
     */
    var hasErrored = false
        private set

    override fun close() {
        if (hasErrored) return  // Swallow further exceptions.
        try {
            super.close()
        } catch (e: IOException) {
            hasErrored = true
            onException.invoke(e)
        }
    }

    override fun flush() {
        if (hasErrored) return  // Swallow further exceptions.
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrored = true
            onException.invoke(e)
        }
    }

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrored) {
            // The bytes are still consumed from source, so the caller's buffer drains as if they
            // were written.
            source.skip(byteCount)
            return  // Swallow further exceptions.
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrored = true
            onException.invoke(e)
        }
    }
}
