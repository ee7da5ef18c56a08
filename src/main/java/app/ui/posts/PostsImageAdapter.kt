/*
 * Shows the chosen photos in a RecyclerView, capped at maxCount, with an extra add tile while
 * there is still room. getItemCount and onBindViewHolder both compare the photo count with
 * maxCount. Below the cap, the last position is the add tile; at the cap, every position is a
 * photo. Taps go to the optional PostsImageListener: delete taps pass the bound position, and
 * add-tile taps pass nothing. setPhotos replaces the whole list and rebinds every item.
 */
package app.ui.posts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.GlideImageEngine
import app.basic.event.LayoutIds
import app.basic.event.ResourceIds
import app.basic.event.ViewResIds
import com.app.user.CommunityEvvaNixBean
import com.basic.view.SuperImageView

class PostsImageAdapter(
    private val context: Context,
    photos: ArrayList<CommunityEvvaNixBean.Photo>?,
    private val maxCount: Int,
    private val listener: PostsImageListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null input becomes an empty list, so an adapter built with null shows only the add tile when
     * maxCount is above zero.
     */
    private var photos: ArrayList<CommunityEvvaNixBean.Photo> = photos ?: ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.ITEM_POSTS_IMAGE, parent, false)
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        // With maxCount 9, three photos give 4 items, the fourth being the add tile. Nine photos
        // give 9 items and no add tile.
        return if (photos.size < maxCount) {
            photos.size + 1 // 多一个位置用于显示添加按钮
        } else {
            maxCount
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageHolder = holder as ImageViewHolder
        // Set on every bind because holders are recycled between photo and add-tile positions.
        imageHolder.imageView.scaleType = ImageView.ScaleType.CENTER

        // This branch binds photos the same way as the final else branch.
        if (photos.size == maxCount) {
            // 已达到最大数量，显示图片并显示删除按钮
            imageHolder.frameLayout.isClickable = false
            imageHolder.deleteButton.isClickable = true
            imageHolder.deleteButton.visibility = View.VISIBLE
            photos[position].url?.let {
                GlideImageEngine.getInstance().loadImageWithPlaceholder(
                    context, it, imageHolder.imageView, ViewResIds.LAYOUT_ROW
                )
            }
            imageHolder.deleteButton.setOnClickListener {
                // The position is captured at bind time and reported through onImageClick, which
                // is tied to the delete button rather than the whole tile.
                listener?.onImageClick(position)
            }
        } else if (position == photos.size) {
            // 显示添加按钮
            imageHolder.frameLayout.isClickable = true
            imageHolder.deleteButton.visibility = View.GONE
            imageHolder.imageView.setImageResource(ViewResIds.LAYOUT_COLUMN)
            imageHolder.frameLayout.setOnClickListener {
                listener?.onAddClick()
            }
        } else {
            // 显示图片
            imageHolder.frameLayout.isClickable = false
            imageHolder.deleteButton.isClickable = true
            imageHolder.deleteButton.visibility = View.VISIBLE
            photos[position].url?.let {
                GlideImageEngine.getInstance().loadImageWithPlaceholder(
                    context, it, imageHolder.imageView, ViewResIds.LAYOUT_ROW
                )
            }
            imageHolder.deleteButton.setOnClickListener {
                listener?.onImageClick(position)
            }
        }
    }

    fun setPhotos(photos: ArrayList<CommunityEvvaNixBean.Photo>?) {
        // Null clears the list. A full rebind is used because both the item count and the add
        // tile's position can change.
        this.photos = photos ?: ArrayList()
        notifyDataSetChanged()
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws instead of returning null if the id is missing from the inflated
         * layout.
         */
        val frameLayout: FrameLayout = itemView.requireViewById(ResourceIds.itemPostsImageFl)
        val imageView: SuperImageView = itemView.requireViewById(ResourceIds.itemPostsImageIv)
        val deleteButton: ImageView = itemView.requireViewById(ResourceIds.itemPostsImageIvDelete)
    }

    /**
     * The adapter holds this nullable, so with no listener, taps do nothing.
     */
    interface PostsImageListener {
        fun onImageClick(position: Int)
        fun onAddClick()
    }
}
