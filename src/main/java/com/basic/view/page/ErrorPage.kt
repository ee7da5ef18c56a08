/*
 * Supplies the error page view and wires its action view to a reload callback. The binding kept by
 * setBinding is what createBinding returns, so onViewInflated can reach actionView, and a click
 * passes that binding to listener.
 */
package com.basic.view.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.AttrRes
import basicbinding.PageErrorBinding
import app.moments.view.ListItemBinderHelper
import binder.ItemBinder
import app.moments.view.ListItemBinder
import app.spans.setOnClickBlock

class ErrorPage : ItemBinder, ListItemBinder<PageErrorBinding> {

    private var data: PageErrorBinding? = null
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return ListItemBinderHelper.inflateItem(this, inflater, parent)
    }

    override fun setBinding(binding: PageErrorBinding?) {
        data = binding
    }

    override fun getLayoutId(): Int = AttrRes.pageError
    /**
     * Read at click time, so it may be set after inflation; while it is null, clicks do nothing.
     */
    var listener: PageStatusLayout.ReloadListener? = null

    private var listeners: List<(PageErrorBinding) -> Unit>? = null

    /**
     * The stored list is only handed back here, and nothing in this class calls it.
     */
    override fun getListeners(): List<(PageErrorBinding) -> Unit>? = listeners

    override fun setListeners(listeners: List<(PageErrorBinding) -> Unit>?) {
        this.listeners = listeners
    }

    /**
     * Returns the stored binding rather than building one, so it is null before setBinding.
     */
    override fun createBinding(): PageErrorBinding? = data

    override fun onViewInflated(view: View) {
        // inflateItem sets the binding just before this runs.
        createBinding()?.apply {
            actionView.setOnClickBlock {
                this@ErrorPage.listener?.onReload(this)
            }
        }
    }

    override fun onPrepare(context: Context, attributeSet: AttributeSet?) {}

}
