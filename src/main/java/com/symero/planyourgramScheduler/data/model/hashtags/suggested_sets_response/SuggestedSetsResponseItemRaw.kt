package com.symero.planyourgramScheduler.data.model.hashtags.suggested_sets_response

import com.google.gson.annotations.SerializedName

/**
 * One suggested hashtag set as the content site's wp/v2/hashtags lists it: its id, its title (the
 * set's name) and its content (the tags).
 */
data class SuggestedSetsResponseItemRaw(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: Rendered? = null,
    @SerializedName("content") val content: Rendered? = null
) {
    data class Rendered(@SerializedName("rendered") val rendered: String? = null)
}
