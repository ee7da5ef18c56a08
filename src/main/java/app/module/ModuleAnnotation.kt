/*
 * Marks a class, readable at runtime through reflection, with a module class name.
 */
package app.module

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ModuleAnnotation(
    val moduleClassName: String
)
