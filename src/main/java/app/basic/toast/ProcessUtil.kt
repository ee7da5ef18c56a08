/*
 * Finds the current process name in two ways: by matching this pid in the ActivityManager list of
 * running app processes, or by reading the kernel's cmdline for this process. Both return null
 * when no name is found.
 */
package app.basic.toast

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.Charset

object ProcessUtil {
	fun getProcessName(cxt: Context): String? {
		val pid = getPid()
		val am = cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
		for (procInfo in am.runningAppProcesses ?: return null) {
			if (procInfo.pid == pid) {
				return procInfo.processName
			}
		}
		return null
	}

	fun getPid(): Int {
		return android.os.Process.myPid()
	}

	fun readCmdlineProcessName(): String? {
		var cmdlineInput: FileInputStream? = null
		var processName: String? = null
		try {
			cmdlineInput = FileInputStream("/proc/self/cmdline")
			val buffer = ByteArray(256)
			var len = 0
			var b: Int
			// read returns 0 at the NUL that ends the first argument and -1 at end of file, so
			// both stop the loop; at most 256 bytes are kept.
			while (cmdlineInput.read().also { b = it } > 0 && len < buffer.size) {
				buffer[len++] = b.toByte()
			}
			if (len > 0) {
				processName = String(buffer, 0, len, Charset.forName("UTF-8"))
				Log.d("ProcessUtil", "process name: $processName")
			}
		} catch (t: Throwable) {
			t.printStackTrace()
			return null
		} finally {
			try {
				cmdlineInput?.close()
			} catch (t: IOException) {
				t.printStackTrace()
			}
		}
		return processName
	}
}
