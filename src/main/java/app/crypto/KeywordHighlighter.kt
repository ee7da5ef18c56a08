/*
 * Colors every match of a keyword in a text with one color.
 */
package app.crypto

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

object KeywordHighlighter {
    @JvmStatic
    fun highlight(text: String, keyword: String, color: String): SpannableString {
        val spannableString = SpannableString(text)

        // The keyword is compiled as a regex, so metacharacters are not literal and bad syntax
        // throws.
        val pattern = Pattern.compile(keyword)
        val matcher = pattern.matcher(SpannableString(text))

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // Each match gets its own span, and the color is parsed again for each one. Offsets
            // line up because the matcher reads the same text.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(color)),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
