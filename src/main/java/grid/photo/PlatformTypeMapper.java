/*
 * Translates provider name strings into PlatformType values, folding several account kinds into a
 * single platform.
 */
package grid.photo;

import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;

public final class PlatformTypeMapper {

    /**
     * Null and any unknown name give PlatformType.None; matching is exact and case-sensitive, so
     * "fb" maps to None while "FB" maps to Facebook.
     */
    public static PlatformType fromApiName(String provider) {
        if (provider == null) {
            return PlatformType.None;
        }

        switch (provider) {
            // Personal and business Instagram names both map to Instagram, just as the two
            // LinkedIn names both map to LinkedIn.
            case "IG_PERSONAL":
            case "IG_BUSINESS":
                return PlatformType.Instagram;
            case "FB":
                return PlatformType.Facebook;
            case "LINKEDIN_PERSONAL":
            case "LINKEDIN_PAGES":
                return PlatformType.LinkedIn;
            case "YOUTUBE":
                return PlatformType.YouTube;
            case "PINTEREST":
                return PlatformType.Pinterest;
            case "TIKTOK":
                return PlatformType.TikTok;
            default:
                return PlatformType.None;
        }
    }
}
