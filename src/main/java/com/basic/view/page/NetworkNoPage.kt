/*
 * Supplies the no-network page view and turns a click on its action view into a call to
 * openNetworkActivity2. The binding kept by setBinding is returned by createBinding, so
 * onViewInflated can reach actionView. Unlike the error and weak-network pages, it has no reload
 * listener.
 */
package com.basic.view.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.AttrRes
import basicbinding.PageNetworkNoBinding
import app.moments.view.ListItemBinderHelper
import binder.ItemBinder
import toast.openNetworkActivity2
import app.moments.view.ListItemBinder
import app.spans.setOnClickBlock

class NetworkNoPage : ItemBinder, ListItemBinder<PageNetworkNoBinding> {

    private var data: PageNetworkNoBinding? = null
    override fun setBinding(binding: PageNetworkNoBinding?) {
        data = binding
    }
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return ListItemBinderHelper.inflateItem(this, inflater, parent)
    }

    override fun getLayoutId(): Int = AttrRes.pageNetworkNo

    /**
     * Only stored and returned here, and no click handler in this class runs these.
     */
    private var listeners: List<(PageNetworkNoBinding) -> Unit>? = null

    override fun getListeners(): List<(PageNetworkNoBinding) -> Unit>? = listeners

    override fun setListeners(listeners: List<(PageNetworkNoBinding) -> Unit>?) {
        this.listeners = listeners
    }

    /**
     * Returns the stored binding rather than building one, so it is null before setBinding.
     */
    override fun createBinding(): PageNetworkNoBinding? = data

    override fun onViewInflated(view: View) {
        // inflateItem sets the binding just before this runs.
        createBinding()?.apply {
            actionView.setOnClickBlock {
                openNetworkActivity2(context)
            }
        }
    }

    override fun onPrepare(context: Context, attributeSet: AttributeSet?) {}

}
