/*
 * Gson model pairing optional custom attribute entries with a list of tag strings.
 */
package com.symero.planyourgramScheduler.data.model.chart_mogul

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("custom") var custom: List<Custom>? = null,
    @SerializedName("tags") var tags: List<String>? = null
)
