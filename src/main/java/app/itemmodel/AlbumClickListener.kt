/*
 * Single-click listener that passes its album item to an optional callback and ignores clicks when
 * the callback is null.
 */
package app.itemmodel

import android.view.View
import app.spans.DebouncedClickListener

class AlbumClickListener(private val clickItem: ((AlbumItemModel) -> Unit)?, private val item: AlbumItemModel) :
    DebouncedClickListener {
    override fun onSingleClick(view: View) {
        clickItem?.invoke(item)
    }
}
