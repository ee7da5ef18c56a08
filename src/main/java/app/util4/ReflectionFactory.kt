/*
 * Supplies reflection helpers through one shared factory, picked once at load time. It tries to
 * instantiate FullReflectionFactory and falls back to this base class if that fails. The base
 * renders function types from their generic interface and passes property and function references
 * through unchanged.
 */
package app.util4

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference1
import reflectionimpl.FullReflectionFactory

val factory: ReflectionFactory = try {
  // Any of the four caught exceptions yields the plain base factory instead.
  FullReflectionFactory::class.java.newInstance() as ReflectionFactory
} catch (e: ClassCastException) {
  ReflectionFactory()
} catch (e: ClassNotFoundException) {
  ReflectionFactory()
} catch (e: InstantiationException) {
  ReflectionFactory()
} catch (e: IllegalAccessException) {
  ReflectionFactory()
}

open class ReflectionFactory {

  open fun renderLambda(lambda: Lambda<*>): String {
    return renderGenericType(lambda)
  }

  open fun renderFunctionType(function: ArityFunctionRef<*>): String {
    return renderGenericType(function)
  }

  private fun renderGenericType(function: Any): String {
    val functionClass = function::class.java
    // Takes the first declared generic interface, so the class must implement at least one.
    val type = functionClass.genericInterfaces[0]
    val s = type.toString()
    val prefix = "kotlin.jvm.functions."
    return if (s.startsWith(prefix)) {
      // 去掉包名前缀
      s.substring(21)
    } else {
      s
    }
  }

  open fun createClassRef(clazz: Class<*>, packageName: String): reflection.ContainerInfo {
    return SimpleContainerInfo(clazz, packageName)
  }

  open fun createPlainClassRef(clazz: Class<*>): reflection.ClassInfo {
    return SimpleClassInfo(clazz)
  }

  open fun mutablePropertyRef(ref: MutablePropertyReference1): reflection.MutablePropertyInfo {
    return ref
  }

  open fun propertyRef(ref: PropertyReference1): reflection.PropertyInfo {
    return ref
  }

  open fun functionRef(ref: FunctionReference): reflection.FunctionInfo {
    return ref
  }

}
