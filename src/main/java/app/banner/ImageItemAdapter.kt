/*
 * Builds full-size, center-cropped ImageViews and leaves filling each one to the optional bindView
 * callback, which gets the view and its position.
 */
package app.banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.adapter.ItemViewFactory

class ImageItemAdapter(
    private val _itemCount: Int,
    private val bindView:((ImageView, Int) -> Unit)?
) : ItemViewFactory {

    override fun createView(parent: ViewGroup): View {
        return ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            adjustViewBounds = true
        }
    }

    /**
     * Views that are not an ImageView, including null, are skipped, and nothing happens when no
     * callback was given.
     */
    override fun bindView(view: View?, position: Int) {
        if (view is ImageView) {
            bindView?.invoke(view, position)
        }
    }

    /**
     * Reports the item count passed to the constructor as the view type.
     */
    override fun getViewType(): Int {
        return _itemCount
    }
}
