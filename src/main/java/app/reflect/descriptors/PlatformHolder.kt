/*
 * Holds the fully qualified annotation name that AnnotationFilter looks for.
 */
package app.reflect.descriptors

import util.FqName

val platformDependent = FqName("kotlin.internal.PlatformDependent")
