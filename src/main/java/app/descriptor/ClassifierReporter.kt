/*
 * Produces an optional message for a function descriptor: null when the implementer's shouldSkip
 * returns true, otherwise the implementer's fallback message.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

interface ClassifierReporter {
    fun getMessage(functionDescriptor: FunctionDescriptor): String? =
        if (shouldSkip(functionDescriptor))
            null
        else
            getFallbackMessage()

    fun shouldSkip(functionDescriptor: FunctionDescriptor): Boolean

    fun getFallbackMessage(): String
}
