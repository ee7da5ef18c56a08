/*
 * Pairs one permission name with the callback that receives its grant flag.
 */
package app.permission

data class AsyncPermission(val permission: String, val callback: (Boolean) -> Unit)
