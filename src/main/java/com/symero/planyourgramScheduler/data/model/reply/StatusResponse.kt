/*
 * Gson-mapped response message and status code; each stays null when absent.
 */
package com.symero.planyourgramScheduler.data.model.reply

import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @SerializedName("message") var message: String? = null,
    @SerializedName("status") var status: Int? = null

)
