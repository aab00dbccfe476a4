package com.zalvovel.sensor.base.extenstions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

/**
 * Returns this string with the first occurrence of text made clickable: tapping it calls onClick,
 * and it is drawn in color, underlined only when isUnderline and bold only when isBold. When text
 * does not occur, the whole string is clickable. The TextView showing it needs
 * LinkMovementMethod for taps to arrive.
 */
fun String.makeClickSpannable(
    onClick: () -> Unit,
    color: Int,
    isUnderline: Boolean,
    isBold: Boolean,
    text: String
): CharSequence {
    val spannableString = SpannableString(this)
    val foundAt = if (text.isEmpty()) -1 else indexOf(text)
    val start = if (foundAt >= 0) foundAt else 0
    val end = if (foundAt >= 0) foundAt + text.length else length

    spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            textPaint.color = color
            textPaint.isUnderlineText = isUnderline
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    if (isBold) {
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableString
}
