package com.zenberix

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.permission.AsyncMultiplePermission
import app.permission.MultiplePermissionContract
import app.permission.PermissionResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Checks and requests runtime permissions for one activity. [attach] must run while the activity
 * is being created, because it registers the request with the activity's result registry.
 * A permission is disabled when it is denied and the system dialog may no longer be shown for it.
 */
class Permission {
    private val contract = MultiplePermissionContract()
    private var launcher: ActivityResultLauncher<AsyncMultiplePermission>? = null
    private val requested = mutableSetOf<String>()

    fun attach(activity: ComponentActivity) {
        launcher = activity.registerForActivityResult(contract) {}
    }

    fun detach() {
        contract.clearInput()
        launcher?.unregister()
        launcher = null
    }

    fun checkPermission(activity: ComponentActivity, permission: String): PermissionResult {
        val granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        val disabled = !granted && permission in requested &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        return PermissionResult(permission, granted, disabled)
    }

    suspend fun requestPermissions(activity: ComponentActivity, vararg permissions: String): List<PermissionResult> {
        val launcher = launcher ?: throw IllegalStateException("Permission is not attached to an activity")
        val grants = suspendCancellableCoroutine<Map<String, Boolean>> { continuation ->
            launcher.launch(AsyncMultiplePermission(arrayOf(*permissions)) { continuation.resume(it) })
        }
        requested.addAll(permissions)
        return permissions.map { name ->
            val granted = grants[name] == true
            PermissionResult(name, granted, !granted && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name))
        }
    }
}
