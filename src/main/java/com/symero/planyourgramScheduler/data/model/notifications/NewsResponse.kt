/*
 * Mirrors the nesting of a WordPress post so that Gson can fill it. The featured image url is
 * reached through embedded, an element of featuredMedia, mediaDetails, sizes and mediaData; each
 * step is nullable, so the url is null when any step is missing.
 */
package com.symero.planyourgramScheduler.data.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * One post of the news feed (WordPress REST, with _embed): title, excerpt, link and the featured
 * image.
 */
data class NewsResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("title") val title: Title? = null,
    @SerializedName("excerpt") val excerpt: Excerpt? = null,
    @SerializedName("_embedded") val embedded: EmbeddedData? = null
) {
    data class Title(@SerializedName("rendered") val rendered: String? = null)

    data class Excerpt(@SerializedName("rendered") val rendered: String? = null)

    data class EmbeddedData(@SerializedName("wp:featuredmedia") val featuredMedia: List<FeaturedMedia>? = null)

    data class FeaturedMedia(@SerializedName("media_details") val mediaDetails: MediaDetails? = null)

    data class MediaDetails(@SerializedName("sizes") val sizes: Sizes? = null)

    /**
     * Only the full size is mapped; Gson ignores the other sizes in the JSON.
     */
    data class Sizes(@SerializedName("full") val mediaData: MediaData? = null)

    data class MediaData(@SerializedName("source_url") val url: String? = null)
}
