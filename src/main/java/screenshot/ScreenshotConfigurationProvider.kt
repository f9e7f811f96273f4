package screenshot

/**
 * The screenshot settings the server's configuration sets: whether a screenshot may be taken by hand.
 */
interface ScreenshotConfigurationProvider {
    val manualScreenshotEnabled: Boolean
}
