/*
 * A grid cell that loads the image at imageUrl through GlideUtil and has a delete button. A click
 * on the button only calls the supplied callback, so removing the image is left to the caller.
 */
package com.app.user.complaint.detail

import com.app.user.R
import com.app.user.databinding.UserAdapterComplaintShowImageBinding
import com.basic.BaseViewModel
import com.basic.glide.GlideUtil
import com.basic.view.recycler_view.VHModel
import app.spans.setOnClickBlock

class ShowImageVH(viewModel: BaseViewModel, private val imageUrl:String, private val deleteListener: () -> Unit): VHModel(viewModel) {
    override fun getLayoutResId(): Int = R.layout.user_adapter_complaint_show_image
    override fun getBindingVariableId(): Int? = null

    override fun onBindFinished() {
        super.onBindFinished()
        val binding2 = binding as? UserAdapterComplaintShowImageBinding
        // For any other binding type, nothing is loaded and no delete handler is set.
        if (binding2 != null) {
            GlideUtil.loadImage(
                binding2.image,
                imageUrl,
                viewCorner = 8
            )
            binding2.delete.setOnClickBlock {
                deleteListener.invoke()
            }
        }
    }
}
