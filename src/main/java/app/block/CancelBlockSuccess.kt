/*
 * Event payload holding the id of a user whose block was cancelled.
 */
package app.block

data class CancelBlockSuccess(val userId: String)
