/*
 * Contract for creating, binding and typing item views for a list container.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup

interface ItemViewFactory {
    fun createView(parent: ViewGroup): View?
    fun bindView(view: View?, position: Int)
    fun getViewType(): Int
}
