package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history

/** The named copy that the history's Kotlin files call on the Java view data (a data class's copy). */
fun CaptionHistoryViewData.copy(
    selectedCaptionHistoryId: String? = this.selectedCaptionHistoryId,
    captionHistoryItems: List<*> = this.captionHistoryItems,
    brandId: Int = this.brandId,
    currentPage: Int = this.currentPage,
    totalPages: Int = this.totalPages,
    brandTimezone: String? = this.brandTimezone,
): CaptionHistoryViewData =
    CaptionHistoryViewData(selectedCaptionHistoryId, captionHistoryItems, brandId, currentPage, totalPages, brandTimezone)
