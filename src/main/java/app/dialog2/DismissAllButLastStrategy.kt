/*
 * Strategy that dismisses every listed dialog except the last one.
 */
package app.dialog2

object DismissAllButLastStrategy : DismissExceptLastStrategy(1)
