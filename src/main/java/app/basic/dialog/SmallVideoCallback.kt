/*
 * Reports the floating video window's lifecycle to its owner: when it is dismissed and whether its
 * creation succeeded.
 */
package app.basic.dialog

interface SmallVideoCallback {
    fun dismiss()
    fun onResult(result:Boolean)
}
