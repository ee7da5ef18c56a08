/*
 * Single-method callback told whether something is now selected; a lambda can implement it.
 */
package app.ui.adapter

fun interface SelectionListener {
    fun onSelectionChanged(selected: Boolean)
}
