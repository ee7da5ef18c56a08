/*
 * Click listener whose single-click handler runs an optional callback and ignores clicks when it
 * is null.
 */
package app.itemmodel

import android.view.View
import app.spans.DebouncedClickListener

class ActionClickListener(
    private val clickItem: (() -> Unit)?
): DebouncedClickListener {
    override fun onSingleClick(view: View) {
        clickItem?.invoke()
    }
}
