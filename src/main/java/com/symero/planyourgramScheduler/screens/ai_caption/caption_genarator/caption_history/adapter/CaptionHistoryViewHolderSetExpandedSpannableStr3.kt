package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter

import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryFragment

// Click on the caption text of the collapsed item
internal fun CaptionHistoryViewHolder.collapsedCaptionClick(id: String) {
    (callback as CaptionHistoryFragment).selectCaption(id)
}
