/*
 * Fills a JSON object with properties about a scheduled container, and the platform string decides
 * which keys are written. The constructor captures every value up front, and invoke only writes
 * into the object it is given, so one instance can fill any number of objects. "FB", the two
 * LinkedIn values and "PINTEREST" record little beyond the platform. TikTok and YouTube read
 * settings from the container's containerData through the ContainerDataKt getters. Any other
 * platform falls back to the autopost, carousel and first-comment flags, and every branch ends by
 * writing "Platform".
 */
package com.symero.planyourgramScheduler.statistics.mixpanel

import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getEnabledComment
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getEnabledDuet
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getEnabledStitch
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getHasBrandContent
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getHasBrandOrganic
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getHasDiscloseVideoTikTok
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getYoutubeIsMadeForKids
import org.json.JSONObject

internal class MixpanelHelperContainerScheduled1(
    private val platform: String,
    private val isAutoPost: Boolean,
    private val container: MediaContainer?,
    private val medias: List<Media>,
    private val isCarousel: Boolean,
    private val youtubeCategory: String?,
    private val youtubePlaylists: List<String>?,
    private val hasFirstComment: Boolean
) : Function1<JSONObject, Unit> {
    override fun invoke(track: JSONObject) {
        // Matching is exact string equality, so a value in another case, such as "tiktok", takes
        // the else branch.
        when (platform) {
            "FB", "LINKEDIN_PERSONAL", "LINKEDIN_PAGES" -> {
                val postMedias = container?.postMedias
                // A null container or null postMedias gives an empty list, and a null altText
                // becomes empty. For alt texts null, "" and "cat", hasAltText is true; with no
                // medias it is false.
                val altTextList = postMedias?.map { it.altText ?: "" } ?: emptyList()
                val hasAltText = altTextList.any { it.isNotEmpty() }
                track.put("alt text", hasAltText)
                track.put("Platform", platform)
            }

            "PINTEREST" -> {
                track.put("Platform", platform)
            }

            "TIKTOK" -> {
                track.put("autopost", isAutoPost)
                val containerData = container?.containerData
                // True only when there is at least one media and none is a video. An empty list
                // gives false, so the carousel and music keys are left out, while two photos give
                // true.
                val onlyPhotoTiktok = medias.any { it.isVideoResource }.not() && medias.isNotEmpty()
                if (onlyPhotoTiktok) {
                    track.put("carousel", isCarousel)
                    track.put("Auto add music", containerData?.autoAddMusic ?: false)
                }
                // A missing privacy level is recorded as an empty string rather than left out.
                track.put(
                    "Chose Privacy Setting",
                    containerData?.tiktokPrivacyLevel ?: ""
                )
                track.put("Allowed Comment", getEnabledComment(containerData))
                track.put("Allowed Duet", getEnabledDuet(containerData))
                track.put("Allowed Stitch", getEnabledStitch(containerData))
                track.put("Enabled Disclose Video Content", getHasDiscloseVideoTikTok(containerData))
                track.put("Chose Your Brand", getHasBrandOrganic(containerData))
                track.put("Chose Branded Content", getHasBrandContent(containerData))
                track.put("Platform", platform)
            }

            "YOUTUBE" -> {
                val containerData = container?.containerData
                // Title and visibility are put even when containerData is null, unlike license and
                // category below.
                track.put("Added Title", containerData?.youtubeTitle)
                track.put("Set Visibility", containerData?.youtubeVisibility)

                // Only an explicit true yields "Made for Kids"; false and null both give "Not Made
                // for Kids".
                val kids =
                    if (getYoutubeIsMadeForKids(containerData) == true) "Made for Kids" else "Not Made for Kids"
                track.put("Set Kid's Restriction", kids)

                containerData?.youtubeLicense?.let { track.put("Chose License", it) }

                youtubeCategory?.let { track.put("Chose Category", it) }

                // A null or empty playlist list is skipped; otherwise the list itself becomes the
                // value, and tags below follow the same rule.
                if (youtubePlaylists.isNullOrEmpty().not()) track.put(
                    "Chose Playlist", youtubePlaylists
                )

                val tags = containerData?.youtubeTags ?: emptyList()
                if (tags.isNotEmpty()) track.put("Added tags", tags)

                track.put("Platform", platform)
            }

            else -> {
                // Fallback for every platform not matched above, such as a value that is none of
                // the listed strings.
                track.put("autopost", isAutoPost)
                track.put("carousel", isCarousel)
                track.put("first_comment", hasFirstComment)
                track.put("Platform", platform)
            }
        }
    }
}
