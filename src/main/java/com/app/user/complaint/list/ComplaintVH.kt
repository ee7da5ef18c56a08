/*
 * Binds one list row showing a title. Once binding finishes, it writes the title into
 * ComplaintItemBinding, and a tap opens a web-view intent built from that same title.
 */
package com.app.user.complaint.list

import res.Layouts
import app.databinding.ComplaintItemBinding
import app.spans.setOnClickBlock
import com.app.business.user.UserNavModuleService
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ComplaintVH(viewModel: BaseViewModel, private val title: String) : VHModel(viewModel) {
    /**
     * Null means no binding variable is set, so the row fills its views in onBindFinished.
     */
    override fun getBindingVariableId(): Int? {
        return null
    }

    override fun onBindFinished() {
        super.onBindFinished()
        (if (binding is ComplaintItemBinding) binding as ComplaintItemBinding else null)?.apply {
            titleText.text = title
            titleText.setOnClickBlock {
                CoroutineScope(Dispatchers.Main).launch {
                    NavManager.navTo(root.context, UserNavModuleService.getInstance().intentForWebView(root.context, title))
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return Layouts.adapterComplaint
    }
}
