/*
 * Sizes an ImageView's layout to one of three preset boxes, chosen by image orientation, as a
 * Glide bitmap target. The constructor can apply a box early from a size parsed out of the URL or
 * from a known network size, and the network size wins when both exist. Once Glide delivers the
 * bitmap, setResource reports its real size to the callback and applies the box again from it.
 */
package app.image.sizing

import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.Bitmap
import android.widget.ImageView

/**
 * 调整图片大小
 */

class PictureSizeTarget(
        imageView: ImageView,
        urlPhoto: String?,
        val widthPicture: Size,
        val squarePicture: Size,
        val heightPicture: Size,
        networkPictureSize: Size?,
        val callback: ((Size) -> Unit)?
) : ImageViewTarget<Bitmap>(imageView) {

    data class Size(val width: Int, val height: Int)

    init {
        // The photo URL may carry its size as "sizew<width>h<height>"
        urlPhoto?.also {
            // For "sizew300h200", indexH is 8, giving width 300 and height 200, a landscape size.
            Regex("""sizew([0-9]+)h([0-9]+)""").find(urlPhoto)?.value?.also {
                val indexH = it.indexOf("h")
                val width = Integer.parseInt(it.substring("sizew".length, indexH))
                val height = Integer.parseInt(it.substring(indexH+1))
                applySize(Size(width,height))
            }
        }
        networkPictureSize?.also{
            applySize(it)
        }
    }


    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        super.onResourceReady(resource, transition)
    }

    /**
     * Equal width and height pick squarePicture; only the orientation matters, not the pixel
     * counts.
     */
    fun applySize(size: Size) {
        val parentSize = when {
            size.width > size.height -> widthPicture
            size.width < size.height -> heightPicture
            else -> squarePicture
        }


        val layoutParams = view.layoutParams.also { lp ->
            lp.width = parentSize.width
            lp.height = parentSize.height
        }
        view.layoutParams = layoutParams
    }

    override fun setResource(res: Bitmap?) {
        if (res == null) {
            view.setImageBitmap(res)
            return
        }
        val size = Size(res.width, res.height)
        callback?.invoke(size)
        applySize(size)

        view.setImageBitmap(null)
        view.refreshDrawableState()
        view.setImageBitmap(res)
    }
}
