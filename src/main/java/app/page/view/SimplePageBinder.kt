/*
 * Binds the loading-page layout as a list item, with the same shape as the empty-page binder but
 * no content setters. It inflates through ListItemBinderHelper using AttrRes.page_loading and
 * stores the listener list and the PageLoadingBinding it is handed. createBinding returns that
 * stored binding, so it yields null until setBinding has run.
 */
package app.page.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.AttrRes
import app.moments.view.ListItemBinder
import app.moments.view.ListItemBinderHelper
import basicbinding.PageLoadingBinding
import binder.ItemBinder

class SimplePageBinder : ItemBinder, ListItemBinder<PageLoadingBinding> {
    var items: List<(PageLoadingBinding) -> Unit>? = null

    override fun addListener(listener: (PageLoadingBinding) -> Unit) {
        super<ListItemBinder>.addListener(listener)
    }

    override fun getListeners(): List<(PageLoadingBinding) -> Unit>? {
        return items
    }

    override fun setListeners(items: List<(PageLoadingBinding) -> Unit>?) {
        this.items = items
    }

    private var holder: PageLoadingBinding? = null

    override fun setBinding(binding: PageLoadingBinding?) {
        holder = binding
    }

    /**
     * Hands back the stored binding; nothing is created here.
     */
    override fun createBinding(): PageLoadingBinding? = holder

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return ListItemBinderHelper.inflateItem(this, inflater, parent)
    }

    override fun onViewInflated(view: View) {}

    override fun getLayoutId() = AttrRes.page_loading

    override fun onPrepare(context: Context, attributeSet: AttributeSet?) {
    }
}
