/*
 * Supported social platforms, each carrying the lowercase name returned by getPlatform();
 * createFromPlatform in InstaRepositoryKt maps backend strings onto these six constants.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Platform {
   IG("instagram"),
   Tiktok("tiktok"),
   FB("facebook"),
   PINTEREST("pinterest"),
   YOUTUBE("youtube"),
   LINKEDIN("linkedin");

   private static final EnumEntries<Platform> $ENTRIES = EnumEntriesKt.enumEntries(values());
   /**
    * Fixed per constant at declaration, with no setter.
    */
   private final String platform;

   Platform(String platform) {
      this.platform = platform;
   }

   public static EnumEntries<Platform> getEntries() {
      return $ENTRIES;
   }

   public final String getPlatform() {
      return this.platform;
   }

}
