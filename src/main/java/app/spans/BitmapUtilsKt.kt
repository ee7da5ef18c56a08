/*
 * Decodes Base64 image data, with or without a data-URI prefix, into a downsampled Bitmap, and
 * writes a Bitmap to a JPEG file in a given directory.
 */
package app.spans

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 将 base64 编码的 data 转换为 Bitmap
 * @param base64Data data:image/gif;base64, ...
 *
 * @return Bitmap?
 */
fun decodeBase64Bitmap(base64Data: String): Bitmap? {
    // Keeps only the text after the first comma. With no comma, split returns one element, so
    // index 1 throws and the whole input is decoded instead.
    val base64String = try {
        base64Data.split(",")[1]
    } catch (e: Exception) {
        base64Data
    }

    var inputStream: ByteArrayInputStream? = null
    return try {
        // Malformed Base64 throws IllegalArgumentException here, which the catch below turns into
        // a null result.
        val bytes = Base64.decode(base64String, Base64.DEFAULT)
        val bitmapOptions = BitmapFactory.Options().apply {
            // A sample size of 2 halves each dimension, so a 400x300 image decodes to 200x150 and
            // uses a quarter of the memory.
            inSampleSize = 2
            inTempStorage = ByteArray(5 * 1024 * 1024) // 设置5MB的临时存储
        }
        inputStream = ByteArrayInputStream(bytes)
        // Returns null without throwing when the bytes are not a recognisable image.
        BitmapFactory.decodeStream(inputStream, null, bitmapOptions)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        // Runs on both success and failure; the stream is null if decoding failed before it was
        // created.
        try {
            inputStream?.close()
            System.gc() // 手动调用垃圾回收
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/**
 * 将Bitmap保存为JPEG文件
 * @param dirPath 目录路径
 * @param name 文件名
 * @param quality 图像质量，范围是 0-100（0 表示最小质量，100 表示最大质量）
 * @return 文件
 */
fun Bitmap.saveBitmapAsJpeg(
    dirPath: String,
    name: String,
    quality: Int = 100
): File {
    val file = File(dirPath + File.separator + name)
    // Opened outside the try, so a missing directory or an unwritable path throws
    // FileNotFoundException straight to the caller, and no file is returned.
    val fileOutputStream = FileOutputStream(file)

    return try {
        // 将Bitmap压缩为JPEG格式并写入到文件输出流中
        this.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)
        file
    } catch (e: Exception) {
        // Rethrows unchanged, so callers see the original exception, and the finally block still
        // closes the stream.
        throw e
    } finally {
        // 确保文件输出流被关闭
        fileOutputStream.flush()
        fileOutputStream.close()
    }
}
