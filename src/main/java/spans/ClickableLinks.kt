package spans

import android.widget.TextView
import androidx.annotation.ColorRes

/**
 * Makes each link's text (the string [links] names) in this text clickable, in [color], bold or underlined as
 * asked; a tap runs that link's action.
 */
fun TextView.setClickableLinks(isBold: Boolean, isUnderlined: Boolean, @ColorRes color: Int, vararg links: Pair<Int, () -> Unit>) {
    links.forEach { (text, onClick) -> setupClickableText(text, color, onClick, isBold, isUnderlined) }
}
