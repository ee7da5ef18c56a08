/*
 * Holds one permission's name with its granted and disabled flags.
 */
package app.permission

data class PermissionResult(val name: String, val isGranted: Boolean, val isDisable: Boolean)
