/*
 * Request body that sends a list of ContainerAddBody items as array. collectionId is sent under
 * media_section_id, and withArray is non-null and defaults to true, so it is always present in the
 * JSON.
 */
package com.symero.planyourgramScheduler.data.model.strategies

import com.google.gson.annotations.SerializedName

data class AddToGridBody(
    @SerializedName("account_uuid")
    var accountUuid: String? = null,
    @SerializedName("array")
    var array: List<ContainerAddBody>? = null,
    @SerializedName("media_section_id")
    var collectionId: String? = null,
    @SerializedName("with_array")
    var withArray: Boolean = true
)
