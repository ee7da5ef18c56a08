/*
 * Keeps one ModuleService per implementation class name in a shared, insertion-ordered map, and
 * creates each one by reflection the first time it is asked for. getInstanceByAnnotation reads the
 * ModuleAnnotation on the class, loads the class it names and resolves that through the same
 * cache.
 */
package com.basic

import app.module.ModuleAnnotation
import kotlin.reflect.KClass

interface ModuleService {
    companion object {
        val cache: MutableMap<String, ModuleService> by lazy { LinkedHashMap<String, ModuleService>() }

        fun <T : ModuleService> getInstance(clazz: Class<T>): T {
            val className = clazz.name
            if (cache.containsKey(className)) {
                return cache[className] as T
            }
            // This needs a public no-argument constructor. The instance is cached before it is
            // returned, so later calls for the same class name get this same object.
            return clazz.newInstance().apply { cache.put(className, this) }
        }


        fun <T : ModuleService> getInstanceByAnnotation(clazz: KClass<T>): T {
            val annotationArr = clazz.annotations.filterIsInstance<ModuleAnnotation>()
            if (annotationArr.isEmpty()) {
                // A class without ModuleAnnotation throws here.
                throw RuntimeException("${clazz.simpleName}必须使用@Module注解标识")
            } else {
                val annotation = annotationArr.first()
                return getInstance(Class.forName(annotation.moduleClassName) as Class<T>)
            }
        }
    }
}
