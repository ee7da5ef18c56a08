/*
 * Holds an immutable lower and upper pair, covariant in T through out.
 */
package app.util.bounds

data class ApproximationBounds<out T>(
    val lower: T,
    val upper: T
)
