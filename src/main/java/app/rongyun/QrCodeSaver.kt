/*
 * Downloads an image from a URL through Glide on an IO thread, copies it into a sampleapp folder
 * under external storage, then asks the media scanner to index it. downloadAndSave drives the
 * flow: downloadQrCode runs inside the Observable and emits at most one file, which saveToGallery
 * receives on the main thread. saveToGallery checks the copyFile result by comparing file lengths,
 * and each outcome is reported by toast.
 */
package app.rongyun

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.basic.toast.ToastUtil
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object QrCodeSaver {

    @SuppressLint("CheckResult")
    @JvmStatic
    fun downloadAndSave(context: Context, qrCodeUrl: String) {
        // The subscriber only runs when a file was emitted, so a failed download never reaches
        // saveToGallery.
        Observable.create<File> { emitter ->
            downloadQrCode(context, qrCodeUrl, emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { file ->
                saveToGallery(context, file)
            }
    }

    private fun downloadQrCode(context: Context, qrCodeUrl: String, emitter: ObservableEmitter<File>) {
        val file: File? = try {
           // get() blocks until Glide has the file, which is why the Observable subscribes on the
           // IO scheduler; any exception becomes null here.
           Glide.with(context).load(qrCodeUrl).downloadOnly(400, 400).get()
        } catch (e: Exception) {
            null
        }

        if (file == null) {
            ToastUtil.showToast("二维码下载失败")
        } else {
            emitter.onNext(file)
        }
        // Completing in both branches ends the stream whether or not a file was emitted.
        emitter.onComplete()
    }

    private fun saveToGallery(context: Context, file: File) {
        //保存到本地
        val path = Environment.getExternalStorageDirectory().toString() + "/"
        val destFile = File(path, "sampleapp")
        if (!destFile.exists()) {
            destFile.mkdirs()
        }

        // The millisecond timestamp keeps names apart; a time of 1234 gives sampleapp_1234.png.
        val timeStamp = System.currentTimeMillis()
        val fileName = "sampleapp_$timeStamp.png" // 设置图片格式
        val destinationFile = File(destFile, fileName)
        copyFile(file, destinationFile)
        // A missing file or a size mismatch means the copy failed in whole or in part, so the
        // partial file is removed.
        if (!destinationFile.exists() || destinationFile.length() != file.length()) {
            destinationFile.delete()
            ToastUtil.showToast("二维码下载失败")
            return
        }
        ToastUtil.showToast("二维码已下载至本地相册")

        // Ask the media scanner to index the new image so it shows up in the gallery
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(File(destinationFile.path))
            )
        )
    }

    /**
     * Never throws on I/O errors. They are only printed, so the caller must check the destination
     * file to detect a failed copy.
     */
    fun copyFile(sourceFile: File, destinationFile: File) {
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            inputStream = FileInputStream(sourceFile)
            outputStream = FileOutputStream(destinationFile)

            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at end of stream, which stops the loop; each pass writes only the
            // bytes actually read.
            while (inputStream.read(buffer).also { length = it } > 0) {
                outputStream.write(buffer, 0, length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
