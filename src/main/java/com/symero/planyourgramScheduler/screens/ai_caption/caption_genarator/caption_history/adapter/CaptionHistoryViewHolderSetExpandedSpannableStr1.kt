package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter

import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryFragment

// Click on the caption text of the expanded item
internal fun CaptionHistoryViewHolder.expandedCaptionClick(id: String) {
    (callback as CaptionHistoryFragment).selectCaption(id)
}
