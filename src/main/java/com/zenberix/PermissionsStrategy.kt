/*
 * Checks each permission from the subclass through a Permission object and, if any is missing,
 * asks the subclass whether to go on, then requests only the ungranted ones. Subclasses supply the
 * permission list, a rationale step whose false answer ends the request, and a callback for
 * permissions marked disabled.
 */
package com.zenberix

import androidx.activity.ComponentActivity
import app.permission.PermissionResult

abstract class PermissionsStrategy {

    abstract val permissions: Array<String>

    abstract suspend fun showRationale(): Boolean

    abstract suspend fun onDenied(permissionNames: List<String>)

    suspend fun request(
        activity: ComponentActivity,
        core: Permission
    ): Boolean {

        var shouldReject = false

        // Names of permissions that can no longer be requested through the system dialog
        val disabledPermissions = ArrayList<String>()

        // The getter is read once, so the check loop and the later request use the same array.
        val tmpPermissions = permissions

        val permissionResults: MutableList<PermissionResult> =
            ArrayList(tmpPermissions.size)

        for (permission in tmpPermissions) {
            val requestPermission = core.checkPermission(activity, permission)
            if (requestPermission.isGranted.not()) {
                shouldReject = true
            }
            if (requestPermission.isDisable) {
                disabledPermissions.add(permission)
            }
            permissionResults.add(requestPermission)
        }
        if (shouldReject.not()) {
            return true
        }

        val shouldShowRationale = showRationale()

        if (shouldShowRationale.not()) {
            return false
        }

        // Disabled permissions found in the first check go to onDenied without any system request.
        if (disabledPermissions.isNotEmpty()) {
            onDenied(disabledPermissions)
            return false
        }

        // Only ungranted names are sent; for example, with three permissions and one granted, two
        // are requested.
        val results = core.requestPermissions(
            activity,
            *permissionResults
                .filterNot { it.isGranted }
                .map { it.name }
                .toTypedArray()
        )

        // The list is empty here, since any disabled entry returned earlier, so it holds only
        // newly disabled results.
        disabledPermissions.addAll(results
            .filter { it.isDisable }
            .map { it.name })

        if (disabledPermissions.isEmpty()) {
            // True only if every requested result is granted; an empty result list also gives
            // true.
            val accept = results.none { !it.isGranted }
            return accept
        }

        onDenied(disabledPermissions)
        return false
    }
}
