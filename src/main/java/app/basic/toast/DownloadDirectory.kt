package app.basic.toast

import android.content.Context
import android.os.Environment
import com.basic.util.KLog
import java.io.File

object DownloadDirectory {
	fun getDownloadDir(context: Context): File {
		// getExternalFilesDir returns null when shared storage is unavailable. In that case the
		// external cache root is used, or the app's own cache when that is null too.
		var outputDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
		if (outputDir == null) {
			outputDir = context.externalCacheDir ?: context.cacheDir //获取缓存目录路径的根目录
		}
		if (outputDir!!.exists() == false) {
			outputDir.mkdirs()
			KLog.logDebug("创建下载目录：" + outputDir.absolutePath)
		}
		return outputDir!!
	}
}
