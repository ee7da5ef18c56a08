package math

/** Small number helpers of the room screens. */
object MathUtils {
    /** The smaller of [a] and [b] (the end of a page of a list). */
    @JvmStatic
    fun min(a: Int, b: Int): Int = if (a <= b) a else b

    /** [value], but never below [min]. */
    @JvmStatic
    fun clampMin(min: Float, value: Float): Float = if (value < min) min else value
}
