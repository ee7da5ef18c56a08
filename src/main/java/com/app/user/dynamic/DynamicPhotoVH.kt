package com.app.user.dynamic

import adapter.ModelAdapter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.databinding.BaseDynamicPhotoBinding
import app.extensions.loadImage
import com.app.user.dynamic.ui.list.DynamicBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

/**
 * One photo of a moment, in the photo grid of a moment row or of the moment detail.
 */
class DynamicPhotoVH(baseViewModel: BaseViewModel, val url: String?) : VHModel(baseViewModel) {

    override fun getLayoutResId(): Int = LayoutIds.USER_DYNAMIC_PHOTO_VH

    override fun getBindingVariableId(): Int? = EventCodes.eventLoad

    override fun onBindFinished() {
        super.onBindFinished()
        (binding as? BaseDynamicPhotoBinding)?.photoImage?.loadImage(
            url, null, null, null, null, null, null, null, null, null, null
        )
    }

    object helper {
        /** One photo row per image of the moment, in order. */
        fun createAdapter(
            baseViewModel: BaseViewModel,
            images: List<DynamicBean.DynamicImage>?
        ): ModelAdapter<VHModel> =
            ModelAdapter<VHModel>(images.orEmpty().map { DynamicPhotoVH(baseViewModel, it.url) })

        /** Shows the photos in a grid of spanCount columns; with no photos the grid is hidden. */
        fun setupRecyclerView(
            recyclerView: RecyclerView,
            adapter: ModelAdapter<VHModel>,
            images: List<DynamicBean.DynamicImage>?,
            spanCount: Int = 3
        ) {
            recyclerView.visibility = if (images.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
            }
            if (recyclerView.adapter !== adapter) {
                recyclerView.adapter = adapter
            }
        }
    }
}
