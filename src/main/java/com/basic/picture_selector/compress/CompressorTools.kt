/*
 * Compresses the images in a list of URIs one after another, each through a cache copy that
 * Compressor scales to a size chosen by calculateRecommendSize and re-encodes as JPEG. Every
 * source ends with one listener call keyed by its original path or URI string. That call carries
 * the compressed file path on success, or null for non-images and on failure. getMimeType decides
 * which sources count as images.
 */
package com.basic.picture_selector.compress

import id.zelory.compressor.constraint.default
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import com.basic.util.KLog
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import id.zelory.compressor.Compressor
import java.io.File
import app.picker.PictureSelectorViewModel

class CompressorTools(
    val context: Context,
    private val sourceList: ArrayList<Uri>,
    private val callback: OnKeyValueResultCallbackListener?,
) {

    /**
     * Reads only the image bounds and caps landscape width at 1080 or portrait height at 1920,
     * keeping the aspect ratio. For example, 4000x3000 gives rate 3.70 and a size of 1080x810, and
     * 3000x4000 gives rate 2.08 and a size of 1440x1920; square images and those within their
     * limit are returned unchanged.
     */
    fun calculateRecommendSize(imageFile: File): Size {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(imageFile.path, options)
        var width = options.outWidth
        var height = options.outHeight
        KLog.logDebug("CompressorTools", "原图尺寸: ${width}x${height}")
        val base = 1080
        val heightBase = 1920
        if (width > height && width > base) {
            val rate = width * 1.0f / base
            width = base
            height = (height / rate).toInt()
        } else if (width < height && height > heightBase) {
            val rate = height * 1.0f / heightBase
            height = heightBase
            width = (width / rate).toInt()
        }
        KLog.logDebug("CompressorTools", "推荐大小: ${width}x${height}")
        return Size(width, height)

    }


    /**
     * Each source gets one callback with its originPath as key. A source whose copy or compression
     * fails gets null, and the remaining sources go on.
     */
    suspend fun compress() {
        sourceList.forEach { source: Uri ->
            KLog.logInfo("CompressorTools", "压缩开始: $source")
            // The key is the whole URI string for content URIs, and only the path for other
            // schemes.
            val originPath = if (source.scheme == "content") {
                source.toString()
            } else {
                source.path
            }
            // Any MIME type that the picture selector does not classify as an image, such as a
            // video, gets a null result and is never copied.
            val sourceMimeType = getMimeType(context, source)
            KLog.logInfo("CompressorTools", "source: $source mimeType: $sourceMimeType")
            //不是图片，则不压缩，回调结果
            if (PictureMimeType.getMimeType(sourceMimeType) != PictureMimeType.ofImage()) {
                KLog.logInfo("CompressorTools", "不压缩视频")
                callback?.onCallback(originPath, null)
                return@forEach
            }

            // Compression runs on a cache copy, not on the source URI; a null copy ends this
            // source with a null result.
            val copyToCache = PictureSelectorViewModel.copyUriToCache(context, source,".image")
            if (copyToCache == null) {
                KLog.logError("CompressorTools", "复制文件失败: $source")
                callback?.onCallback(originPath, null)
                return@forEach
            } else {
                KLog.logInfo("CompressorTools", "复制文件成功: $source $copyToCache")
            }
            // Size calculation and compression share one try, so an exception from either gives a
            // null result and the loop moves on to the next source.
            val compressedFile = try {
                val calculateRecommendSize = calculateRecommendSize(copyToCache)
                Compressor.compress(
                    context,
                    copyToCache
                ) {
                    // Target width and height come from the bounds check; the output is JPEG at
                    // quality 85 whatever the input format was.
                    default(
                        calculateRecommendSize.width,
                        calculateRecommendSize.height,
                        Bitmap.CompressFormat.JPEG,
                        85
                    )
                }
            } catch (e: Exception) {
                KLog.logError("CompressorTools", "压缩失败: $source $e")
                callback?.onCallback(originPath, null)
                return@forEach
            }
            KLog.logInfo(
                "CompressorTools",
                "压缩文件结束: $source $copyToCache $compressedFile"
            )
            //压缩完成，发送压缩好的缓存图片路径
            callback?.onCallback(
                originPath,
                compressedFile.path
            )
        }
    }

    fun getMimeType(context: Context, uri: Uri): String? {
        return if (uri.scheme == "content") {
            context.contentResolver.getType(uri)
        } else {
            // Non-content URIs get their type from the path through MediaUtils rather than from
            // the content resolver.
            MediaUtils.getMimeTypeFromMediaUrl(uri.path)
        }
    }


}
