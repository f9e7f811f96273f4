package mentions

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan

// The team chat's mention markup: a message keeps each tagged user as an escaped span holding
// the user's id around the "@name" text; the message field shows that text highlighted.
private const val CLOSING_TAG = "&lt;/span&gt;"
private const val MENTION_ID = "data-mention-id=&quot;(.+?)&quot;"
private const val MENTION_MARKUP =
    "&lt;span contenteditable=&quot;false&quot; data-mention-id=&quot;%s&quot; class=&quot;username&quot;&gt;%s&lt;/span&gt;"

/**
 * Strips the mention markup, keeping each "@name", and adds each mention's id with the start and
 * end of its name in the returned text. A mention whose markup is cut off ends the stripping there.
 */
fun String.collectMentions(mentions: ArrayList<Triple<String, Int, Int>>): String {
    var html = this
    while (true) {
        val start = html.indexOf("&lt;span")
        val at = html.indexOf("&gt;@")
        if (start == -1 || at == -1) return html
        // The opening tag goes up to the '@', which stays.
        val opened = html.removeRange(start, at + "&gt;".length)
        val end = opened.indexOf(CLOSING_TAG)
        if (end == -1) return html
        // The first id left in the text belongs to this, the first span left.
        Regex(MENTION_ID).find(html)?.let { mentions.add(Triple(it.groupValues[1], start, end)) }
        html = opened.removeRange(end, end + CLOSING_TAG.length)
    }
}

/**
 * Turns the highlighted names back into mention markup, in the order they stand in the text, the
 * ids taken in turn; a highlight beyond the ids gets the id -1, and the ones after it stay as they are.
 */
fun Editable.replaceHighlightedMention(taggedUserIds: List<String>): Editable {
    var ids = taggedUserIds
    while (true) {
        val span = getSpans(0, length, BackgroundColorSpan::class.java).minByOrNull { getSpanStart(it) } ?: return this
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val name = subSequence(start, end)
        removeSpan(span)
        replace(start, end, String.format(MENTION_MARKUP, ids.firstOrNull() ?: -1, name))
        if (ids.isEmpty()) return this
        ids = ids.drop(1)
    }
}

/** Highlights each collected mention's name in the given colour. */
fun SpannableString.applyMentionHighlights(highlightColor: Int, mentions: List<Triple<String, Int, Int>>) {
    for ((_, start, end) in mentions) {
        setSpan(BackgroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
