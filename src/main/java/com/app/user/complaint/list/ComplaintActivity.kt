/*
 * Shows a list screen whose rows arrive from ComplaintViewModel as ModelListUpdate UI events and
 * go into a ModelAdapter attached to the recycler. onCreate wires the lifecycle owner and adapter
 * before asking the view model for its types, then sets a styled, clickable link span on the alert
 * text.
 */
package com.app.user.complaint.list

import adapter.ModelAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.fragment.BaseActivity
import app.base2.ListItem
import app.base2.ModelListUpdate
import res.BindingIds
import res.Colors
import res.Layouts
import app.util.ResourceUtils
import app.databinding.ComplaintBaseBinding
import app.spans.TextLink
import app.spans.TextSpanStyle
import app.spans.toSpannable
import com.component.meiqia.MeiQiaManager
import com.app.user.complaint.ComplaintViewModel
import com.basic.view.recycler_view.VHModel

class ComplaintActivity : BaseActivity<ComplaintBaseBinding>() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ComplaintActivity::class.java)
        }
    }

    /**
     * Lazy, so the view model is created and bound to the layout's viewModel variable on first
     * access, which is the onShowTypes call in onCreate.
     */
    val viewModel: ComplaintViewModel by lazy {
        bindViewModel(this@ComplaintActivity, BindingIds.viewModel, ComplaintViewModel::class.java)
    }

    /**
     * The adapter lives as long as the activity; its rows change only through handleUiEvent.
     */
    val adapter = ModelAdapter<VHModel>()

    /**
     * The base handling runs first; only ModelListUpdate events touch the adapter.
     */
    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        if (uiEvent is ModelListUpdate) {
            // A refresh replaces the list, otherwise the models are appended
            if (uiEvent.isRefresh)
                adapter.replaceAll(uiEvent.models)
            else
                adapter.appendAll(uiEvent.models)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setLifecycleOwner(this)
        binding.listRecycler.setAdapter(adapter)
        // Comes after setAdapter, so any rows the view model emits reach an adapter already
        // attached to listRecycler.
        viewModel.onShowTypes()
        binding.alertTv.setText(
            "充值遇到问题？联系客服咨询【在线客服】".toSpannable(
                TextSpanStyle("在线客服",
                    fontColor = ResourceUtils.getColor(this, Colors.linkColor),
                    link = object : TextLink {
                        override fun onClick(view: View) {
                            MeiQiaManager.getInstance().startConversation(this@ComplaintActivity)
                        }

                        override val textView: TextView
                            get() = binding.alertTv
                    }
            ))
        )
    }


    override fun getLayoutId(): Int = Layouts.activityComplaint
}
