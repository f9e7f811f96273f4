/*
 * Wraps the "tags" JSON object and gives callers a MediaTagsHolder that is never null.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

data class MediaTags(
    @SerializedName("tags")
    val holder: MediaTagsHolder? = MediaTagsHolder(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
) {
    /**
     * holder may still be null if passed explicitly; a holder with five empty lists is returned
     * instead.
     */
    fun getRequiredHolder(): MediaTagsHolder{
        return this.holder ?: MediaTagsHolder(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    }
}
