/*
 * Strategy that dismisses every listed dialog, because it keeps zero.
 */
package app.dialog2

object DismissAllStrategy : DismissExceptLastStrategy(0)
