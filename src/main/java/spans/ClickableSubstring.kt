/*
 * Turns the first occurrence of a string resource in a TextView's text into a tappable span in a
 * given colour, which can also be bold or underlined. setupClickableText first runs
 * clickableSubstring, then searches the now spanned text again and adds style spans over the same
 * range.
 */
package spans

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Makes the first occurrence of the string [substring] in this text clickable, in [color]; no change when it is absent. */
fun TextView.clickableSubstring(@StringRes substring: Int, @ColorRes color: Int, onClick: () -> Unit) {
    val part = context.getString(substring)
    // Only the first match counts: in the text "Read the terms", the part "terms" gives start 9
    // and a span from 9 to 14.
    val start = text.indexOf(part)
    if (start < 0) return
    val spannable = SpannableString(text)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
    // Without this movement method, the text view does not pass taps on to the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
}

/** As [clickableSubstring], the part [whichString] also bold or underlined as asked. */
fun TextView.setupClickableText(@StringRes whichString: Int, @ColorRes color: Int, onClick: () -> Unit, isBold: Boolean, isUnderLined: Boolean) {
    clickableSubstring(whichString, color, onClick)
    val part = context.getString(whichString)
    val start = text.indexOf(part)
    if (start < 0) return
    // Building from the spanned text keeps the click and colour spans that are already set.
    val spannable = SpannableString(text)
    if (isBold) spannable.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (isUnderLined) spannable.setSpan(android.text.style.UnderlineSpan(), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}
