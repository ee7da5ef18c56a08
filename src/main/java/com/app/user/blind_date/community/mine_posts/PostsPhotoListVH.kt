/*
 * A recycler item that shows one image URL in photoView through Glide. Tapping the image opens
 * PhotoPreviewer over the activity's content view with the whole list, starting at the entry at
 * index.
 */
package com.app.user.blind_date.community.mine_posts

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.basic.BaseViewModel
import com.basic.glide.GlideUtil
import com.basic.view.recycler_view.VHModel
import common.BR
import common.R
import databinding.PostsPhotoListVhBinding
import app.spans.setOnClickBlock
import java.util.ArrayList
import app.gallery.PhotoPreviewer

/**
 * 照片模型
 */
class PostsPhotoListVH(
    baseViewModel: BaseViewModel,
    private val imagesList: ArrayList<String>,
    private val imageUrl: String,
    private val index: Int
) : VHModel(baseViewModel) {


    override fun getLayoutResId(): Int = R.layout.posts_photo_list_vh

    override fun getBindingVariableId(): Int? = BR.vm

    override fun onBindFinished() {
        super.onBindFinished()
        (binding as? PostsPhotoListVhBinding)?.run {
            // The click handler is attached again on every bind.
            photoView.setOnClickBlock {
                clickPicture(this)
            }
            val manager = GlideUtil.requestManager(photoView.context)
            manager.apply {
                // Runs on every bind, so the image reloads each time.
                asDrawable().load(imageUrl)
                    .into(photoView)
            }
        }
    }


    /**
     * index must lie inside imagesList, or getImages()[index] throws; if the view's context is not
     * a FragmentActivity, the tap does nothing.
     */
    private val clickPicture: (View) -> Unit = {
        // 利用View的Context获取到对应的 FragmentActivity
        val activity = it.context as? FragmentActivity
        activity?.let { hostActivity ->
            PhotoPreviewer(hostActivity, hostActivity.findViewById(android.R.id.content), getImages(), getImages()[index])
                .show()
        }
    }

    /**
     * Returns the list given to the constructor, not a copy.
     */
    fun getImages(): ArrayList<String> {
        return imagesList
    }
}
