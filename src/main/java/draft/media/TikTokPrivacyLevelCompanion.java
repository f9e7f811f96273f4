package draft.media;

/**
 * The companion object of TikTokPrivacyLevel; it holds no members.
 */
public final class TikTokPrivacyLevelCompanion {
}
