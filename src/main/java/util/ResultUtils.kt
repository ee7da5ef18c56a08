package util

import android.content.Context
import app.basic.toast.DownloadDirectory
import java.io.File

object ResultUtils {

    /** Deletes a file the app downloaded before (e.g. an old update package), if it is there. */
    @JvmStatic
    fun deleteExternalFile(context: Context, fileName: String) {
        val file = File(DownloadDirectory.getDownloadDir(context), fileName)
        if (file.exists()) file.delete()
    }
}
