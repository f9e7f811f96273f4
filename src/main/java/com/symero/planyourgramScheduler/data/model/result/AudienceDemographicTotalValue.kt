/*
 * Wraps the breakdowns list; unannotated, so Gson reads the key breakdowns.
 */
package com.symero.planyourgramScheduler.data.model.result

import androidx.annotation.Keep

@Keep
data class AudienceDemographicTotalValue (
        val breakdowns: List<BreakdownsDemographicValues>
)
