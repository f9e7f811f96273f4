/*
 * Only userUuid must be given; by default the body sets switch_business to true and is_desktop to
 * false.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class CreateBusinessBody(
    @SerializedName("switch_business")
    val switchBusiness: Boolean = true,

    @SerializedName("is_desktop")
    val isDesktop: Boolean = false,

    @SerializedName("user_uuid")
    val userUuid: String
)
