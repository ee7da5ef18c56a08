package com.basic.view.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.AttrRes
import model.ToastUtils2
import page.PageContent
import app.moments.view.ListItemBinder
import app.spans.setOnClickBlock

class ErrorPage : PageContent, ListItemBinder<ToastUtils2> {

    private var data: ToastUtils2? = null
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return createView(inflater, parent)
    }

    override fun setData(newData: ToastUtils2?) {
        data = newData
    }

    override fun getLayoutId(): Int = AttrRes.pageError
    /**
     * Read when the action view is clicked, so it can be set after the view is inflated.
     */
    var listener: PageStatusLayout.ReloadListener? = null

    override var listeners: List<(ToastUtils2) -> Unit>? = null

    override fun createBinding(): ToastUtils2? = data

    override fun onViewInflated(view: View) {
        // The binding comes from setData. If no data was set before inflation, no click handler is
        // attached.
        createBinding()?.apply {
            actionView.setOnClickBlock {
                listener?.onReload(it)
            }
        }
    }

    override fun onPrepare(context: Context, attributeSet: AttributeSet?) {}

}
