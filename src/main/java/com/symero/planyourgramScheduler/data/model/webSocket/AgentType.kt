/*
 * A name and type pair parsed from JSON; each stays null when absent.
 */
package com.symero.planyourgramScheduler.data.model.webSocket

import com.google.gson.annotations.SerializedName

data class AgentType(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: String? = null
)
