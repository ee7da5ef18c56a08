package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

/**
 * Files the user picks: the chooser intent for a web page's file input (WebFragment), and the
 * local path of a picked item.
 */
object FileUtils {

    /** Any openable file, as a web page's <input type="file"> asks for. */
    fun createFileChooserIntent(): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")

    /** The path of the file that the chooser returned in data (or wrote to the chooser's output). */
    fun getFilePath(context: Context, chooserIntent: Intent?, data: Intent?): String? {
        val uri = data?.data
            ?: chooserIntent?.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
            ?: return null
        return getRealPathFromUri(context, uri)
    }

    /**
     * A file: uri is its path; a content: uri is copied into the cache folder (providers need not
     * give a path), null when it can't be read.
     */
    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        val resolver = context.contentResolver
        var name = uri.lastPathSegment ?: "picked"
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) name = cursor.getString(0)
        }
        val file = File(context.cacheDir, File(name).name)
        return try {
            resolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
