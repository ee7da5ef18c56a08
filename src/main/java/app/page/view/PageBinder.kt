/*
 * Binds the empty-page layout as a list item. It inflates through ListItemBinderHelper, keeps
 * whichever PageEmptyBinding was handed to setBinding, and offers setters that write the name,
 * image and description into that binding. setBinding must run before the setters. Each setter
 * uses a null-safe call, so it does nothing while no binding is held.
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
import basicbinding.PageEmptyBinding
import binder.ItemBinder
import app.spans.DebouncedClickListener
import app.spans.toVisibility
import com.basic.util.KLog

class PageBinder : ItemBinder, ListItemBinder<PageEmptyBinding> {
    /**
     * Stored exactly as passed to setListeners and returned as is by getListeners.
     */
    var items: List<(PageEmptyBinding) -> Unit>? = null

    override fun addListener(listener: (PageEmptyBinding) -> Unit) {
        super<ListItemBinder>.addListener(listener)
    }

    override fun getListeners(): List<(PageEmptyBinding) -> Unit>? {
        return items
    }

    override fun setListeners(items: List<(PageEmptyBinding) -> Unit>?) {
        this.items = items
    }

    private var holder: PageEmptyBinding? = null

    override fun setBinding(binding: PageEmptyBinding?) {
        holder = binding
    }

    /**
     * Returns the binding last passed to setBinding, or null if none has been set yet.
     */
    override fun createBinding(): PageEmptyBinding? = holder

    override fun onViewInflated(view: View) {
        KLog.logDebug("qwm", "onViewCreated")
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return ListItemBinderHelper.inflateItem(this, inflater, parent)
    }

    override fun getLayoutId() = AttrRes.page_empty

    override fun onPrepare(context: Context, attributeSet: AttributeSet?) {

    }

    fun setNameText(name: String?) {
        // A null name shows as empty text.
        holder?.nameView?.text = name ?: ""
    }

    fun setImageRes(id: Int) {
        holder?.imageView?.setImageResource(id)
    }

    fun setDescription(description: String?) {
        holder?.descriptionView?.text = description
        // Visibility follows whether the description is non-empty, mapped to a view state by
        // toVisibility.
        holder?.descriptionView?.visibility = (!description.isNullOrEmpty()).toVisibility()
    }


    fun setClickListener(listener: DebouncedClickListener) {
        holder?.descriptionView?.setOnClickListener(listener)
    }


}
