/*
 * Starts the picture selector gallery with an image engine, optional crop and compress engines and
 * selection limits, then turns the returned selection back into LocalMedia lists. The expected
 * order is that openPicker launches the gallery with forResult(requestCode), and the host then
 * hands its result values to handleResult. The companion also turns picked URIs into File objects.
 * It copies content URIs into the cache directory, and it uses the path of any other URI directly.
 */
package app.picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Size

import androidx.fragment.app.FragmentActivity

import com.basic.BaseViewModel
import com.basic.picture_selector.AppCompressEngine
import com.basic.util.KLog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class PictureSelectorViewModel : BaseViewModel() {
    companion object {
        /**
         * Appended after the timestamp so copies made in the same millisecond still get distinct
         * names. For example, time 1000 with counter 5 and suffix ".jpg" gives "10005.jpg". It is
         * shared by every call and is not synchronized.
         */
        private var fileCounter = 0

        /**
         *  - 对于 **content:// URI**：
         *    1. 使用 `ContentResolver` 读取数据流。
         *    2. 将数据流写入应用的 **私有缓存目录** (`context.cacheDir`)。
         *    3. 返回指向新创建的私有文件的 `File` 对象。
         *  - 对于其他 URI：
         *    1. 简单地从 URI 中提取文件路径。
         *    2. 返回指向该原始文件的 `File` 对象。
         *
         * @param context 上下文，用于获取 ContentResolver 和缓存目录。
         * @param uri 需要处理的 URI。
         * @param fileSuffix 文件后缀
         * @return 对应的 `File` 对象；如果处理失败或未复制到内容，则返回 `null`。
         */
        fun copyUriToCache(context: Context, uri: Uri, fileSuffix: String): File? {
            // The streams are declared outside the try so that the finally block can close them,
            // whether the copy succeeds, returns early or throws.
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            val tempFile: File?


            return try {
                if (uri.scheme == "content") {
                    // 对于 content:// URI，执行复制操作
                    KLog.logInfo("PictureSelector", "复制文件到私有目录: $uri")
                    // 创建一个新的临时文件
                    tempFile = File(context.cacheDir, "${System.currentTimeMillis()}${fileCounter++}$fileSuffix")
                    // openInputStream can return null. In that case copyTo never runs, bytesCopied
                    // stays null, and the method returns null.
                    inputStream = context.contentResolver.openInputStream(uri)
                    outputStream = FileOutputStream(tempFile)
                    KLog.logInfo("PictureSelector","复制开始")
                    // copyTo returns the number of bytes written, which the zero-length check
                    // below relies on.
                    val bytesCopied = inputStream?.copyTo(outputStream, bufferSize = 512 * 1024) // 512KB buffer
                    KLog.logInfo("PictureSelector","复制结束")

                    // 检查是否真的复制了内容
                    if (bytesCopied == null || bytesCopied == 0L) {
                        // 如果文件为空，可能也是一个问题
                        return null
                    }
                    tempFile
                } else {
                    KLog.logInfo("PictureSelector", "非content文件,不复制: $uri")
                    // Non-content URIs, such as file URIs, are not copied. The raw path is wrapped
                    // as is, and a null path makes the method return null.
                    File(uri.path ?: return null)
                }
            } catch (e: IOException) {
                // Only IOException is caught here. Other exceptions, such as a permission failure
                // from the resolver, propagate to the caller after finally has closed the streams.
                e.printStackTrace()
                null
            } finally {
                // Close failures are swallowed so that they cannot replace the value already being
                // returned.
                inputStream?.let { try { it.close() } catch (e: Exception) { /* ignore */ } }
                outputStream?.let { try { it.close() } catch (e: Exception) { /* ignore */ } }
            }
        }
    }

    /**
     * The callback runs only when resultCode equals requestCode (188 by default) and the selector
     * returns a non-empty list. Any other code does nothing.
     */
    fun handleResult(resultCode: Int, data: Intent?, requestCode: Int = 188, callback: (List<LocalMedia>) -> Unit) {
        when (resultCode) {
            requestCode -> {
                val result: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data) as ArrayList<LocalMedia>
                if (!result.isEmpty()) {
                    callback(result)
                }
            }
        }
    }

    fun openPicker(
        activity: FragmentActivity, //context
        mimeType: Int = SelectMimeType.ofImage(), //选择类型
        isCrop: Boolean = false,//是否裁剪
        isCompress: Boolean = true, //是否压缩
        cropSize: Size? = null, //裁剪大小
        isGif: Boolean = false, //选择类型为图片时是否可选择gif
        maxSelectNum: Int = 1, //可选择图片的最大数量
        filterVideoMaxSecond: Int = 30, //可选择视频的最大时长
        filterVideoMinSecond: Int = 3, //可选择视频的最小时长
        recordVideoMaxSecond: Int = 30, //视频录制最大时长
        recordVideoMinSecond: Int = 3, //视频录制最小时长
        maxVideoSelectNum: Int = 1, //可选择视频的最大数量
        placeholder: Int = 0, //加载框 图标
        requestCode: Int = 188, //请求码
        ) {
        // The builder is held in a variable so that the crop and compress engines can be attached
        // conditionally before the common settings are applied.
        val model = PictureSelector.create(activity).openGallery(mimeType)
            // 图片加载引擎(必传)
            .setImageEngine(GlideImageEngine.createWithPlaceholder(placeholder))
        // 裁剪
        if (isCrop) {
                // cropSize may be null and is passed straight to ImageCropEngine.create.
                model.setCropEngine(ImageCropEngine.create(cropSize))
        }
        if (isCompress) {
            // 压缩
            model.setCompressEngine(AppCompressEngine.instance)
        }
        // The videos-and-images-together flag is false, so one selection cannot mix the two.
        // forResult launches the gallery under requestCode, the same code that handleResult
        // expects.
        model.setMaxSelectNum(maxSelectNum)
            .isGif(isGif)
            .setFilterVideoMaxSecond(filterVideoMaxSecond)// 可选视频最大时长
            .setFilterVideoMinSecond(filterVideoMinSecond)// 可选视频最小时长
            .setRecordVideoMaxSecond(recordVideoMaxSecond)// 视频录制最大时长
            .setRecordVideoMinSecond(recordVideoMinSecond)// 视频录制最小时长
            .isWithSelectVideoImage(false)// 视频和照片是否能共选
            .isAutoVideoPlay(true) // 是否自动播放视频
            .setMaxVideoSelectNum(maxVideoSelectNum) // 可选择视频的最大数量
            .forResult(requestCode)
    }
}
