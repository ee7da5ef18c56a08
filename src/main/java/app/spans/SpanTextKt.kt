/*
 * Adds Android text spans to a Spannable. toSpannable wraps a string and calls styleFirstMatch,
 * which finds the first occurrence of the style's text and passes that range to applyStyle, where
 * each non-null style property becomes its own span. setDrawableSpan turns its drawable into a
 * bitmap and delegates to setImageSpan. Every function returns its receiver so calls can chain,
 * and all spans use exclusive-exclusive bounds, so text inserted at either edge stays unstyled.
 */
@file:JvmName("SpanTextKt")
package app.spans

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.graphics.drawable.toBitmap

/**
 * Offsets come from allText, not the receiver, so both must hold the same text: for allText "pay
 * now" and target "now", the range is 4 to 7. Empty input or no match returns the receiver
 * unchanged.
 */
fun Spannable.styleFirstMatch(allText: String, target: TextSpanStyle): Spannable {
    if (!TextUtils.isEmpty(allText)) {
        if (target.text.isNotEmpty() && allText.contains(target.text)) {
            val start = allText.indexOf(target.text)
            return applyStyle(start, start + target.text.length, target)
        }
    }
    return this
}

/**
 * Each property is checked on its own, so several spans can cover the same range, which must lie
 * inside the receiver.
 */
fun Spannable.applyStyle(start: Int, end: Int, style: TextSpanStyle): Spannable {
    style.apply {
        fontColor?.toInt()?.let {
            setSpan(ForegroundColorSpan(it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        fontSize?.toInt()?.let {
            setSpan(AbsoluteSizeSpan(it, false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        typeface?.toInt()?.let {
            setSpan(StyleSpan(it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        backgroundColor?.toInt()?.let {
            setSpan(BackgroundColorSpan(it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        strikeThrough?.let {
            setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        underline?.let {
            setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        subscript?.let {
            setSpan(SubscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        superscript?.let {
            setSpan(SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // If the link's textView is set, it gets LinkMovementMethod so taps reach the span, and a
        // transparent highlight so pressed text is not tinted.
        link?.let {
            setSpan(object : ClickableSpan() {
                // Each span keeps its own time, and a click counts only if more than
                // clickIntervalMillis have passed since the last accepted one. After a click at
                // 5000 ms, a click at 5800 ms is dropped.
                private var lastClickTime = 0L
                private val clickIntervalMillis = 1000L

                override fun onClick(widget: View) {
                    // 防止短时间内重复点击
                    if (System.currentTimeMillis() - lastClickTime > clickIntervalMillis) {
                        lastClickTime = System.currentTimeMillis()
                        link?.onClick(widget)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // fontColor overrides the paint's link color, and the text is underlined only
                    // when underline is true.
                    ds.color = fontColor?.toInt() ?: ds.linkColor
                    ds.isUnderlineText = underline ?: false
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.textView?.movementMethod = LinkMovementMethod.getInstance()
            it.textView?.highlightColor = Color.TRANSPARENT
        }
    }
    return this
}

fun String.toSpannable(target: TextSpanStyle): Spannable {
    return SpannableString(this).styleFirstMatch(this, target)
}

fun Spannable.setImageSpan(
    context: Context, start: Int, end: Int, bitmap: Bitmap, verticalAlignment: Int
): Spannable {
    setSpan(
        ImageSpan(
            context,
            bitmap,
            verticalAlignment
        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

fun Spannable.setDrawableSpan(
    context: Context, start: Int, end: Int, drawable: Drawable, verticalAlignment: Int
): Spannable = setImageSpan(
    context,
    start,
    end,
    drawable.toBitmap(),
    verticalAlignment
)
