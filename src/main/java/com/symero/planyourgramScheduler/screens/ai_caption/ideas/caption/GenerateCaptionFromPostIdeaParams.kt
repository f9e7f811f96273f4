/*
 * Parcelable inputs for a single caption generation request. Only industryId may be null.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenerateCaptionFromPostIdeaParams(
    val toneId: Int,
    val industryId: Int?,
    val postIdeaId: Int,
    val postIdeaCompletionId: String,
    val prompt: String,
): Parcelable
