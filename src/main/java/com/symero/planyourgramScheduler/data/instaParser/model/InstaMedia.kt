/*
 * One media entry: video flag, display URL and video URL, all nullable.
 */
package com.symero.planyourgramScheduler.data.instaParser.model

data class InstaMedia(
        val isVideo: Boolean?,
        val displayUrl: String?,
        val videoUrl: String?
)
