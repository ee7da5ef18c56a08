package app.util4

/**
 * A Kotlin object with no members: one shared instance.
 */
object SharedInstance
