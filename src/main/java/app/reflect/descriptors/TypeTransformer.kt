/*
 * Declares a hook that can replace the type computed for a class id; the identity variant returns
 * every type unchanged.
 */
package app.reflect.descriptors

import app.common.wrapper.KotlinType
import util.ClassId

interface TypeTransformer {

    fun transform(classId: ClassId, computedType: KotlinType): KotlinType

    /** Returns [computedType] unchanged. */
    object IdentityTypeTransformer : TypeTransformer {
        override fun transform(classId: ClassId, computedType: KotlinType): KotlinType = computedType
    }
}
