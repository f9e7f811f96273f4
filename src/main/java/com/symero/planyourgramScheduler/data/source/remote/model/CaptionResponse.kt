/*
 * Gson model for one caption, mapping the JSON keys purpose and free_or_paid onto renamed fields.
 */
package com.symero.planyourgramScheduler.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class CaptionResponse(
    @SerializedName("purpose") val category: String,
    @SerializedName("free_or_paid") val limit: Limit,
    val caption: String
){
    val isFree: Boolean
        get() = limit == Limit.Free
}
