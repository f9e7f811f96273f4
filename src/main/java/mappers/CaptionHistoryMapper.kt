package mappers

import app.captions.CaptionHistoryItem
import com.symero.planyourgramScheduler.data.model.ai_caption.AICaptionHistoryResponse

/** The AI API's history entries as the history list's rows, none selected; dates are shown in the brand's [timezone]. */
fun mapCaptionHistory(timezone: String?, data: List<AICaptionHistoryResponse>): List<CaptionHistoryItem> =
    data.map { CaptionHistoryItem(it.id, it.caption, it.createdAt, it.tone?.show, timezone, false) }
