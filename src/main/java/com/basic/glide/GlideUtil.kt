/*
 * Wraps Glide for two jobs: fetching an image as a File off the main thread, and loading a Bitmap
 * into an ImageView with an optional placeholder, error image and rounded corners. urlToFile
 * parses its string and hands it to uriToFile, which builds the request on the IO dispatcher, lets
 * the caller adjust it, then waits for the result. loadImage builds the options and
 * transformations, picks one source in a fixed order and sends the Bitmap to a ScaledBitmapTarget.
 */
package com.basic.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import app.basic.toast.AppContextHolder
import app.basic.toast.DrawableUtils
import app.image.sizing.ScaledBitmapTarget
import app.spans.spToPxInt
import com.basic.util.KLog
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GlideUtil {

    /**
     * Glide.with ties the requests to the lifecycle of the given context, so loads started through
     * an Activity are cleared along with it.
     */
    fun requestManager(context: Context): RequestManager {
        return Glide.with(context)
    }

    suspend fun urlToFile(url: String, config: ((RequestBuilder<File>) -> Unit)? = null): File? {
        val uri = Uri.parse(url)
        return uriToFile(uri, config)
    }

    /**
     * Runs on Dispatchers.IO because submit().get() blocks the thread until the load ends. Any
     * exception is logged and null is returned, so callers see a failure only as null. The config
     * callback runs before load(), so the options it sets apply to this request.
     */
    suspend fun uriToFile(uri: Uri, config: ((RequestBuilder<File>) -> Unit)?): File? {
        return withContext(Dispatchers.IO) {
            try {
                val requestManager = GlideUtil.requestManager(AppContextHolder.context).asFile()
                config?.invoke(requestManager)
                return@withContext requestManager.load(uri).submit().get()
            } catch (e: Exception) {
                KLog.logError("GlideUtil") {
                    e.stackTraceToString()
                }
            }
            return@withContext null
        }
    }

    /**
     * ImageView加载图片，圆角借助RoundedCornersTransform实现
     * @param target ImageView
     * @param url 图片地址
     * @param file 本地图片文件
     * @param placeholderRes 占位图资源
     * @param errorRes 错误图资源
     * @param scaleFixedWidth 是否缩放固定宽度
     * @param referScreen 是否根据屏幕计算缩放比例
     * @param viewCorner 圆角值，大于0时生效
     * @param startTopCorner 左上角
     * @param endTopCorner 右上角
     * @param startBottomCorner 左下角
     * @param endBottomCorner 右下角
     */
    fun loadImage(target: ImageView, url: String?, file: File? = null, placeholderRes: Int? = null,
                  errorRes: Int? = null, scaleFixedWidth: Boolean? = null,
                  referScreen: Boolean? = null, viewCorner: Int? = null,
                  startTopCorner: Boolean? = null, endTopCorner: Boolean? = null,
                  startBottomCorner: Boolean? = null, endBottomCorner: Boolean? = null) {
        val context = target.context
        // Only an Activity that is finishing stops the call here; every other context goes on.
        if (context is Activity) {
            if (context.isFinishing) {
                return
            }
        }
        val options = RequestOptions()
        if (placeholderRes != null) {
            options.placeholder(placeholderRes)
        }
        if (errorRes != null) {
            options.error(errorRes)
        }

        var multiTransformation: MultiTransformation<Bitmap>? = null
        // Corners apply only when viewCorner is positive, and the value is converted from sp to
        // pixels. A null, zero or negative value means no transformation is set.
        if (viewCorner != null && viewCorner > 0) {
            val corner = RoundedCornersTransform(context, viewCorner.spToPxInt(context))
            // Each flag is true only when its argument is explicitly false. Null and true both
            // pass false, so leaving out every corner argument gives setCorners(false, false,
            // false, false).
            corner.setCorners(startTopCorner == false, endTopCorner == false, startBottomCorner == false, endBottomCorner == false)
            // The scaling step comes before the corner transform, so the corners are cut on the
            // bitmap after it has been scaled.
            when (target.scaleType) {
                ImageView.ScaleType.CENTER_CROP -> multiTransformation = MultiTransformation(CenterCrop(), corner)
                ImageView.ScaleType.FIT_CENTER -> multiTransformation = MultiTransformation(FitCenter(), corner)
                else -> { // 其他缩放类型只应用圆角
                    multiTransformation = MultiTransformation(corner)
                }
            }
        }

        // If none of the four sources is set, no request is made and the view keeps what it
        // already shows.
        if (url != null || file != null || placeholderRes != null || errorRes != null) {
            val request = Glide.with(context).asBitmap()
            // Sources are tried in the order url, file, placeholderRes, errorRes, and only the
            // first non-null one is loaded. For example, when both url and file are given, the
            // file is ignored.
            if (url != null) {
                request.load(url)
            } else if (file != null) {
                request.load(file)
            } else if (placeholderRes != null) {
                // Glide takes into() only after a load(); a null address shows the placeholder.
                request.load(null as String?).placeholder(DrawableUtils.getDrawable(placeholderRes))
            } else if (errorRes != null) {
                request.load(null as String?).placeholder(DrawableUtils.getDrawable(errorRes))
            }

            val result = request.apply(options)
            if (multiTransformation != null) result.transform(multiTransformation)
            // scaleFixedWidth and referScreen are passed to the target unchanged, nulls included.
            result.into(ScaledBitmapTarget(target, scaleFixedWidth, referScreen))
        }
    }

}
