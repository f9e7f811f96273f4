/*
 * Expands a collapsed caption row by calling the shared setExpanded helper.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter

import app.databinding.ListItemCaptionHistoryBinding

// Click on the "more" link: expand the caption
internal fun CaptionHistoryViewHolder.expandCaption(
    text: String,
    lessText: String,
    threeLinesText: String,
    moreText: String,
    thisWith: ListItemCaptionHistoryBinding,
    id: String
) {
    // Only the final true differs from collapseCaption.
    CaptionHistoryViewHolder.setExpanded(this, text, lessText, threeLinesText, moreText, thisWith, id, true)
}
