/*
 * Callbacks for an item being cancelled or having its check changed.
 */
package app.settings.item

interface ItemActionListener {
    fun onCancel()
    fun onChecked(check: Boolean)
}
