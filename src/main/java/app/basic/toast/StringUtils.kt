package app.basic.toast

/**
 * Null-safe string checks and version comparison.
 */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /**
     * True when [newVersion] is later than [oldVersion], comparing dot-separated numbers
     * part by part ("1.10.0" is later than "1.9.2"); a missing or non-numeric part counts as 0.
     */
    @JvmStatic
    fun isNewerVersion(newVersion: String?, oldVersion: String?): Boolean {
        val current = oldVersion.orEmpty().split('.')
        val new = newVersion.orEmpty().split('.')
        for (i in 0 until maxOf(current.size, new.size)) {
            val a = current.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val b = new.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (a != b) return b > a
        }
        return false
    }
}
