/*
 * Carries per-platform settings for a media container as Gson maps them to and from JSON. These
 * cover privacy, comment, stitch and duet switches, reels audio, branding and music toggles, and
 * video title, visibility, category, license, playlists and tags.
 */
package com.symero.planyourgramScheduler.data.model.media

import com.google.gson.annotations.SerializedName

data class ContainerData @JvmOverloads constructor(
    @SerializedName("privacy_level") val tiktokPrivacyLevel: String? = null,
    @SerializedName("disable_comment") val tiktokDisableComment: Boolean? = null,
    @SerializedName("disable_stitch") val tiktokDisableStitch: Boolean? = null,
    @SerializedName("disable_duet") val tiktokDisableDuet: Boolean? = null,
    @SerializedName("reels_audio_name") val reelsAudioName: String? = null,
    @SerializedName("brand_content_toggle") val brandContentToggle: Boolean? = null,
    @SerializedName("brand_organic_toggle") val brandOrganicToggle: Boolean? = null,
    @SerializedName("auto_add_music") val autoAddMusic: Boolean? = null,
    @SerializedName("title") val youtubeTitle: String? = null,
    @SerializedName("madeForKids") val youtubeMadeForKids: Int? = null,
    @SerializedName("visibility") val youtubeVisibility: String? = null,
    @SerializedName("category") val youtubeCategoryId: String? = null,
    @SerializedName("license") val youtubeLicense: String? = null,
    @SerializedName("playlist") val youtubePlaylistIds: List<String>? = null,
    @SerializedName("tags") val youtubeTags: List<String>? = null,
    // The platform a composer's container is made for ("youtube"); sent to the server, not stored.
    @SerializedName("platform") val platform: String? = null,
)
