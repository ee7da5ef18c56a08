package app.listener

import util.vUvVVvuv_2

/**
 * Both versions share type T, so they can be compared directly.
 */
data class IncompatibleVersionErrorData<T>(
    val actualVersion: T,
    val expectedVersion: T,
    val filePath: String,
    val classId: vUvVVvuv_2
)
