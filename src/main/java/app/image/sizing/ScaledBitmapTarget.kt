/*
 * Resizes an ImageView to keep a loaded bitmap's aspect ratio, then shows a bitmap scaled to that
 * size. onResourceReady sets the layout params first and then calls the Glide super method, which
 * passes the bitmap on to setResource, so the new size is in place when setResource reads it. A
 * null scaleFixedWidth turns all resizing off.
 */
package app.image.sizing

import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.Bitmap
import android.widget.ImageView
import app.basic.toast.AppContextHolder
import app.basic.toast.ScreenSize

/**
 * 将 bitmap 按比例调整宽高
 *
 */
class ScaledBitmapTarget(imageView: ImageView,
                         val scaleFixedWidth: Boolean?,
                         val referScreen: Boolean?
) : ImageViewTarget<Bitmap>(imageView) {


    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (scaleFixedWidth != null) {
            view.setImageBitmap(null)
            view.refreshDrawableState()

            val layoutParams = view.layoutParams
            // For an 800x400 bitmap the ratio is 2, so a fixed width of 600 gives a height of 300.
            val ratio = resource.width * 1f / resource.height
            if (scaleFixedWidth) {
                val width = if (referScreen == true) ScreenSize.getScreenWidth(AppContextHolder.context) else view.measuredWidth
                layoutParams.width = width
                layoutParams.height = (width / ratio).toInt()
            } else {
                // The height here comes from the same screen or measured width value that the
                // fixed-width branch uses.
                val height = if (referScreen == true) ScreenSize.getScreenWidth(AppContextHolder.context) else view.measuredWidth
                layoutParams.width = (height * ratio).toInt()
                layoutParams.height = height
            }

            view.layoutParams = layoutParams
        }


        super.onResourceReady(resource, transition)
    }

    override fun setResource(bitmap: Bitmap?) {
        if (scaleFixedWidth == null || bitmap == null) {
            view.setImageBitmap(bitmap)
            return
        }

        val layoutParams = view.layoutParams
        view.setImageBitmap(Bitmap.createScaledBitmap(bitmap, layoutParams.width, layoutParams.height, true))
    }
}
