/*
 * Two-tier enum, Free and Paid, whose getEntries returns a Kotlin EnumEntries list built once from
 * values().
 */
package com.symero.planyourgramScheduler.data.source.remote.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Limit {
   Free,
   Paid;

   private static final EnumEntries<Limit> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<Limit> getEntries() {
      return $ENTRIES;
   }

}
