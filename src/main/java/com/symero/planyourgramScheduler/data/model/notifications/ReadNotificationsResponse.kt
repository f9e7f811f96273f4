/*
 * Gson response model carrying nullable business and user ids, each null by default.
 */
package com.symero.planyourgramScheduler.data.model.notifications

import com.google.gson.annotations.SerializedName

data class ReadNotificationsResponse(
    @SerializedName("business_id")
    val businessId: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null
)
