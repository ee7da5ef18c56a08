/*
 * Describes one piece of text and the optional styling to apply to it.
 */
package app.spans

/**
 * Only text is required. A null attribute means that style is not set.
 */
data class TextSpanStyle(
    val text: String,
    val fontSize: Int? = null,
    val fontColor: Int? = null,
    val typeface: Int? = null,
    val backgroundColor: Int? = null,
    val strikeThrough: Boolean? = null, // 中划线
    val underline: Boolean? = null,     // 下划线
    val subscript: Boolean? = null,     // 下标
    val superscript: Boolean? = null,   // 上标
    val link: TextLink? = null // 链接点击回调
)
