/*
 * Maps a backend platform string to the Platform enum with exact, case-sensitive matching. Both
 * Instagram variants give IG and both LinkedIn variants give LINKEDIN, and the method never
 * returns null.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories;

import java.util.logging.Level;
import java.util.logging.Logger;
import logging.PlaybackLogger;

public final class InstaRepositoryKt {
   public static final Platform createFromPlatform(String platform) {
      // Switching on a null String throws NullPointerException, so null skips the switch.
      if (platform != null) {
         switch (platform) {
            case "IG_PERSONAL":
               return Platform.IG;
            case "TIKTOK":
               return Platform.Tiktok;
            case "PINTEREST":
               return Platform.PINTEREST;
            case "LINKEDIN_PAGES":
               return Platform.LINKEDIN;
            case "YOUTUBE":
               return Platform.YOUTUBE;
            case "FB":
               return Platform.FB;
            case "IG_BUSINESS":
               return Platform.IG;
            case "LINKEDIN_PERSONAL":
               return Platform.LINKEDIN;
            default:
               break;
         }
      }

      // Unknown or missing values are reported and fall back to Instagram.
      IllegalArgumentException e = new IllegalArgumentException("unknown platform " + platform);
      // The exception is created only to carry a stack trace into the log and is never thrown.
      Logger.getLogger(InstaRepositoryKt.class.getName()).log(Level.WARNING, e.getMessage(), e);
      PlaybackLogger.logError();
      return Platform.IG;
   }
}
