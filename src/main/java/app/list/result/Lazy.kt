/*
 * Read-only holder exposing one value of covariant type T.
 */
package app.list.result

interface Lazy<out T> {

    val value: T

}
