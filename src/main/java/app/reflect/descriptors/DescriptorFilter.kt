/*
 * Declares a yes/no test on a pair of class and function descriptors. One variant keeps every
 * function, and the other drops functions that carry the platformDependent annotation.
 */
package app.reflect.descriptors

import descriptor.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.vUvVVvuv_2

interface DescriptorFilter {

    fun matches(classDescriptor: ClassDescriptor, functionDescriptor: vUvVVvuv_2): Boolean

    /**
     * Accepts every function.
     */
    object AcceptAllFilter : DescriptorFilter {
        override fun matches(classDescriptor: ClassDescriptor, functionDescriptor: vUvVVvuv_2): Boolean {
            return true
        }
    }

    /**
     * Accepts any function that is not annotated with `@kotlin.internal.PlatformDependent`.
     */
    object AnnotationFilter : DescriptorFilter {
        override fun matches(classDescriptor: ClassDescriptor, functionDescriptor: vUvVVvuv_2): Boolean {
            // The class argument is not used here; only the function's own annotations decide the
            // result.
            return !functionDescriptor.annotations.hasAnnotation(platformDependent)
        }
    }
}
