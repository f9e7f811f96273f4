/*
 * Collapses an expanded caption row by calling the shared setExpanded helper.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter

import app.databinding.ListItemCaptionHistoryBinding

// Click on the "less" link: collapse the caption
internal fun CaptionHistoryViewHolder.collapseCaption(
    text: String,
    lessText: String,
    threeLinesText: String,
    moreText: String,
    thisWith: ListItemCaptionHistoryBinding,
    id: String
) {
    // Only the final false differs from expandCaption.
    CaptionHistoryViewHolder.setExpanded(this, text, lessText, threeLinesText, moreText, thisWith, id, false)
}
