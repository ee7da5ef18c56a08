/*
 * A grid cell with one add button; a click only calls the supplied callback, so picking the photo
 * is left to whoever builds the cell.
 */
package com.app.user.complaint.detail

import com.app.user.R
import com.app.user.databinding.UserAdapterComplaintAddImageBinding
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import app.spans.setOnClickBlock

class AddImageVH(viewModel: BaseViewModel, private val pickPhotoListener: () -> Unit): VHModel(viewModel){
    override fun getLayoutResId(): Int = R.layout.user_adapter_complaint_add_image
    override fun getBindingVariableId(): Int? = null

    override fun onBindFinished() {
        super.onBindFinished()
        // The as? cast gives null for any other binding type, and then no click handler is set.
        val binding2 = binding as? UserAdapterComplaintAddImageBinding
        binding2?.addImage?.setOnClickBlock {
            pickPhotoListener.invoke()
        }
    }
}
