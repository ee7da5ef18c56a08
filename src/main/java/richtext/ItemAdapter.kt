package richtext

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Text with marked parts, as the server writes tips: a part between "[[" and "]]" shows between
 * 【 and 】 and is clickable; a click hands the part's text to onClick.
 */
class ItemAdapter(private val text: String?, private val onClick: (String) -> Unit) {

    /** The text for this view, with its marked parts clickable. */
    fun render(textView: TextView): CharSequence {
        val shown = formatText(text.orEmpty())
        val spannable = SpannableString(shown)
        var start = shown.indexOf('【')
        while (start >= 0) {
            val end = shown.indexOf('】', start)
            if (end < 0) break
            val part = shown.substring(start + 1, end)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(part)
            }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = shown.indexOf('【', end)
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        return spannable
    }

    companion object {
        /** The text as shown: each "[[part]]" becomes "【part】". */
        @JvmStatic
        fun formatText(text: String): String = text.replace("[[", "【").replace("]]", "】")
    }
}
