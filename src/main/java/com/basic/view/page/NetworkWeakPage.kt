/*
 * Supplies the weak-network page view and forwards a click on its action view, with the page's
 * binding, to a reload callback. setBinding stores the binding, createBinding returns it, and
 * onViewInflated uses it to reach actionView. If no binding is stored, no click handler is
 * attached.
 */
package com.basic.view.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.AttrRes
import basicbinding.PageNetworkWeakBinding
import app.moments.view.ListItemBinderHelper
import binder.ItemBinder
import app.moments.view.ListItemBinder
import app.spans.setOnClickBlock

class NetworkWeakPage : ItemBinder, ListItemBinder<PageNetworkWeakBinding> {

    private var data: PageNetworkWeakBinding? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View = ListItemBinderHelper.inflateItem(this, inflater, parent)

    override fun setBinding(binding: PageNetworkWeakBinding?) {
        data = binding
    }

    override fun getLayoutId(): Int = AttrRes.pageNetworkWeak

    private var listeners: List<(PageNetworkWeakBinding) -> Unit>? = null

    override fun getListeners(): List<(PageNetworkWeakBinding) -> Unit>? = listeners

    override fun setListeners(listeners: List<(PageNetworkWeakBinding) -> Unit>?) {
        this.listeners = listeners
    }
    /**
     * Looked up on each click, so a listener set after inflation is still used; while it is null,
     * clicks do nothing.
     */
    var listener: PageStatusLayout.ReloadListener? = null

    /**
     * Null until setBinding runs.
     */
    override fun createBinding(): PageNetworkWeakBinding? = data

    override fun onViewInflated(view: View) {
        // inflateItem sets the binding just before this runs.
        createBinding()?.apply {
            actionView.setOnClickBlock {
                this@NetworkWeakPage.listener?.onReload(this)
            }
        }
    }

    override fun onPrepare(context: Context, attributeSet: AttributeSet?) {}

}
