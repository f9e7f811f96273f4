/*
 * Gson request body sending items under the pinned_items key.
 */
package com.symero.planyourgramScheduler.data.model.pinMedia

import com.google.gson.annotations.SerializedName

data class PinRequestBody(
    @SerializedName("pinned_items")
    val items: List<Item>
){

    /**
     * Each entry pairs an id with its pin type.
     */
    data class Item(
        val id: String,
        val type: PinType
    )
}
