package logstore

import android.content.Context
import java.io.File

/** Appends network log lines to files/logs/http.log, the file the log export picks up. */
class LogStore(context: Context) {
    val file = File(File(context.filesDir, "logs"), "http.log")

    @Synchronized
    fun append(line: String) {
        file.parentFile?.mkdirs()
        file.appendText(line + "\n")
    }
}
