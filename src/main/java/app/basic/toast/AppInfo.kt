/*
 * Lazily caches this app's package name and version, read from the package manager through a
 * static context holder. getVersionName loads version info on first call, falling back to code 1
 * and name 1.0.0 when the package lookup fails.
 */
package app.basic.toast

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object AppInfo {
	var packageName: String? = null
	@JvmField
	var versionName: String? = null
	var versionCode: Int? = null

	fun getVersionName(): String {
		if (versionName == null) loadVersionInfo()
		return versionName!!
	}

	fun loadVersionInfo() {
		val pm = AppContextHolder.context.packageManager
		try {
			val pi: PackageInfo = pm.getPackageInfo(getApplicationId(), 0)
			versionCode = pi.versionCode
			versionName = pi.versionName
		} catch (e: PackageManager.NameNotFoundException) {
			e.printStackTrace()
			versionCode = 1
			versionName = "1.0.0"
		}
	}

	fun getApplicationId(): String {
		if (packageName == null) packageName = AppContextHolder.context.packageName
		return packageName!!
	}
}
