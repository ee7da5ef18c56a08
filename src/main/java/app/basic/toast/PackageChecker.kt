/*
 * Reports whether a package is installed by asking the package manager for its info; any
 * exception, including a missing package, yields false.
 */
package app.basic.toast

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PackageChecker {
	fun isPackageInstalled(context: Context, packageName: String): Boolean {
		val packageManager = context.packageManager
		var packageInfo: PackageInfo? = null
		try {
			packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
		} catch (e: Exception) {
		}
		return packageInfo != null
	}
}
