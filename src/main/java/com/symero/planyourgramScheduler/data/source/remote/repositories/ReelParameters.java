/*
 * Describes reel posting parameters for one platform string. Whether publishDateTime is null
 * decides the mode: null means planning and non-null means placeholder. Only placeholder mode
 * reports a published platform origin and a published timestamp derived from the stored time.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public final class ReelParameters {
   public static final int $stable = 0;
   private final String platform;
   @Nullable
   private final String publishDateTime;

   public ReelParameters(String platform, @Nullable String publishDateTime) {
      this.platform = platform;
      this.publishDateTime = publishDateTime;
   }

   public final String getPlatform() {
      return this.platform;
   }

   public final int getPlatformOrigin() {
      // Resolves through the user-model Platform class, not this package's enum, asking for the
      // origin code of a REEL container.
      return com.symero.planyourgramScheduler.data.model.user.Platform.Companion.define(this.platform).origin(ContainerType.REEL);
   }

   @Nullable
   public final String getPublishDateTime() {
      return this.publishDateTime;
   }

   @Nullable
   public final Integer getPublishedPlatform() {
      return this.isPlaceholder() ? this.getPlatformOrigin() : null;
   }

   /**
    * isPlaceholder and isPlanning are exact opposites, and both read publishDateTime alone.
    */
   public final boolean isPlaceholder() {
      return this.publishDateTime != null;
   }

   public final boolean isPlanning() {
      return this.publishDateTime == null;
   }

   @Nullable
   public final String publishedAt() {
      String result = null;
      if (!this.isPlanning()) {
         // Published time is reported one second after the scheduled time.
         Date date = DateTimeUtils.parseWithPatterns(this.publishDateTime, DateTimeUtils.getUtcTimeZone());
         // Adding 1000 ms carries over as needed, so 23:59:59 UTC becomes 00:00:00 of the next
         // day.
         date.setTime(date.getTime() + 1000L);
         result = DateTimeUtils.formatDate(date, DateTimeUtils.getUtcTimeZone(), "yyyy-MM-dd'T'HH:mm:ssZ");
      }

      return result;
   }
}
