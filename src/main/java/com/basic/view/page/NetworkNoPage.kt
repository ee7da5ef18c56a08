package com.basic.view.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.AttrRes
import model.NetworkNoData
import page.PageContent
import toast.openNetworkActivity2
import app.moments.view.ListItemBinder
import app.spans.setOnClickBlock

class NetworkNoPage : PageContent, ListItemBinder<NetworkNoData> {

    private var data: NetworkNoData? = null
    override fun setData(newData: NetworkNoData?) {
        data = newData
    }
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return createView(inflater, parent)
    }

    override fun getLayoutId(): Int = AttrRes.pageNetworkNo

    override var listeners: List<(NetworkNoData) -> Unit>? = null

    override fun createBinding(): NetworkNoData? = data

    override fun onViewInflated(view: View) {
        // With no data set before inflation, the action view gets no click handler.
        createBinding()?.apply {
            actionView.setOnClickBlock {
                // The clicked view's context is used, so no listener or other context is needed.
                openNetworkActivity2(it.context)
            }
        }
    }

    override fun onPrepare(context: Context, attributeSet: AttributeSet?) {}

}
