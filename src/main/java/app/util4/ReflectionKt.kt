/*
 * Top-level entry points that forward each call to the shared factory, so whichever factory was
 * chosen at load time handles every request.
 */
package app.util4

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference1

public fun rawClassRef(clazz: Class<*>): reflection.ClassInfo = factory.createPlainClassRef(clazz)

public fun mutablePropertyRef(ref: MutablePropertyReference1): reflection.MutablePropertyInfo = factory.mutablePropertyRef(ref)

public fun functionRef(ref: FunctionReference): reflection.FunctionInfo = factory.functionRef(ref)

public fun propertyRef(ref: PropertyReference1): reflection.PropertyInfo = factory.propertyRef(ref)

public fun renderLambda(lambda: Lambda<*>): String = factory.renderLambda(lambda)

public fun renderFunctionType(function: ArityFunctionRef<*>): String = factory.renderFunctionType(function)

/**
 * One shared zero-length array for callers that need an empty ClassInfo array.
 */
public val emptyTypeArray: Array<reflection.ClassInfo> = emptyArray()

public fun classRef(clazz: Class<*>, packageName: String): reflection.ContainerInfo = factory.createClassRef(clazz, packageName)

/**
 * Unlike rawClassRef, this goes through createClassRef with an empty package name and yields a
 * ContainerInfo.
 */
public fun plainClassRef(clazz: Class<*>): reflection.ContainerInfo = factory.createClassRef(clazz, "")
