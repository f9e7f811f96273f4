/*
 * Turns a platform code string into a one-based number following the AIPlatform enum order, or
 * null when isNude accepts the input.
 */
package app.industry;

import com.symero.planyourgramScheduler.data.model.user.UserAccountKt;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.model.AIPlatform;

public final class PlatformMapper {

  public static Integer mapPlatform(String platform) {

    if (UserAccountKt.isNude(platform)) {
      return null;
    }

    AIPlatform enumPlatform;
    if (platform != null) {
      switch (platform) {
        case "FB":
          enumPlatform = AIPlatform.Facebook;
          break;
        case "TIKTOK":
          enumPlatform = AIPlatform.Tiktok;
          break;
        case "LINKEDIN_PERSONAL":
          enumPlatform = AIPlatform.Linkedin;
          break;
        // Both LinkedIn codes, personal and pages, collapse to the same Linkedin value.
        case "LINKEDIN_PAGES":
          enumPlatform = AIPlatform.Linkedin;
          break;
        case "PINTEREST":
          enumPlatform = AIPlatform.Pinterest;
          break;
        case "YOUTUBE":
          enumPlatform = AIPlatform.YouTube;
          break;
        // Any unrecognised code falls back to Instagram rather than failing.
        default:
          enumPlatform = AIPlatform.Instagram;
          break;
      }
    } else {
      enumPlatform = AIPlatform.Instagram;
    }

    // Ordinal plus one, so the first enum constant maps to 1; reordering AIPlatform changes every
    // returned number.
    return enumPlatform.ordinal() + 1;
  }
}
