/*
 * Gson model of one custom attribute: nullable key, source, type and value strings, each
 * defaulting to null.
 */
package com.symero.planyourgramScheduler.data.model.chart_mogul

import com.google.gson.annotations.SerializedName

data class Custom(
    @SerializedName("key") var key: String? = null,
    @SerializedName("source") var source: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("value") var value: String? = null
)
