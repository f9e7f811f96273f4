package limits

import com.symero.planyourgramScheduler.data.model.ContainerType
import draft.media.DraftListItem
import draft.media.DraftMedia

/**
 * How many medias one container may hold on a platform: a reel holds one, and so does a TikTok
 * video post or a Pinterest or YouTube post; carousels and stories hold up to the platform's count.
 */
fun maxMediaCountFor(draftMedias: List<DraftListItem>, containerType: ContainerType, platform: String): Int {
    if (containerType == ContainerType.REEL) return 1
    val hasVideo = draftMedias.any { it is DraftMedia && it.isVideoRes }
    return when (platform) {
        "PINTEREST", "YOUTUBE" -> 1
        "TIKTOK" -> if (hasVideo) 1 else 35
        "LINKEDIN_PERSONAL", "LINKEDIN_PAGES" -> 9
        else -> 10
    }
}
