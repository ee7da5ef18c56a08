/*
 * Pairs an actual and expected version with a file path and class id.
 */
package app.listener

import kotlin.reflect.jvm.internal.impl.name.ClassId

data class IncompatibleVersionErrorData<T>(
    val actualVersion: T,
    val expectedVersion: T,
    val filePath: String,
    val classId: ClassId
)
