/*
 * Callback that receives the new Boolean value when a checked state changes.
 */
package app.ui.callback

interface CheckedChangeListener {

    fun onCheckedChanged(condition: Boolean)

}
