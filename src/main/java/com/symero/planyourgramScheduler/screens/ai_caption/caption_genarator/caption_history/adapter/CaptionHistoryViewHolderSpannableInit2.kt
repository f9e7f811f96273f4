package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter

import app.databinding.ListItemCaptionHistoryBinding

// Click on the "more" link of the initial spannable: expand the caption
internal fun CaptionHistoryViewHolder.initialExpandCaption(
    text: String,
    lessText: String,
    threeLinesText: String,
    moreText: String,
    thisWith: ListItemCaptionHistoryBinding,
    id: String
) {
    // Identical to expandCaption; kept separate only as the handler for the initial spannable.
    CaptionHistoryViewHolder.setExpanded(this, text, lessText, threeLinesText, moreText, thisWith, id, true)
}
