/*
 * Wraps one mutable, nullable user UUID, which is sent under the key user_uuid.
 */
package com.symero.planyourgramScheduler.data.model.user

import com.google.gson.annotations.SerializedName

data class DeleteBusinessUserBody(
        @SerializedName("user_uuid")
        var userUuid: String? = null
)
