package links

import android.widget.TextView
import androidx.annotation.ColorRes
import spans.setupClickableText

/** Makes each string of [links] in the text a link in [color] that runs its launcher when tapped, bold or underlined as asked. */
fun TextView.linkifyText(isBold: Boolean, isUnderLined: Boolean, @ColorRes color: Int, vararg links: Pair<Int, () -> Unit>) =
    links.forEach { (whichString, onClick) -> setupClickableText(whichString, color, onClick, isBold, isUnderLined) }
