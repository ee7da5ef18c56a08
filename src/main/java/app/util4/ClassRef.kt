/*
 * Container info that also exposes its backing Java Class object.
 */
package app.util4

interface ClassRef : reflection.ContainerInfo {

    val javaClass: Class<*>
}
