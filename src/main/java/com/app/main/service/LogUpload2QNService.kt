/*
 * Throttles uploads of zipped logs to the Qiniu uploader. uploadLog2QN checks and claims the
 * shared companion flags under one lock, then exports and uploads on an IO coroutine. The
 * export-failure path and both upload callbacks clear isUploading. Only a successful upload
 * records lastUploadTime and deletes the zip.
 */
package com.app.main.service

import com.basic.util.KLog
import com.basic.util.Log2FileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.upload.qiniu.QiniuUploader
import app.qrcode.UserInfoUtils
import app.basic.toast.TimeUtil
import java.io.File

 class LogUpload2QNService {

     companion object {
         /**
          * Starts at 0, so the first call always passes the interval check. Because it is set only
          * on success, a failed upload allows an immediate retry.
          */
         @Volatile
         private var lastUploadTime: Long = 0
         @Volatile
         private var isUploading: Boolean = false
         /**
          * Example: after a success at time T, a call at T plus one minute gets a diff below twice
          * MILLIS_PER_MINUTE and returns without uploading.
          */
         private val uploadInterval = TimeUtil.MILLIS_PER_MINUTE * 2

         fun setUploading(uploading: Boolean){
             isUploading = uploading
         }

         fun isUploading(): Boolean{
             return isUploading
         }
         fun setLastUploadTime(lastUploadTime: Long){
              LogUpload2QNService.lastUploadTime = lastUploadTime
         }
     }

    fun uploadLog2QN(){
         // The check and the claim share one lock, so two concurrent calls cannot both pass. The
         // lock is released before the slow export starts.
         synchronized(LogUpload2QNService) {
         val currentTime = System.currentTimeMillis()
         val diff = currentTime - lastUploadTime
         if (isUploading || diff < uploadInterval){
             KLog.logInfo("LogUpload2QNService", { "isUploading: ${isUploading()}  diff:$diff" })
             return
         }
         setUploading(true)
         }
        // A fresh scope per call is not tied to any lifecycle, so the upload continues after the
        // caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            var file: File?
            try {
                file = Log2FileManager.exportLogToZip(
                    UserInfoUtils.getCurrentId(),
                    Log2FileManager.parentDir
                )
            }catch (exception: Exception){
                KLog.logError("LogUpload2QNService", { exception.stackTraceToString() })
                file = null
            }
            // Both a thrown export and a null result end here. The flag is cleared and
            // lastUploadTime is kept.
            if (file == null) {
                setUploading(false)
                return@launch
            }
            KLog.logInfo("LogUpload2QNService", { "fileLog: ${file.absolutePath}" })
            QiniuUploader.getInstance().uploadZip(file.absolutePath, "log", object : QiniuUploader.UploadCallback {
                override fun onSuccess(originUrl: String) {
                    KLog.logInfo("LogUpload2QNService", { "originUrl: $originUrl" })
                    // The zip is deleted only here, so after a failed upload the file stays on
                    // disk.
                    file.delete()
                    setLastUploadTime(System.currentTimeMillis())
                    setUploading(false)
                }

                override fun onFailure() {
                    setUploading(false)
                    KLog.logInfo("LogUpload2QNService", { "onUploadFail" })
                }
            })
        }
    }



}
