/*
 * Type info that also exposes the underlying java.lang.reflect.Type.
 */
package app.util4

import java.lang.reflect.Type

interface TypeParameterRef : reflection.TypeInfo {

    fun getJavaType(): Type
}
