/*
 * One point of a metric series: a date string with float readings, each left null when its JSON
 * key is absent.
 */
package com.symero.planyourgramScheduler.data.model.result

import com.google.gson.annotations.SerializedName

data class GraphDataValueRequestData(
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("value")
    var value: Float? = null,
    @SerializedName("followers_count_value")
    var followersCountValue: Float? = null

)
