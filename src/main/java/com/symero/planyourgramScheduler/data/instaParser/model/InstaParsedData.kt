/*
 * Parsed result with URLs, video details, media list and caption; every property is nullable.
 */
package com.symero.planyourgramScheduler.data.instaParser.model

data class InstaParsedData(
        val displayUrl: String?,
        val videoUrl: String?,
        val videoDuration: Float?,
        val thumbnailSrc: String?,
        val isVideo: Boolean?,
        val medias: List<InstaMedia>?,
        val caption: String?
)
