package result

/**
 * What a failed local video capture leaves behind before the call retries it. The capture here
 * keeps no result between attempts (a retry makes a new surface and restarts the camera), so
 * there is nothing to clear.
 */
object ResultUtils {
    fun reset() {}
}
