/*
 * Holds optional red, green and blue integers, which Gson serializes under the same lowercase
 * names.
 */
package com.symero.planyourgramScheduler.data.model.result

import com.google.gson.annotations.SerializedName

data class PostHistoryColorPalletsRequest(
    @SerializedName("red")
    var red : Int? = null,

    @SerializedName("green")
    var green : Int? = null,

    @SerializedName("blue")
    var blue : Int? = null,
)
