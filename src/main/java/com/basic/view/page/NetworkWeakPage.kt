package com.basic.view.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.AttrRes
import model.CoroutineScope
import page.PageContent
import app.moments.view.ListItemBinder
import app.spans.setOnClickBlock

class NetworkWeakPage : PageContent, ListItemBinder<CoroutineScope> {

    private var data: CoroutineScope? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View = createView(inflater, parent)

    override fun setData(newData: CoroutineScope?) {
        data = newData
    }

    override fun getLayoutId(): Int = AttrRes.pageNetworkWeak

    override var listeners: List<(CoroutineScope) -> Unit>? = null
    /**
     * Read when the action view is clicked; if it is still null then, the click does nothing.
     */
    var listener: PageStatusLayout.ReloadListener? = null

    override fun createBinding(): CoroutineScope? = data

    override fun onViewInflated(view: View) {
        // The binding comes from setData and must be set before inflation, or no click handler is
        // attached.
        createBinding()?.apply {
            actionView.setOnClickBlock {
                listener?.onReload(it)
            }
        }
    }

    override fun onPrepare(context: Context, attributeSet: AttributeSet?) {}

}
