/*
 * Replaces each character that is not a Unicode letter or digit with one underscore, so "a b-c"
 * becomes "a_b_c".
 */
package util

object NameSanitizer {
    fun sanitize(name: String): String{
        return nonAlphanumericRegex.replace(name, "_")
    }

    private val nonAlphanumericRegex = "[^\\p{L}\\p{Digit}]".toRegex()
}
