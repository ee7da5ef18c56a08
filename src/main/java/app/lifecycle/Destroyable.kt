/*
 * Single-method contract for objects notified when they are destroyed.
 */
package app.lifecycle

interface Destroyable {
    fun onDestroy()
}
