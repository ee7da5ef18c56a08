/*
 * Listener contract with start and stop notifications that implementers receive.
 */
package player

interface PlayerListener {
    fun onStart()
    fun onStop()
}
