/*
 * An edit text for @-mentions that marks each mention with a background-color span and keeps the
 * mentioned users' ids in taggedUsernames. A watcher snapshots the text before each edit, repairs
 * mention spans after it, then calls handleTextChanged, which reads the text after the last '@'
 * before the cursor as a query and shows, moves or dismisses a popup of matching cached users.
 * Picking a row swaps that '@query' for a highlighted mention plus a space. Cursor and selection
 * ends are kept out of mentions, and htmlText and setMessageForEditing convert to and from the
 * stored message.
 */
package com.symero.planyourgramScheduler.widgets.user_tag

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import messages.TagUserItem

import app.usertag.adapter.UserTagAdapter
import androidx.core.content.ContextCompat
import mentions.applyMentionHighlights
import mentions.collectMentions
import mentions.replaceHighlightedMention
import tagging.toUserIds

import kotlin.math.min

class AppCompatEditTextWithUserTag(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatEditText(context, attributeSet) {
    companion object {

        const val defaultFlags = 0

        /**
         * Returns, of the spans overlapping 0 to clickOffset, the one ending furthest right, which
         * is the span containing the offset when there is one; null for null text or no spans.
         */
        private fun findBgSpan(spannable: Spannable?, clickOffset: Int): BackgroundColorSpan? {
            spannable ?: return null
            return spannable.getBgSpans(clickOffset)?.lastOrNull()
        }

        /**
         * Spans overlapping 0 to clickOffset, sorted by ascending end offset.
         */
        private fun Spannable.getBgSpans(clickOffset: Int): List<BackgroundColorSpan>? =
            getSpans(0, clickOffset, BackgroundColorSpan::class.java)?.sortedWith(spanEndComparator(this))

        fun AppCompatEditTextWithUserTag.insertSpaceAndShiftSpans(
            oldText: Spannable?,
            selectionStart: Int,
            cursorIndex: Int
        ) {
            val spansInText = text?.getBgSpans(length())
            if (spansInText?.any { (text?.getSpanEnd(it) ?: -1) == cursorIndex } == true) {
                val spansInOldText = oldText?.getBgSpans(oldText.length)
                // Characters the edit inserted; 0 for a deletion like the one above.
                val offset = cursorIndex - selectionStart

                spansInText?.forEach { text?.removeSpan(it) }
                setText(text?.insert(selectionStart, " "))
                setSelection(cursorIndex + 1)

                spansInOldText?.let { list ->
                    for (span in list) {
                        val spanStart = oldText?.getSpanStart(span) ?: -1
                        val spanEnd = oldText?.getSpanEnd(span) ?: -1

                        if (spanStart < selectionStart) {
                            text?.setSpan(bgSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } else {
                            text?.setSpan(bgSpan, spanStart + offset + 1, spanEnd + offset + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }

        private fun spanEndComparator(spannable: Spannable) = Comparator<BackgroundColorSpan> { lhs, rhs ->
            spannable.getSpanEnd(lhs).compareTo(spannable.getSpanEnd(rhs))
        }

        private fun AppCompatEditTextWithUserTag.onUsernameClick(item: TagUserItem) {
            dismissPopup()

            // insert the username inside the edit text
            val spansBeforeCursor = text?.getBgSpans(selectionStart).orEmpty()
            // The index is the number of mentions overlapping the text before the cursor, so ids
            // follow the order of their mentions; with none before, the id goes first.
            if (spansBeforeCursor.isNullOrEmpty()) {
                // insert in first position
                taggedUsernames.add(0, item.userUuid)
            } else {
                // insert after the mentions preceding the cursor
                taggedUsernames.add(spansBeforeCursor.size, item.userUuid)
            }


            // Get the text up to the cursor position
            val string = text.toString().substring(startIndex = 0, endIndex = selectionStart)
            // Everything from this last '@' before the cursor up to the cursor is replaced by the
            // mention.
            val idx = string.lastIndexOf(char = '@', ignoreCase = false)

            // prepare the SpannableString
            val escapeIndex = selectionStart // Get the cursor position
            // The space is appended after setSpan, so it lies outside the highlight and the cursor
            // can rest after the mention.
            val usernameHighlighted = SpannableStringBuilder("@" + item.fullName()).apply {
                setSpan(bgSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(" ")
            }

            // Detaching the watcher keeps span repair and the popup logic from running on this
            // programmatic edit.
            removeTextChangedListener(textWatcher)
            text?.replace(idx, escapeIndex, usernameHighlighted)
            // For "hi @jo" with the cursor at 6, idx is 3; picking "John Doe" gives "hi @John Doe
            // " and the cursor goes to 3 + 8 + 2 = 13, after the space.
            addTextChangedListener(textWatcher)

            // Move the cursor to just after the inserted text (Spannable)
            setSelection(idx + item.fullName().length + 1 + 1)

        }
    }

    /**
     * Row clicks are cast to TagUserItem and handled as a pick.
     */
    private val usernamesAdapter = UserTagAdapter { onUsernameClick(it as TagUserItem) }
    private var popupWindow: PopupWindow? = null
    private val itemHeight: Int = c_2.k(40)

    val taggedUsernames = arrayListOf<String>()
    val usernames = arrayListOf<TagUserItem>()

    val taggedUsers: List<String>
        get() = taggedUsernames.toUserIds()

    val htmlText: String
        get() {
            // Works on a copy, so the field's own text and spans stay unchanged.
            val spannableText = SpannableStringBuilder(text)
            return spannableText
                .replaceHighlightedMention(taggedUserIds = taggedUsernames.toUserIds())
                .toString()
        }

    init {
        // A tap re-evaluates the text at the cursor, so the popup can reopen.
        setOnClickListener {
            handleTextChanged(text)
        }
    }

    /**
     * Shows cached users whose full name contains query, ignoring case, sorted by name; an empty
     * query matches all. The popup's bottom sits at offsetY: with 100 px rows, three matches and
     * offsetY 700 it is 300 tall with its top at 400; with offsetY 200 the height is cut to 200
     * and the top is 0, so y never goes negative.
     */
    fun filterUsernames(
        query: String
    ) {
        usernames.filter {
            it.fullName().contains(query, ignoreCase = true)
        }.sortedWith { first, second ->
            first.fullName().compareTo(second.fullName(), ignoreCase = true)
        }.let { filteredList ->
            usernamesAdapter.submitList(filteredList)
            val size = filteredList.size
            if (size > 0) {
                val offsetY = IntArray(2).run {
                    getLocationInWindow(this)
                    this[1] + offsetByY
                }.toInt()

                var recyclerViewHeight = itemHeight * if (size > 5) 5 else size

                // Calculate the width based on a percentage of the display width
                val percentage = 0.9
                val displaySize = resources.displayMetrics // Get the display size
                val width = (displaySize.widthPixels * percentage).toInt()
                val maxHeight = min(offsetY, recyclerViewHeight)
                val y = offsetY - maxHeight

                // A popup is built only when none is showing; otherwise the current one is moved
                // and resized.
                val popupWindow = popupWindow
                if (popupWindow == null) {
                    PopupWindow(
                        LayoutInflater.from(context).inflate(R.layout.layout_tag_user_popup, null),
                        width,
                        maxHeight,
                        false
                    ).also {
                        it.contentView.findViewById<RecyclerView>(R.id.rv_usernames)!!.run {
                            adapter = usernamesAdapter
                            itemAnimator = null
                        }
                        it.elevation = c_2.j(4)
                        it.showAtLocation(
                            this, // Use the anchor view
                            Gravity.TOP, // Position the popup relative to the top
                            0, // X offset (zero means no horizontal shift)
                            y // Y offset from the top
                        )
                        this.popupWindow = it
                    }
                } else {
                    popupWindow.update(0, y, width, maxHeight)
                }
            } else {
                dismissPopup()
            }
        }
    }

    /**
     * A new span on every read: one span object can be attached at only one range, so each
     * highlight needs its own.
     */
    private val bgSpan: BackgroundColorSpan
        get() = BackgroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent_alpha_12))

    private val offsetByY: Float
        get() {
            val line = layout.getLineForOffset(selectionStart).takeIf {
                it < 4
            } ?: 0
            val baseline = layout.getLineBaseline(line)
            val lineTop = baseline + layout.getLineAscent(line)
            return (c_2.k(8) + lineTop).toFloat()
        }

    private val textWatcher = object : TextWatcher {
        private var oldText: Spannable? = null
        private var changeStart = 0

        // The text before the change and where the change starts, for the spans to shift after it.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            oldText = SpannableString(s)
            changeStart = start
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        // Spans are repaired first so handleTextChanged sees the final cursor and spans.
        override fun afterTextChanged(s: Editable?) {
            insertSpaceAndShiftSpans(oldText, changeStart, selectionStart)
            handleTextChanged(text)
        }
    }

    /**
     * Lets callers attach or detach the watcher; the class itself removes it only around its own
     * text replacements.
     */
    val tagTextWatcher: TextWatcher
        get() = textWatcher

    fun clearTaggedUsers() = taggedUsernames.clear()

    fun clearCachedTags() = usernames.clear()

    fun cacheTaggedUsers(users: List<TagUserItem>) = usernames.addAll(users)

    fun onKeyboardShown(text: Editable?) = handleTextChanged(text)

    fun onKeyboardHidden() = dismissPopup()

    fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * With "hi @" and the cursor at 4 the char before it is '@', so every cached user is listed;
     * with "hi" there is no '@' and the popup closes.
     */
    fun handleTextChanged(text: Editable?) {
        val editable = text
        val string = editable?.subSequence(0, selectionStart)?.toString().orEmpty()

        val selectedChar = editable?.getOrNull(selectionStart - 1)
        // The query is the text after the last '@' before the cursor: "hi @jo" with the cursor at
        // 6 gives "jo".
        val idx = string.lastIndexOf('@')
        val query = if (idx != -1) {
            string.substring(idx + 1)
        } else {
            ""
        }

        // A cursor right after a mention closes the popup, since the '@' found above belongs to
        // that mention.
        val span = findBgSpan(editable, selectionStart)
        span?.also {
            if (editable?.getSpanEnd(span) == selectionStart) {
                dismissPopup()
                return
            }
        }

        when {
            selectedChar == '@' -> filterUsernames(query = "")
            query.trim().isNotEmpty() -> filterUsernames(query = query)
            else -> dismissPopup()
        }
    }

    /**
     * Moves a cursor or selection end lying strictly inside a mention to the nearer edge, a tie
     * going to the start: in a span from 3 to 11, position 8 moves to 11 and 7 moves to 3. The
     * setSelection call re-enters this method, which then finds the position on an edge and stops.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // Disallow moving inside background span
        if (selStart == selEnd) {
            // CURSOR MODE
            val span = findBgSpan(text, selStart)
            val spanStart = text?.getSpanStart(span) ?: -1
            val spanEnd = text?.getSpanEnd(span) ?: -1
            if (spanStart != -1 && spanEnd != -1
                && selStart > spanStart && selStart < spanEnd
            ) {
                if ((selStart - spanStart) > (spanEnd - selStart)) {
                    // Cursor is closer to spanEnd; move it to spaneEnd
                    setSelection(spanEnd)
                } else {
                    // Cursor is closer to spanStart; move it to spaneStart
                    setSelection(spanStart)
                }
            }
        } else {
            // SELECTION MODE
            // Check if selStart or selEnd is inside a BackgroundColorSpan
            // Update selStart if selStart inside BackgroundColorSpan
            val startSpan = findBgSpan(text, selStart)
            val spanStartStart = text?.getSpanStart(startSpan) ?: -1
            val startSpanEnd = text?.getSpanEnd(startSpan) ?: -1

            var newStart = selStart
            if (spanStartStart != -1 && startSpanEnd != -1
                && selStart > spanStartStart && selStart < startSpanEnd
            ) {
                if ((selStart - spanStartStart) > (startSpanEnd - selStart)) {
                    // Cursor is closer to spanEnd; move it to spaneEnd
                    newStart = startSpanEnd
                } else {
                    // Cursor is closer to spanStart; move it to spaneStart
                    newStart = spanStartStart
                }
            }

            // Update selEnd if selEnd inside BackgroundColorSpan
            val endSpan = findBgSpan(text, selEnd)
            val spanEndStart = text?.getSpanStart(endSpan) ?: -1
            val endSpanEnd = text?.getSpanEnd(endSpan) ?: -1

            var newEnd = selEnd
            if (spanEndStart != -1 && endSpanEnd != -1
                && selEnd > spanEndStart && selEnd < endSpanEnd
            ) {
                if ((selEnd - spanEndStart) > (endSpanEnd - selEnd)) {
                    // Cursor is closer to spanEnd; move it to spaneEnd
                    newEnd = endSpanEnd
                } else {
                    // Cursor is closer to spanStart; move it to spaneStart
                    newEnd = spanEndStart
                }
            }

            // Only set selection again if the selStart or selEnd values changed.
            if (newStart != selStart || newEnd != selEnd) {
                // Skipping an unchanged selection ends the re-entry that setSelection triggers.
                setSelection(newStart, newEnd)
            }
        }
    }

    /**
     * Decodes three entity forms, e.g. "a&amp;nbsp;b&amp;c" to "a b&c", then collects the
     * mentions, appends their ids to taggedUsernames without clearing it, and highlights them.
     */
    fun setMessageForEditing(message: String) {
        // Do some find / replace things specific to html string
        val cleanedMessage = message
            .replace("&amp;nbsp;", " ")
            .replace("&nbsp;", " ")
            .replace("&amp;", "&")

        // Collect the mentions of the message
        val mentions = arrayListOf<Triple<String, Int, Int>>()
        // Returns the text the highlights go on and fills mentions with one Triple each, whose
        // first value is the stored id.
        val description = cleanedMessage.collectMentions(mentions)

        // Put the collected mentions inside member variable
        taggedUsernames.addAll(mentions.map { it.first })

        val spannableDescription = SpannableString(description)
        spannableDescription.applyMentionHighlights(ContextCompat.getColor(context, R.color.colorAccent_alpha_12), mentions)

        setBackgroundResource(R.drawable.bg_team_collab_et_has_message)
        // With the watcher detached, setting the text skips span repair and the popup; the cursor
        // then goes to the end.
        removeTextChangedListener(textWatcher)
        setText(spannableDescription)
        addTextChangedListener(textWatcher)
        setSelection((spannableDescription).length)
    }

}
